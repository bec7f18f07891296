@file:JvmName("UtilsExtKt")

package com.talmetec.driver.util.ktext

import android.content.res.Resources
import android.net.Uri
import androidx.core.content.FileProvider
import com.talmetec.driver.app.TalmetecApplication
import java.io.File

/**
 * return a String if this is a String or a Int represent a String resource, otherwise null
 */
fun Any?.stringValue(resources: Resources?, vararg formatArgs: Any?): String? {
    // A null receiver, or one that is neither Int nor String, gives null.
    var value: String? = null
    if (this != null) {
        // Any Int receiver is treated as a string resource id; a null resources yields null.
        value = if (this is Int) {
            val string = if (formatArgs.isNotEmpty()) {
                // Format arguments are applied only when given; without them the resource is
                // returned as stored, so a % in it is not read as a format.
                resources?.getString(this, *formatArgs)
            } else {
                resources?.getString(this)
            }
            // an empty resource string is treated as no value
            if (string.isNullOrEmpty()) null else string
        } else if (this is String) {
            this
        } else {
            null
        }
    }
    return value
}

/**
 * Always a new list, so changing the result leaves this list as it was.
 */
fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)

/**
 * The file lives in the app cache directory and the authority is the package name plus
 * ".provider", so a matching FileProvider must be declared with that authority.
 */
fun createUri(fileName: String): Uri {
    // The file is not created here; only its Uri is built.
    val image = File(
        TalmetecApplication.getInstance().cacheDir,
        fileName
    )
    return FileProvider.getUriForFile(
        TalmetecApplication.getInstance(),
        TalmetecApplication.getInstance().packageName + ".provider",
        image
    )
}
