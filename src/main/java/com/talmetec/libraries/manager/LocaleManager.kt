package com.talmetec.libraries.manager

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.talmetec.libraries.phonenumberview.Country
import java.util.Locale

object LocaleManager {
    // Whether the locale's country code is Australia.
    fun isAustralia(locale: Locale) =
        locale.country.equals("AU", ignoreCase = true)

    /**
     * Detect current country by the phone SIM/Network
     */
    fun detectPhoneCountry(context: Context?): Country {
        if (context == null) return Country.getUSCountry()

        // The SIM country is tried first, then the network country; if neither is found, US is
        // used.
        return detectSIMCountry(context)
            ?: detectNetworkCountry(context)
            ?: Country.getUSCountry()
    }

    /**
     * Detect current country by the phone SIM information
     */
    fun detectSIMCountry(context: Context?): Country? {
        // Any exception from the telephony service is logged and gives null, so the caller falls
        // back.
        var simCountry: Country? = null
        try {
            if (context != null) {
                val telephonyManager = context
                    .getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                val simCountryIso = telephonyManager?.simCountryIso

                // Ensure Country Code is not empty or null
                if (!TextUtils.isEmpty(simCountryIso)) {
                    // Only "us", "ca" and "au" map to their own country; any other ISO code gives
                    // null, so the network lookup is tried next.
                    simCountry = Country.getCountryWithCountryCode(simCountryIso)
                        .takeIf { it.locale.country.equals(simCountryIso, ignoreCase = true) }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return simCountry
    }

    /**
     * Detect current country by the phone Network information
     */
    fun detectNetworkCountry(context: Context?): Country? {
        // Same as the SIM lookup, but uses the country of the registered network.
        var networkCountry: Country? = null
        try {
            if (context != null) {
                val telephonyManager = context
                    .getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                val networkCountryIso = telephonyManager?.networkCountryIso

                // Ensure Country Code is not empty or null
                if (!TextUtils.isEmpty(networkCountryIso)) {
                    networkCountry = Country.getCountryWithCountryCode(networkCountryIso)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return networkCountry
    }
}
