/*
 * Shows a long-lasting snackbar on the given view, tinted with the success or error colour
 * resource and with white text.
 */
package com.talmetec.driver.util

import android.graphics.Color
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.talmetec.driver.R
import com.google.android.material.snackbar.Snackbar

object SnackBarInterface {
    @JvmStatic
    fun showNotificationBar(isSuccess: Boolean, rootView: View?, message: String?) {
        // Nothing is shown when the view is null or the message is null or empty; the caller is
        // not told.
        if (rootView != null && !message.isNullOrEmpty()) {
            val snackBar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)

            val notifyColor = if (isSuccess) {
                R.color.success_notification_bar
            } else {
                R.color.error_notification_bar
            }

            snackBar.setBackgroundTint(
                ResourcesCompat.getColor(rootView.resources, notifyColor, rootView.context.theme)
            )

            snackBar.setTextColor(Color.WHITE)

            snackBar.show()
        }
    }
}
