/*
 * Shows unconfirmed delivery orders as list rows, each with its order reference, estimated
 * distance, pay, pickup restaurant names, drop-off address, and decline and view-route buttons.
 * updateData gives each order an accept start time, kept in preferences by order reference, before
 * handing the list to the base adapter. Binding reads that time to run an optional per-row
 * countdown. Clicks and expired countdowns go to the listener. Each row holds at most one timer,
 * which is cancelled on rebind and on recycle.
 */
package com.talmetec.driver.fragment.dtd

import android.location.Location
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.talmetec.driver.R
import com.talmetec.driver.adapter.BaseViewHolder
import com.talmetec.driver.adapter.DiffCallbackAdapter
import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.databinding.LiUnconfirmedOrderBinding
import com.talmetec.driver.di.SettingsRepository
import com.talmetec.driver.di.UserRepository
import com.talmetec.driver.model.DeliveryAssignment
import com.talmetec.driver.util.SimplePreferences
import com.talmetec.driver.util.StringUtil
import com.talmetec.driver.util.ktext.dpOfInt
import com.talmetec.driver.util.ktext.gone
import com.talmetec.driver.util.ktext.visible
import com.talmetec.driver.views.CHOTextView
import javax.inject.Inject

class UnconfirmedOrdersAdapter(val listener: UnconfirmedOrdersAdapterListener?) : DiffCallbackAdapter<DeliveryAssignment>() {
  @Inject
  lateinit var settingsRepository: SettingsRepository

  @Inject
  lateinit var userRepository: UserRepository

  @Inject
  lateinit var simplePreferences: SimplePreferences

  /**
   * Injection runs in the constructor, so the three repositories are set before updateData or any
   * bind reads them.
   */
  init {
    TalmetecApplication.getInstance().appComponent.inject(this)
  }

  override fun updateData(newList: List<DeliveryAssignment>) {
    val orderAcceptTimeInMilliseconds = simplePreferences.orderAcceptTimeInMilliseconds
    val currentTime = System.currentTimeMillis()
    val newOrderAcceptTimeInMilliseconds = mutableMapOf<String, Long>()
    // An order already in the stored map keeps its start time and a new order starts now, so a
    // refresh does not restart a countdown.
    newList.forEach { deliveryAssignment: DeliveryAssignment ->
      val orderAcceptTime = if (orderAcceptTimeInMilliseconds.containsKey(deliveryAssignment.order_ref)) {
        orderAcceptTimeInMilliseconds[deliveryAssignment.order_ref] ?: 0L
      } else currentTime
      deliveryAssignment.orderAcceptTimeInMilliseconds = orderAcceptTime
      // Only orders in the new list are put in the map that is saved.
      newOrderAcceptTimeInMilliseconds[deliveryAssignment.order_ref] = orderAcceptTime
    }

    // An empty list skips the save, leaving the stored times as they were.
    if (newList.isNotEmpty()) {
      simplePreferences.updateOrderAcceptTimeInMilliseconds(newOrderAcceptTimeInMilliseconds)
    }

    super.updateData(newList)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    val binding = LiUnconfirmedOrderBinding
        .inflate(LayoutInflater.from(parent.context), parent, false)
    return UnconfirmedOrderViewHolder(binding)
  }

  override fun onViewRecycled(holder: BaseViewHolder) {
    super.onViewRecycled(holder)
    // A recycled row, such as one whose order has left the list, stops its countdown.
    (holder as? UnconfirmedOrderViewHolder)?.countDownTimer?.cancel()
  }

