/*
 * Shows a list of items in a bottom sheet dialog and reports which position the user taps. A
 * caller creates it with newInstance, passes the list with setItems, then shows it. onCreateView
 * inflates the layout, and initWidget sets up the title, the divider, the layout manager and an
 * adapter chosen by type. A tap goes from the adapter to listener.onClickOptionItem, and then the
 * sheet closes itself.
 */
package com.talmetec.libraries.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.libraries.R
import com.talmetec.libraries.adapter.OnItemClickListener
import com.talmetec.libraries.databinding.BottomSheetSelectOptionLibraryBinding
import com.talmetec.libraries.phonenumberview.CountrySelectAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectBottomSheetDialogFragment<T> : BottomSheetDialogFragment() {
    var listener: OnOptionsItemClickListener? = null

    private var _binding: BottomSheetSelectOptionLibraryBinding? = null
    /**
     * Non-null access to _binding. It throws if read before onCreateView or after onDestroyView,
     * so every helper that touches views must run between those two calls.
     */
    private val binding get() = _binding!!
    /**
     * initWidget hands this list to the adapter during onCreateView, so setItems should be called
     * before the sheet is shown.
     */
    private var items: ArrayList<T> = ArrayList()
    private var title: String? = null
    private var cancelListener: View.OnClickListener? = null
    private var type: BottomSheetSelectionType? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetSelectOptionLibraryBinding.inflate(inflater, container, false)
        // Must come after inflation, because initWidget reaches every view through binding.
        initWidget()
        return binding.root
    }

    private fun initWidget() {
        // A null title hides the header instead of showing an empty one.
        if (title != null) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = title
        } else binding.tvTitle.visibility = View.GONE;
        addItemDecorationToRecyclerView()
        binding.rvSelection.setHasFixedSize(true)
        binding.rvSelection.layoutManager = getRecyclerViewLayoutManager()
        binding.rvSelection.adapter = getRecyclerViewAdapter()
    }

    fun getRecyclerViewAdapter(): RecyclerView.Adapter<*>? {
        // With no type set, run is skipped and the method returns null, which leaves the list
        // without an adapter.
        type?.run {
            return when (type) {
                BottomSheetSelectionType.COUNTRY -> {
                    CountrySelectAdapter(items, object : OnItemClickListener<T> {
                        override fun onItemClicked(item: T) {
                            // Selections are reported by position only
                        }

                        // Only the position is forwarded, so the caller maps it back into its own
                        // list. The sheet then dismisses itself.
                        override fun onItemClicked(position: Int, item: T) {
                            listener?.onClickOptionItem(position)
                            dismiss()
                        }

                    })
                }
                else -> null
            }
        }

        return null
    }

    fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }


    fun addItemDecorationToRecyclerView() {
        val itemDecor = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.view_list_divider, null)
        if (drawable != null) {
            itemDecor.setDrawable(drawable)
        }
        binding.rvSelection.addItemDecoration(itemDecor)
    }

    override fun onDestroyView() {
        // The binding is cleared before super so the old views are not held. binding must not be
        // read after this.
        _binding = null
        super.onDestroyView()
    }

    fun setItems(items: ArrayList<T>) {
        this.items = items
    }

    fun setCancelListener(cancelListener: View.OnClickListener?) {
        this.cancelListener = cancelListener
    }

    interface OnOptionsItemClickListener {
        fun onClickOptionItem(position: Int)
    }

    companion object {
        /**
         * Sets listener, type and title as plain fields on the new instance. Items are supplied
         * separately with setItems.
         */
        fun <T> newInstance(
            listener: OnOptionsItemClickListener?,
            type: BottomSheetSelectionType,
            title: String?
        ): SelectBottomSheetDialogFragment<T> {
            val selectBottomSheetDialogFragment =
                SelectBottomSheetDialogFragment<T>()
            selectBottomSheetDialogFragment.listener = listener
            selectBottomSheetDialogFragment.type = type
            selectBottomSheetDialogFragment.title = title
            return selectBottomSheetDialogFragment
        }
    }
}
