/*
 * The adapter holds a nullable assignment and listener, and the view holder reads both at bind
 * time, so a change to either takes effect on the next bind. Construction injects the two fields
 * through the application's component. Taps call the listener with the assignment captured when
 * the row was bound. Meal views are inflated fresh on every bind, one group per restaurant.
 */
package com.talmetec.driver.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talmetec.driver.R
import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.databinding.LiConfirmedOrderPickupMealBinding
import com.talmetec.driver.databinding.LiDeliveryBinding
import com.talmetec.driver.databinding.LiDropOffMealBinding
import com.talmetec.driver.di.AssignmentRepository
import com.talmetec.driver.model.DeliveryAssignment
import com.talmetec.driver.util.SimplePreferences
import com.talmetec.driver.util.ktext.visibleOrGone
import javax.inject.Inject

/**
 * One stop of the delivery screen as a single row: order, time window, address, note, the meals
 * grouped by restaurant and the stop's buttons.
 */
class DeliveryAdapter(
    var assignment: DeliveryAssignment?,
    var listener: OnDeliveryAdapterListener?
) : BaseAdapter() {

    /**
     * Reading this lateinit field before the init block has run would throw. The init block sets
     * it during construction.
     */
    @Inject
    lateinit var assignmentRepository: AssignmentRepository

    @Inject
    lateinit var simplePreferences: SimplePreferences

    /**
     * Fills both lateinit fields while the adapter is constructed, before any row can bind.
     */
    init {
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    /**
     * Each callback gets the assignment as it was when the row was bound.
     */
    interface OnDeliveryAdapterListener {
        fun onClickStartNavigation(assignment: DeliveryAssignment)
        fun onClickMarkAsDeliver(assignment: DeliveryAssignment)
        fun onClickNavigate(assignment: DeliveryAssignment)
        fun onClickSms(assignment: DeliveryAssignment)
        fun onClickPhone(assignment: DeliveryAssignment)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = LiDeliveryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeliveryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The count is 0 or 1. Setting assignment to null hides the row, but the caller must
        // notify the adapter itself.
        return if (assignment == null) 0 else 1
    }

    inner class DeliveryViewHolder(val binding: LiDeliveryBinding) : BaseViewHolder(binding) {
        override fun onBindData(position: Int) {
            // Covers the assignment being cleared after getItemCount reported one row.
            val item = assignment ?: return

            // A null order_ref gives null text, which shows as empty.
            binding.tvOrderRef.text = item.order_ref?.uppercase()
            binding.tvTime.text = item.deliveryTimeString
            binding.tvAddress.text = item.display_address
            binding.tvDeliveryNote.text = item.delivery_note
            // The view is hidden when the note is null or empty, so no blank space is left.
            binding.tvDeliveryNote.visibleOrGone(!item.delivery_note.isNullOrEmpty())

            // The main button follows the stop's state: started on the way, marked delivered
            // once arrived, and done when completed.
            binding.btnStartNavigation.isEnabled = item.delivery_state != "completed"
            // Only "completed" and "arrived" are matched; any other state, null included, gets the
            // start button. The completed branch sets no listener; the isEnabled line above
            // disables the button instead.
            when (item.delivery_state) {
                "completed" -> {
                    binding.btnStartNavigation.setText(R.string.txt_completed)
                    binding.btnStartNavigation.setBackgroundResource(R.drawable.bg_green_round)
                }
                "arrived" -> {
                    binding.btnStartNavigation.setText(R.string.txt_mark_as_delivered)
                    binding.btnStartNavigation.setBackgroundResource(R.drawable.bg_red_round)
                    binding.btnStartNavigation.setOnClickListener { listener?.onClickMarkAsDeliver(item) }
                }
                else -> {
                    binding.btnStartNavigation.setText(R.string.txt_assignment_action_button_title_start)
                    binding.btnStartNavigation.setBackgroundResource(R.drawable.bg_red_round)
                    binding.btnStartNavigation.setOnClickListener { listener?.onClickStartNavigation(item) }
                }
            }
            // These three buttons act in every state, including completed.
            binding.btnNavigate.setOnClickListener { listener?.onClickNavigate(item) }
            binding.btnSms.setOnClickListener { listener?.onClickSms(item) }
            binding.btnCallDiner.setOnClickListener { listener?.onClickPhone(item) }

            // Rows are rebuilt on each bind, so the meals of an earlier bind are removed first.
            binding.llMeals.removeAllViews()
            // One restaurant group is made per map entry, in the map's iteration order. Views are
            // inflated with attachToRoot false and added with addView, so each is added once.
            item.itemsByRestaurant.forEach { (restaurantName, items) ->
                val restaurantBinding = LiDropOffMealBinding.inflate(
                    LayoutInflater.from(binding.root.context), binding.llMeals, false
                )
                restaurantBinding.tvRestaurantName.text = restaurantName
                items.forEach { orderItem ->
                    val mealBinding = LiConfirmedOrderPickupMealBinding.inflate(
                        LayoutInflater.from(binding.root.context), restaurantBinding.llMeal, false
                    )
                    mealBinding.tvMealName.text = orderItem.getNameForDisplay()
                    // A quantity of 3 shows "x3", and a null quantity shows "x0".
                    mealBinding.tvMealCount.text = String.format("x%d", orderItem.quantity ?: 0)
                    restaurantBinding.llMeal.addView(mealBinding.root)
                }
                binding.llMeals.addView(restaurantBinding.root)
            }
        }
    }
}
