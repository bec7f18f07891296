package com.talmetec.driver.util.ktext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read and drops the binding when that view is destroyed, so a
 * recreated view gets a fresh binding.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    init {
        // Observed with the fragment as owner, so this observer goes away when the fragment is
        // destroyed.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // Cleared when the view is destroyed, so the first read after a new
                            // view is created binds that view and not the old one.
                            binding = null
                        }
                    })
                }
            }
        })
    }

    /**
     * The factory runs at most once per view; later reads return the cached binding.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // requireView throws before onCreateView and after onDestroyView, when there is no view.
        return binding ?: viewBindingFactory(thisRef.requireView()).also { binding = it }
    }
}

/**
 * Returns a delegate tied to this fragment; the binding is created by the factory from a View.
 */
public fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(this, viewBindingFactory)
}
