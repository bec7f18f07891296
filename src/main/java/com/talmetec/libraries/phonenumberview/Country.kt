/*
 * Models a supported phone country and builds the fixed US, Canada and Australia instances. Each
 * factory call makes a new object, so countries are compared by value. The list overload marks the
 * entry whose id matches a given current country.
 */
package com.talmetec.libraries.phonenumberview

import android.text.TextUtils
import com.talmetec.libraries.R
import java.util.Locale

class Country(
    /**country type id*/
    val id: Int = -1,
    /**flag resource id*/
    val flagRes: Int = 0,
    /**country code, exclude `+`, eg.+1 is US; +61 is Australia*/
    val countryCode: String = "1",
    /**country associate locale*/
    val locale: Locale = Locale.US,
    /**is device country*/
    var isCurrentCountry: Boolean = false,
) {
    // isCurrentCountry is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false
        if (id != other.id) return false
        if (flagRes != other.flagRes) return false
        if (countryCode != other.countryCode) return false
        return locale == other.locale
    }

    override fun hashCode(): Int {
        // Mixes the same four fields that equals compares, so equal countries hash alike; the
        // mutable current flag stays out of both.
        return ((id * 31 + flagRes) * 31 + countryCode.hashCode()) * 31 + locale.hashCode()
    }

    /**
     * For example, Australia's "61" gives "+61", while US and Canada both give "+1".
     */
    fun getCountryCodeWithPlus(): String {
        return "+$countryCode"
    }

    companion object {

        fun getUSCountry(): Country {
            return Country(
                CountryType.US.ordinal,
                R.drawable.ic_flag_us,
                "1",
                Locale.US
            )
        }

        /**
         * Shares code "1" with the US, so only id, flag and locale tell them apart.
         */
        fun getCanadaCountry(): Country {
            return Country(
                CountryType.CANADA.ordinal,
                R.drawable.ic_flag_ca, "1", Locale.CANADA
            )
        }


        fun getAustraliaCountry(): Country {
            return Country(
                CountryType.AUSTRALIA.ordinal,
                R.drawable.ic_flag_au, "61", Locale("en", "AU")
            )
        }

        /**
         * Provide get country instance with country ISO code
         *
         * @param countryCode
         */
        fun getCountryWithCountryCode(countryCode: String?): Country {
            // A null or empty code falls back to the US, so the !! below only sees a non-null
            // value.
            if (TextUtils.isEmpty(countryCode)) {
                return getUSCountry()
            }
            // Matching ignores case: "AU" and "au" both give Australia, and any other code, such
            // as "gb", gives the US.
            when (countryCode!!.lowercase(Locale.ROOT)) {
                "us" -> return getUSCountry()
                "ca" -> return getCanadaCountry()
                "au" -> return getAustraliaCountry()
                else -> return getUSCountry()
            }
        }

        /**
         * Hard Coding for available country list
         */
        fun getAvailableCountries(): ArrayList<Country> {
            // A new list of new objects on each call, so setting isCurrentCountry here changes no
            // other list.
            val countryList = ArrayList<Country>()
            countryList.add(getUSCountry())

            countryList.add(getCanadaCountry())

            countryList.add(getAustraliaCountry())
            return countryList
        }

        /**
         * Provide available country list with list of country instance
         *
         * @param currentCountry
         */
        fun getAvailableCountries(currentCountry: Country?): ArrayList<Country> {
            val countries = getAvailableCountries()
            for (country in countries) {
                // Only ids are compared, so an instance from another factory call still matches; a
                // null current country clears every flag.
                country.isCurrentCountry = currentCountry != null && currentCountry.id == country.id
            }
            return countries
        }
    }

}
