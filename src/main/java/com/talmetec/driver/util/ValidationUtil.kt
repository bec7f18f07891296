/*
 * Checks login input: an email must be non-empty and match the platform email pattern, and a
 * password only needs to be non-empty.
 */
package com.talmetec.driver.util

import android.text.TextUtils
import android.util.Patterns

object ValidationUtil {

    fun validateEmail(email: String?): Boolean {
        if (email == null) return false
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun validatePassword(password: String?): Boolean {
        return !TextUtils.isEmpty(password)
    }
}
