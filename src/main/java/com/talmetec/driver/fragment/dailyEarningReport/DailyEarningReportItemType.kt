/*
 * Report row kinds, in the order the view model emits them.
 */
package com.talmetec.driver.fragment.dailyEarningReport

enum class DailyEarningReportItemType {
    SUMMARY, PAYOUT, ADJUSTMENTS, ORDER
}