  inner class UnconfirmedOrderViewHolder(val binding: LiUnconfirmedOrderBinding) : BaseViewHolder(binding) {
    var countDownTimer: CountDownTimer? = null

    override fun onBindData(position: Int) {
      val itemData = data[position]
      // The row may be rebound for another order, so the timer of its last bind stops here.
      countDownTimer?.cancel()

      binding.tvOrderNumber.text = itemData.order_ref.uppercase()

      // Calculate the distance
      val pickupLocations = itemData.restaurantAssignments.map {
        Location(it.contactRestaurantName).apply {
          latitude = it.latitude
          longitude = it.longitude
        }
      }

      binding.tvEstimateDistance.apply {
        val dropOffLocation = Location("dropOff").apply {
          latitude = itemData.latitude
          longitude = itemData.longitude
        }

        // Takes the farthest straight-line distance in metres from any pickup to the drop-off;
        // maxOf throws if the order has no restaurant assignments.
        val maxDistance = pickupLocations.maxOf { location -> location.distanceTo(dropOffLocation) }

        // Converts metres to miles after scaling: 1609.34 m gives 1609.34 × 1.4 / 1609.34 = 1.4
        // miles.
        val miles = maxDistance * 1.4f / 1609.34

        // We multiply the estimated distance by 1.4

        text = binding.root.resources.getString(R.string.txt_estimated_mile, miles)
      }

      binding.tvPay.text = StringUtil.priceString(itemData.totalPay())

      // Clears the restaurant names from the row's last bind so rebinding does not stack them.
      binding.llPickupRestaurants.removeAllViews()
      itemData.restaurantAssignments.forEach {
        val tv = CHOTextView(binding.llPickupRestaurants.context)
        tv.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val padding = 4f.dpOfInt
        tv.setPadding(0, padding, 0, padding)
        tv.setTextColor(
            ResourcesCompat.getColor(
                binding.root.resources,
                R.color.color_6d6d6d, binding.root.context.theme
            )
        )
        tv.text = it.contactRestaurantName
        binding.llPickupRestaurants.addView(tv)
      }

      binding.tvDropOffAddress.text = itemData.navigation_address

      binding.btnDeclineOrder.setOnClickListener {
        listener?.onClickDecline(itemData)
      }

      binding.btnViewRoute.setOnClickListener {
        listener?.onClickViewRoute(itemData)
      }

      if (settingsRepository.isShouldShowOrderAcceptCountDownTimer(userRepository.getUser()?.service_region_ref ?: -1)) {
        val currentTime = System.currentTimeMillis()
        val countDownTimeMilliseconds = settingsRepository.getOrderAcceptCountDownTimeInSeconds() * 1000
        // Remaining time is the countdown length minus the time since the accept start; for
        // example, a 60 s length with 15 s elapsed gives 45000 ms.
        val remainingWaitTimeMilliseconds = countDownTimeMilliseconds - (currentTime - itemData.getOrderAcceptTimeInMilliseconds())
        // An already expired order notifies the listener at bind time and hides the countdown
        // views instead of starting a timer.
        if (remainingWaitTimeMilliseconds <= 0) {
          listener?.onDeclineOrderOutOfCountTimeFinished(itemData)
          binding.pbAcceptCountDown.gone()
          binding.tvAcceptCountDownNumber.gone()
        } else {
          binding.pbAcceptCountDown.visible()
          binding.tvAcceptCountDownNumber.visible()
          // Progress is the elapsed share in percent: 45000 of 60000 ms remaining gives 100 − 75 =
          // 25.
          binding.pbAcceptCountDown.progress = 100 - (remainingWaitTimeMilliseconds / countDownTimeMilliseconds.toDouble() * 100).toInt()
          // Ticks each second; the timer is kept so the next bind or recycle can cancel it.
          countDownTimer = object : CountDownTimer(remainingWaitTimeMilliseconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
              binding.pbAcceptCountDown.progress = 100 - (millisUntilFinished / countDownTimeMilliseconds.toDouble() * 100).toInt()
              binding.tvAcceptCountDownNumber.text = (millisUntilFinished / 1000).toInt().toString()
            }

            override fun onFinish() {
              // Expiry while the row is shown is reported through the same listener call as expiry
              // found at bind time.
              listener?.onDeclineOrderOutOfCountTimeFinished(itemData)
            }
          }.start()
        }
      } else {
        // Hides the countdown views, which a recycled row may still show from an earlier bind.
        binding.pbAcceptCountDown.gone()
        binding.tvAcceptCountDownNumber.gone()
      }
    }
  }
}
