package com.talmetec.driver.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.talmetec.driver.app.TalmetecApplication
import java.util.Locale

/**
 * The app's language: Chinese when the device is set to Chinese, English otherwise.
 */
object LocaleManager {
    private const val ENGLISH = "en"
    private const val CHINESE = "zh"

    /**
     * Applies the app language to the context's resources and returns a context that uses it.
     */
    @JvmStatic
    fun setLocale(context: Context): Context {
        // Reads the device's own language, not the context's, so a locale set by an earlier call
        // on this context does not decide the next one.
        val deviceLanguage = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]?.language
        val configuration = Configuration(context.resources.configuration)
        // Any language but Chinese falls back to English; a French device, for example, gets "en".
        configuration.setLocale(Locale(if (deviceLanguage == CHINESE) CHINESE else ENGLISH))
        // The passed-in context's resources are changed in place as well, so the old context and
        // the returned one show the same language.
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }

    @JvmStatic
    fun getLanguage(context: Context): String =
        ConfigurationCompat.getLocales(context.resources.configuration)[0]?.language ?: ENGLISH

    /**
     * Reads the application's resources, not an activity's.
     */
    val isChinese: Boolean
        get() = getLanguage(TalmetecApplication.getInstance()) == CHINESE

    /**
     * Named isChineseLanguage for Java so it does not clash with the property getter isChinese().
     */
    @JvmName("isChineseLanguage")
    fun isChinese(): Boolean = isChinese
}
