/*
 * Holds one row of the daily report; which fields are set depends on type. Null incomes total 0.0.
 */
package com.talmetec.driver.fragment.dailyEarningReport

import com.talmetec.driver.model.Income
import com.talmetec.driver.model.Payout

class DailyEarningReportItem(
    val type: DailyEarningReportItemType,
    val summary: String?,
    val payouts: List<Payout>?,
    val orderNumber: String?,
    val incomes: List<Income>?,
) {
    fun totalIncomes(): Double {
        return incomes?.sumOf { it.attributes.amount } ?: 0.toDouble()
    }
}
