/*
 * Holds an amount and currency with an optional note and reference id, which Gson reads from
 * snake_case keys.
 */
package com.talmetec.driver.model

import com.google.gson.annotations.SerializedName

data class Attributes(
    val amount: Double,
    val currency: String,
    @SerializedName("public_note")
    val publicNote: String?,
    @SerializedName("reference_id")
    val referenceId: Int?
)
