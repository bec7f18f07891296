/*
 * Hides the soft keyboard for an activity. A null activity, or no input method service, leaves the
 * keyboard as it is.
 */
package com.talmetec.libraries.keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtil {
    fun hideKeyboard(activity: Activity?) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        var view = activity?.currentFocus
        if (view == null && activity != null) {
            // No view has focus, so a new View is made just to supply a window token.
            view = View(activity)
        }
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
