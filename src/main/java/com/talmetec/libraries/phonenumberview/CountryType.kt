package com.talmetec.libraries.phonenumberview

/**Define available country type*/
enum class CountryType {
    /**
     * Country ids come from these ordinals, so only add new values at the end.
     */
    US, CANADA, AUSTRALIA
}
