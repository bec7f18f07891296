/*
 * Base activity that places a phone call to a given number. On Android 6.0 and later it checks the
 * CALL_PHONE runtime permission first. If the permission is missing, it keeps the number and
 * requests the permission, and the result callback retries the call with the kept number once the
 * permission is granted.
 */
package com.talmetec.driver.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.talmetec.driver.util.AnalyticsManager

abstract class SendMessageActivity : BaseActivity() {
    /**
     * Holds the number while the permission dialog is open, because the result callback gets no
     * number of its own.
     */
    private var phoneNumberForPermission = ""

    fun callPhone(phoneNumber: String?) {
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(this, "Invalid phone number", Toast.LENGTH_SHORT).show()
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                call(phoneNumber)
            } else {
                // A null number is stored as an empty string, which call then turns down with an
                // error bar.
                phoneNumberForPermission = phoneNumber ?: ""
                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), PERMISSION_CALL)
            }
        } else {
            call(phoneNumber)
        }
    }

    private fun call(phoneNumber: String?) {
        // This check is needed again because the permission callback calls this method with the
        // stored number, skipping callPhone's own check.
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            showErrorNotificationBar("No phone number")
            return
        }
        try {
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber")))

            // The analytics event is recorded only if startActivity returned without throwing.
            AnalyticsManager.trackEvent("calls customer", null)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_CALL) {
            // grantResults is empty when the request is cancelled, so the call is retried only on
            // an explicit grant.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                call(phoneNumberForPermission)
            }
        }
    }

    companion object {
        const val PERMISSION_CALL = 2001
    }
}
