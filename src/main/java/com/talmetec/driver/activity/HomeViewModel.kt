package com.talmetec.driver.activity

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.talmetec.driver.fragment.earningReport.DailyReport
import com.talmetec.driver.model.DeliveryAssignment
import com.talmetec.driver.util.SingleLiveEvent
import com.talmetec.driver.viewModels.BaseViewModel

/**
 * Shared state for the home screen's new-order list and one-shot events.
 */
class HomeViewModel(application: Application) : BaseViewModel(application) {
    val newArrivedOrders = MutableLiveData<List<DeliveryAssignment>>()
    val declinedOrderNumber = SingleLiveEvent<String>()
    val reloadDtdPageForAcceptNewOrdersOnConfirmOrdersStatus = SingleLiveEvent<Void?>()
    var selectedDailyReport: DailyReport? = null

    /**
     * A null order number is ignored; otherwise the number is emitted once and removed from the
     * pending list.
     */
    fun declineOrder(orderNumber: String?) {
        if (orderNumber == null) return
        declinedOrderNumber.postValue(orderNumber)
        // Set at once (declines come on the main thread), so a second decline filters the list
        // that the first one left.
        val remainingOrders = newArrivedOrders.value?.filter { it.order_ref != orderNumber } ?: emptyList()
        newArrivedOrders.value = remainingOrders
    }

}
