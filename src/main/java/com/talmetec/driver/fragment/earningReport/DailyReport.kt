/*
 * Holds one day's earnings totals with the incomes and payouts behind them, and builds the
 * localized text a list row shows. Both summary strings read resources through the application
 * instance, so they need it running. Value equality over every field, together with the comparator
 * that matches items by date, lets a paged list find the same day across updates and redraw it
 * only when a field changed.
 */
package com.talmetec.driver.fragment.earningReport

import androidx.recyclerview.widget.DiffUtil
import com.talmetec.driver.R
import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.model.Income
import com.talmetec.driver.model.Payout
import com.talmetec.driver.util.DateUtil
import com.talmetec.driver.util.StringUtil
import java.math.BigDecimal
import java.util.Date
import java.util.Locale

class DailyReport(
    val date: Long,
    val earning: Float,
    val orderCount: Int,
    val workedHours: Float,
    val totalMileAge: Float,
    val orderIncomesMap: Map<String, List<Income>>,
    val nonOrderRelatedIncomes: List<Income>,
    val payouts: List<Payout>?
) {
    /**
     * Returns an empty string for a zero or negative timestamp instead of formatting it; otherwise
     * the value is read as epoch milliseconds.
     */
    fun formattedDateString(): String {
        if (date <= 0) {
            return ""
        }
        return DateUtil.formattedDateString(Date(date))
    }

    /**
     * Joins the count text and price text with a bullet, and appends " | ", the payout label and
     * the summed payout total only when payouts is not null; an empty list appends a zero total.
     */
    val ordersCountAndTotalEarningString: String
        get() {
            val resources = TalmetecApplication.getInstance().getResources()
            val orderCountStr =
                resources.getQuantityString(R.plurals.order_count, orderCount, orderCount)
            val earningStr =
                StringUtil.priceString(BigDecimal(earning.toString()))
            var res = String.format(Locale.getDefault(), "%s • %s", orderCountStr, earningStr)
            if (payouts != null) {
                var totalAmount = BigDecimal.valueOf(0L)
                for (payout in payouts) {
                    // Each payout must have a non-null amount, or this throws a
                    // NullPointerException.
                    totalAmount = totalAmount.add(payout.amount!!)
                }
                res += " | " + TalmetecApplication.getInstance().getResources()
                    .getString(R.string.txt_payout_in_list) + ": " + (StringUtil.priceString(
                    totalAmount
                ))
            }
            return res
        }

    /*
     * expect below String:
     * 2 deliveries  • 9 Hrs • 60.25 miles • $9.18
     * */
    val dailyReportSummaryString: String
        get() {
            val resources = TalmetecApplication.getInstance().getResources()
            val orderCountStr =
                resources.getQuantityString(R.plurals.order_count, orderCount, orderCount)
            val earningStr =
                StringUtil.priceString(BigDecimal(earning.toString()))
            val workedHrsStr =
                resources.getQuantityString(R.plurals.hour_long, workedHours.toInt(), workedHours)
            val milesStr =
                String.format(Locale.getDefault(), "%.2f %s", totalMileAge, resources.getString(R.string.txt_miles))
            return String.format(
                Locale.getDefault(),
                "%s • %s • %s • %s",
                orderCountStr,
                workedHrsStr,
                milesStr,
                earningStr
            )
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyReport) return false

        if (date != other.date) return false
        if (earning != other.earning) return false
        if (orderCount != other.orderCount) return false
        if (workedHours != other.workedHours) return false
        if (totalMileAge != other.totalMileAge) return false
        if (orderIncomesMap != other.orderIncomesMap) return false
        if (nonOrderRelatedIncomes != other.nonOrderRelatedIncomes) return false
        if (payouts != other.payouts) return false

        return true
    }

    /**
     * Combines the same fields as equals with the multiply-by-31 scheme, counting a null payouts
     * list as 0, so equal reports hash alike.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + earning.hashCode()
        result = 31 * result + orderCount
        result = 31 * result + workedHours.hashCode()
        result = 31 * result + totalMileAge.hashCode()
        result = 31 * result + orderIncomesMap.hashCode()
        result = 31 * result + nonOrderRelatedIncomes.hashCode()
        result = 31 * result + (payouts?.hashCode() ?: 0)
        return result
    }

    companion object {
        val DAILY_REPORT_COMPARATOR: DiffUtil.ItemCallback<DailyReport> =
            object : DiffUtil.ItemCallback<DailyReport>() {
                override fun areItemsTheSame(
                    oldItem: DailyReport,
                    newItem: DailyReport
                ): Boolean {
                    // Reports are the same item when their timestamps match, so two reports with
                    // one date are treated as one row.
                    return oldItem.date == newItem.date
                }

                override fun areContentsTheSame(
                    oldItem: DailyReport,
                    newItem: DailyReport
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
