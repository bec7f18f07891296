/*
 * Loads an earning report for the header view model's date range as one page of a page-keyed
 * paging list. loadInitial sends the earnings, mileage and hours requests, plus a payout request
 * unless the user is a business payment type, and waits for all of them. It hands summary totals
 * back to the header view model and groups the records into daily reports, newest first. The
 * inherited networkState and retry fields carry the loading status and a way to re-run loadInitial
 * after a failure.
 */
package com.talmetec.driver.pagelist.earningReport

import androidx.paging.PageKeyedDataSource

import com.android.volley.VolleyError
import com.talmetec.driver.api.response.GetDriverHoursResponse
import com.talmetec.driver.api.response.GetDriverMileAgeResponse
import com.talmetec.driver.api.response.PayoutResponse
import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.di.UserRepository
import com.talmetec.driver.fragment.earningReport.DailyReport
import com.talmetec.driver.fragment.earningReport.IncomeType
import com.talmetec.driver.model.DriverHour
import com.talmetec.driver.model.EarningReport
import com.talmetec.driver.model.Income
import com.talmetec.driver.model.MileAge
import com.talmetec.driver.model.Payout
import com.talmetec.driver.pagelist.BasePageDataSource
import com.talmetec.driver.promise.Promise
import com.talmetec.driver.util.APIErrorUtils
import com.talmetec.driver.util.DateUtil
import com.talmetec.driver.util.NetworkState
import com.talmetec.driver.viewModels.EarningReportHeaderViewModel

import java.math.BigDecimal

import javax.inject.Inject

