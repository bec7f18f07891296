/*
 * Builds the title and ordered row list for one DailyReport and publishes both as LiveData.
 * updateDailyReport stores the report and rebuilds everything. Null input is ignored, so the
 * previous report and rows stay. The rows are one summary, then a payout row if payouts is
 * non-null, then an adjustments row if any non-order incomes exist, then one row per order.
 */
package com.talmetec.driver.fragment.dailyEarningReport

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.talmetec.driver.fragment.earningReport.DailyReport

class DailyEarningReportViewModel(application: Application) : AndroidViewModel(application) {

    var selectedDailyReport: DailyReport? = null

    val title = MutableLiveData("")

    val reportItems = MutableLiveData<List<DailyEarningReportItem>>(listOf())


    fun updateDailyReport(dailyReport: DailyReport?) {
        if (dailyReport == null) return
        selectedDailyReport = dailyReport
        createListItem()
    }

    private fun createListItem() {

        // A local copy lets the compiler smart-cast the mutable property to non-null.
        val selectedDailyReport = this.selectedDailyReport
        if (selectedDailyReport == null) {
            reportItems.postValue(listOf())
            return
        }

        // postValue delivers on the main thread later, so observers do not see the new title
        // synchronously.
        title.postValue(selectedDailyReport.formattedDateString())

        val items = mutableListOf<DailyEarningReportItem>()

        // add first summary item
        val summary = selectedDailyReport.dailyReportSummaryString
        items.add(
            DailyEarningReportItem(
                type = DailyEarningReportItemType.SUMMARY,
                summary = summary, payouts = null,
                orderNumber = null, incomes = null
            )
        )

        // add second payout item
        val payouts = selectedDailyReport.payouts
        if (payouts != null) {
            items.add(
                DailyEarningReportItem(DailyEarningReportItemType.PAYOUT, null, payouts, null, null)
            )
        }

        // add third a list of adjustment items
        if (!selectedDailyReport.nonOrderRelatedIncomes.isEmpty()) {
            items.add(
                DailyEarningReportItem(
                    DailyEarningReportItemType.ADJUSTMENTS, null, null, null,
                    selectedDailyReport.nonOrderRelatedIncomes.sortedBy { it.incomeType().ordinal }
                )
            )
        }

        // add order items.
        val orderMap = selectedDailyReport.orderIncomesMap
        // Order rows follow the map's iteration order and are not sorted by order number here.
        val orderItems = orderMap.entries.map { (orderNumber, incomes) ->
            DailyEarningReportItem(
                type = DailyEarningReportItemType.ORDER, summary = null,
                payouts = null, orderNumber = orderNumber,
                incomes = incomes.sortedBy {
                    it.incomeType().ordinal
                })
        }

        items.addAll(orderItems)

        // The whole list is replaced at once, and the adapter receives it through updateList.
        reportItems.postValue(items)
    }

}
