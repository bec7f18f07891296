/*
 * Carries one period's earning totals, mapped from snake_case JSON keys, and derives an adjustment
 * sum and a grand total from them.
 */
package com.talmetec.driver.model

import com.google.gson.annotations.SerializedName

data class EarningReportSummary(
    val currency: String,
    val from: String,
    @SerializedName("order_adjustment")
    val orderAdjustment: Double,
    @SerializedName("order_count")
    val orderCount: Int,
    val other: Double,
    @SerializedName("period_adjustment")
    val periodAdjustment: Double,
    val to: String,
    @SerializedName("total_base_pay")
    val totalBasePay: Double,
    @SerializedName("total_tips")
    val totalTips: Double
) {
    fun totalAdjustment(): Double {
        return orderAdjustment + periodAdjustment + other
    }

    /**
     * Example: base 100, tips 20 and adjustments 5 - 2 + 1 give 124.
     */
    fun total(): Double {
        return totalBasePay + totalTips + totalAdjustment()
    }
}
