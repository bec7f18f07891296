/*
 * Holds the date range and summed totals for an earnings report header, and exposes each as
 * display text through `map` transformations that reformat whenever the underlying LiveData
 * changes. `calculateIncomes` and `calculateTotalHoursAndMileAge` fill the totals with
 * `postValue`, so they may be called off the main thread. The text LiveData only updates after
 * that post reaches the main thread. The dependency injection in `init` must run before
 * `isHoursInformationVisible` reads `userRepository`. `checkDateSelection` and the `...Param`
 * methods check the chosen range and turn it into request values.
 */
package com.talmetec.driver.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.talmetec.driver.R
import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.di.UserRepository
import com.talmetec.driver.model.DriverHour
import com.talmetec.driver.model.EarningReportSummary
import com.talmetec.driver.model.MileAge
import com.talmetec.driver.util.DateUtil
import com.talmetec.driver.util.StringUtil

import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.abs

/**
 * Both dates start as the current moment. Every total starts at zero, so the header shows zeros
 * before any report arrives.
 */
class EarningReportHeaderViewModel : ViewModel() {
    interface OnClickDateSelectListener {
        fun onClickDate(isStart: Boolean)
    }

    @Inject
    lateinit var userRepository: UserRepository

    val startDate = MutableLiveData<Date>()
    val endDate = MutableLiveData<Date>()

    private val baseTotalValue = MutableLiveData<BigDecimal>()
    private val tipsTotalValue = MutableLiveData<BigDecimal>()
    private val adjustmentTotalValue = MutableLiveData<BigDecimal>()
    private val earningsTotalValue = MutableLiveData<BigDecimal>()
    private val totalOnlineHoursValue = MutableLiveData<BigDecimal>()
    private val totalMileAgeValue = MutableLiveData<BigDecimal>()
    private val orderCountValue = MutableLiveData<Int>()

    init {
        TalmetecApplication.getInstance().appComponent.inject(this)
        startDate.value = Date()
        endDate.value = Date()
        baseTotalValue.postValue(ZERO)
        tipsTotalValue.postValue(ZERO)
        adjustmentTotalValue.postValue(ZERO)
        earningsTotalValue.postValue(ZERO)
        totalOnlineHoursValue.postValue(ZERO)
        orderCountValue.value = 0
    }

    fun startDateString(): LiveData<String> = startDate.map {
        DateUtil.formattedDateString(it)
    }

    fun endDateString(): LiveData<String> = endDate.map {
        DateUtil.formattedDateString(it)
    }

    fun baseTotalValueString(): LiveData<String> = baseTotalValue.map {
        StringUtil.priceString(it)
    }

    fun tipsTotalValueString(): LiveData<String> = tipsTotalValue.map {
        StringUtil.priceString(it)
    }

    fun adjustmentsTotalValueString(): LiveData<String> =
        adjustmentTotalValue.map {
            StringUtil.priceString(it)
        }

    fun earningsTotalValueString(): LiveData<String> = earningsTotalValue.map {
        TalmetecApplication.getInstance().getString(R.string.txt_total_earnings, StringUtil.priceString(it))
    }

    fun orderCountValueString(): LiveData<String> = orderCountValue.map {
        integerToStringForCount(it)
    }

    fun totalOnlineHoursValueString(): LiveData<String> = totalOnlineHoursValue.map {
        it?.toString() ?: "0"
    }

    fun totalMileAgeValueString(): LiveData<String> = totalMileAgeValue.map {
        val mileage = it?.toString() ?: "0"
        "$mileage mi"
    }

    /**
     * The `return` inside `let` exits the whole method, so a user with a non-business payment type
     * gives true. When there is no user, `let` yields null, and `null == true` gives false.
     */
    fun isHoursInformationVisible(): Boolean {
        return userRepository.getUser()?.let {
            return !it.isBusinessPaymentType
        } == true
    }

    /**
     * Returns an empty string when the range is acceptable, otherwise the message to show. The gap
     * is an absolute value, so the order of the two dates does not matter.
     */
    fun checkDateSelection(startDate: Date?, endDate: Date?): String {
        if (startDate == null) {
            return TalmetecApplication.getInstance().getString(R.string.txt_select_from_date)
        }
        if (endDate == null) {
            return TalmetecApplication.getInstance().getString(R.string.txt_select_to_date)
        }
        var msg = ""
        // A gap of exactly 7 days is accepted because the test is strictly greater. For example, 8
        // days is 691,200,000 ms, which is more than 604,800,000 ms, so the message is set.
        if (abs(startDate.time - endDate.time) > TimeUnit.DAYS.toMillis(7L)) {
            msg = TalmetecApplication.getInstance().getString(R.string.txt_select_7_days_apart)
        }
        return msg
    }

    fun startDateStringParam(): String {
        return DateUtil.formattedDateStringForParam(startDate.value)
    }

    fun endDateStringParam(): String {
        return DateUtil.formattedDateStringForParam(endDate.value)
    }

    /**
     * Each BigDecimal is built from the value's decimal text via `toString`, so the displayed
     * amount follows that text.
     */
    fun calculateIncomes(earningReportSummary: EarningReportSummary) {

        baseTotalValue.postValue(BigDecimal(earningReportSummary.totalBasePay.toString()))

        tipsTotalValue.postValue(BigDecimal(earningReportSummary.totalTips.toString()))

        adjustmentTotalValue.postValue(BigDecimal(earningReportSummary.totalAdjustment().toString()))

        earningsTotalValue.postValue(BigDecimal(earningReportSummary.total().toString()))

        orderCountValue.postValue(earningReportSummary.orderCount)
    }

    /**
     * Sums both lists from zero, so an empty list posts 0. For example, mileages 12.5 and 3.25
     * give 15.75. The mileage string is built from each value's text, while hours are added as
     * BigDecimal directly.
     */
    fun calculateTotalHoursAndMileAge(mileAges: ArrayList<MileAge>, driverHours: ArrayList<DriverHour>) {
        var totalMileAge = BigDecimal.valueOf(0)
        for (mileAge in mileAges) {
            totalMileAge = totalMileAge.add(BigDecimal(mileAge.distance_driven_miles.toString()))
        }
        totalMileAgeValue.postValue(totalMileAge)

        var totalHours = BigDecimal.valueOf(0)
        for (driverHour in driverHours) {
            totalHours = totalHours.add(driverHour.hoursWorked)
        }
        totalOnlineHoursValue.postValue(totalHours)
    }

    /**
     * A null count shows as "0".
     */
    private fun integerToStringForCount(integerValue: Int?): String {
        return integerValue?.toString() ?: "0"
    }
}