class EarningReportDataSource(filterViewModel: EarningReportHeaderViewModel) :
    BasePageDataSource<Int?, DailyReport?>() {

    @Inject
    lateinit var userRepository: UserRepository

    init {
        // Injection must run here, before loadInitial reads the lateinit userRepository, or that
        // read would throw.
        TalmetecApplication.getInstance().getAppComponent().inject(this)
    }

    /**
     * Supplies the date parameters for every request and receives the computed totals.
     */
    private val headerViewModel: EarningReportHeaderViewModel = filterViewModel


    override fun loadInitial(
        params: LoadInitialParams<Int?>,
        callback: LoadInitialCallback<Int?, DailyReport?>
    ) {
        networkState.postValue(NetworkState.LOADING_INITIAL)
        val startDateParam = headerViewModel.startDateStringParam()
        val endDateParam = headerViewModel.endDateStringParam()
        val earningPromise = userRepository.getEarningReport(startDateParam, endDateParam)
        val mileAgePromise = userRepository.getMileAge(startDateParam, endDateParam)
        val hoursPromise = userRepository.getHours(startDateParam, endDateParam)

        // Order matters: the response array is read by position, with earnings at 0, mileage at 1,
        // hours at 2 and payouts at 3 only when that request was added.
        val requestPromises = ArrayList<Promise<*, *>>()

        requestPromises.add(earningPromise)
        requestPromises.add(mileAgePromise)
        requestPromises.add(hoursPromise)
        val user = userRepository.user
        // A null user also takes this branch, so payouts are then fetched as well.
        if (user?.isBusinessPaymentType != true) {
            val payOutPromise = userRepository.getPayout(startDateParam, endDateParam)
            requestPromises.add(payOutPromise)
        }
        Promise.all(*requestPromises.toTypedArray())
            .then { response: Array<Any> ->
                retry = null
                // Earnings use a hard cast, while the other responses use safe casts and fall back
                // to empty lists.
                val earningResponse = response[0] as EarningReport
                val driverMileAgeResponse = response[1] as? GetDriverMileAgeResponse
                val driverHoursResponse = response[2] as? GetDriverHoursResponse

                var payoutResponse: PayoutResponse? = null
                // A fourth response exists only when the payout request was added above.
                if (response.size == 4) {
                    payoutResponse = response[3] as? PayoutResponse
                }
                val payouts = payoutResponse?.payouts ?: arrayListOf()
                val incomes = earningResponse.data.incomes

                headerViewModel.calculateIncomes(earningResponse.data.summary)

                val mileAges = driverMileAgeResponse?.mileAges ?: arrayListOf()
                val driverHours = driverHoursResponse?.driverHours ?: arrayListOf()
                headerViewModel.calculateTotalHoursAndMileAge(mileAges, driverHours)
                // Mileage or hours on their own still give EMPTY, because only payouts and incomes
                // are checked.
                if (payouts.isEmpty() && incomes.isEmpty()) {
                    networkState.postValue(NetworkState.EMPTY)
                    // The null next key tells paging there is no page after this one.
                    callback.onResult(
                        ArrayList(),
                        0,
                        null
                    )
                } else {
                    networkState.postValue(NetworkState.INITIAL_LOADED)
                    callback.onResult(
                        sortPayoutIncomeForShow(payouts, incomes, mileAges, driverHours),
                        null,
                        null
                    )
                }

                null
            }
            .fail { error: VolleyError ->
                retry = {
                    loadInitial(params, callback)
                    null
                }
                // The retry set above re-runs loadInitial with the same params and callback, so
                // the caller can repeat the whole group of requests.
                networkState.postValue(NetworkState.getError(APIErrorUtils.getMessageForVolleyError(error)))
                null
            }
    }

    /**
     * Left empty, so paging never receives a page before the initial one.
     */
    override fun loadBefore(
        params: LoadParams<Int?>,
        callback: LoadCallback<Int?, DailyReport?>
    ) {

    }

    override fun loadAfter(params: LoadParams<Int?>, callback: LoadCallback<Int?, DailyReport?>) {
        // When no more can be loaded, an empty page with a null next key ends paging.
        if (!canLoadMore) {
            callback.onResult(
                ArrayList(),
                null
            )
            return
        }
        networkState.postValue(NetworkState.LOADING_MORE)
        networkState.postValue(NetworkState.MORE_LOADED)
    }


    override fun getNextPageKeyForLoadInitial(): Int? {
        return 0;
    }

    override fun getNextPageKeyForLoadAfter(params: LoadParams<Int?>): Int? {
        // Adds one to the current key; a null key throws.
        return params.key!! + 1;
    }

    private fun sortPayoutIncomeForShow(
        payouts: List<Payout>,
        incomes: List<Income>,
        mileAges: ArrayList<MileAge>,
        driverHours: ArrayList<DriverHour>
    ): List<DailyReport> {
        // Incomes are keyed by the start-of-day time in milliseconds, and an unparseable date
        // falls under -1.
        val incomeMap = incomes.groupBy {
            val date = DateUtil.getDateFromString(it.createdAt)
            DateUtil.getDateOnly(date)?.time ?: -1L
        }

        // Payouts are keyed by the day of their estimated arrival, not their creation date.
        val payoutMap = payouts.groupBy {
            val date = DateUtil.getDateFromString(it.estimated_arrival)
            DateUtil.getDateOnly(date)?.time ?: -1L
        }

        // Driving dates use the yyyy-MM-dd pattern, so they share day keys with incomes and
        // payouts.
        val mileAgeMap = mileAges.groupBy {
            getDateOnlyForDrivingDateLocal(it.driving_date_local)
        }

        val driverHoursMap = driverHours.groupBy {
            getDateOnlyForDrivingDateLocal(it.drivingDate)
        }

        // Days come from income and payout dates; a payout day with no income has no incomes, and
        // mileage or hours on a day with neither are dropped.
        val dayMap = incomeMap + (payoutMap.keys - incomeMap.keys).associateWith { emptyList<Income>() }
        // Each day becomes one DailyReport. For example, incomes of 10.5 and 4.5 on one day give a
        // total of 15.0. If order A has a BASE income and order B has only other types, the order
        // count is 1. Hours and miles are summed for the same day key and are 0 when missing.
        return dayMap.entries.map { incomeTimeStampEntry ->
            var dailyIncomeTotal = 0.0
            incomeTimeStampEntry.value.forEach {
                dailyIncomeTotal += it.attributes.amount
            }
            val ordersMap = incomeTimeStampEntry.value.filter { it.order != null }
                .groupBy { it.order ?: "" }

            DailyReport(
                incomeTimeStampEntry.key,
                dailyIncomeTotal.toFloat(),
                ordersMap.filter { orderEntry ->
                    //filter by base in subList
                    orderEntry.value.any { it.incomeType() == IncomeType.BASE }
                }.keys.size,
                driverHoursMap[incomeTimeStampEntry.key]?.fold(BigDecimal.valueOf(0)) { acc, nextHourReport ->
                    acc + nextHourReport.hoursWorked
                }?.toFloat() ?: 0f,
                mileAgeMap[incomeTimeStampEntry.key]?.fold(0.0) { acc, mileAge ->
                    acc + mileAge.distance_driven_miles
                }?.toFloat() ?: 0f,
                ordersMap,
                incomeTimeStampEntry.value.filter { it.order == null },
                payoutMap[incomeTimeStampEntry.key],
            )
        }.sortedByDescending { it.date }
    }

    /**
     * Returns -1 when the date cannot be parsed, the same key used for unparseable income dates.
     */
    private fun getDateOnlyForDrivingDateLocal(drivingDateLocal: String): Long {
        val date = DateUtil.getDateFromString(drivingDateLocal, "yyyy-MM-dd")
        return DateUtil.getDateOnly(date)?.time ?: -1L
    }
}
