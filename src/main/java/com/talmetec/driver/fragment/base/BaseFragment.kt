/*
 * Gives fragments short helpers for toasts and for the host activity's success and error bars.
 */
package com.talmetec.driver.fragment.base

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.talmetec.driver.activity.BaseActivity

abstract class BaseFragment : Fragment {
    constructor() : super()
    constructor(layout: Int) : super(layout)


    fun showMessage(message: String?) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The host must be a BaseActivity. With no activity the call does nothing, while any other
     * activity type throws on the cast.
     */
    fun showSuccessNotificationBar(message: String?) {
        (activity as BaseActivity?)?.showSuccessNotificationBar(message)
    }

    fun showErrorNotificationBar(message: String?) {
        (activity as BaseActivity?)?.showErrorNotificationBar(message)
    }
}
