/*
 * Models the JSON:API reject_reason resource as a decline reason with a code, a sequence, a hidden
 * flag and two text values, and getLocalizedValue picks one of the texts.
 */
package com.talmetec.driver.model

import com.talmetec.driver.util.LocaleManager
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@Type("reject_reason")
class DeclineReason : BaseModel() {
    @JsonProperty("foreign_value")
    var foreignValue: String? = null

    var hidden: Boolean = false
    var value: String? = null

    var code: String = ""
    var sequence: Int = -1

    // Uses the foreign value for Chinese locales when one is present
    fun getLocalizedValue(): String {
        // Any locale falls back to value when there is no foreign value, and a null value gives an
        // empty string.
        return if (foreignValue.isNullOrEmpty()) {
            value ?: ""
        } else if (LocaleManager.isChinese) {
            foreignValue ?: ""
        } else {
            value ?: ""
        }
    }
}
