/*
 * Shows confirmed pickups as one card per group of restaurant assignments. The card header (name,
 * address, navigate, call, pickup instructions) comes from the group's first assignment, and each
 * assignment in the group adds one collapsible order row that lists its meals. Every bind clears
 * the card's rows and builds them again, while expandOrdersMap keeps which rows are open, so
 * expansion survives rebinds and recycling. Button taps go to the optional listener.
 * updatedRestaurantAssignment rebinds the card that holds a given assignment id.
 */
package com.talmetec.driver.fragment.dtd

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.talmetec.driver.R
import com.talmetec.driver.adapter.BaseViewHolder
import com.talmetec.driver.adapter.DiffCallbackListAdapter
import com.talmetec.driver.databinding.LiConfirmedOrderBinding
import com.talmetec.driver.databinding.LiConfirmedOrderPickupMealBinding
import com.talmetec.driver.databinding.LiConfirmedOrderPickupRestuarantBinding
import com.talmetec.driver.model.RestaurantAssignment
import com.talmetec.driver.util.LocaleManager
import com.talmetec.driver.util.ktext.toArrayList
import com.talmetec.driver.util.ktext.visibleOrGone
import com.talmetec.driver.views.CHOButton

class ConfirmedOrdersAdapter(val listener: ConfirmedOrdersAdapterListener?) :
    DiffCallbackListAdapter<List<RestaurantAssignment>>() {

    /**
     * Holds the expanded rows. The key is a restaurantRef, or the adapter position as a string
     * when that ref is null, and the value holds the order_refs shown open. Each bind reads it to
     * restore row state.
     */
    private val expandOrdersMap = HashMap<String, ArrayList<String>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding =
            LiConfirmedOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConfirmedOrderViewHolder(binding)
    }

    /**
     * Rebinds the first group that holds an assignment with the same id, and does nothing when no
     * group matches. The argument itself is not stored, so the card shows whatever data already
     * holds.
     */
    fun updatedRestaurantAssignment(restaurantAssignment: RestaurantAssignment) {
        val updatePosition =
            data.indexOfFirst { restaurantAssignments ->
                restaurantAssignments.map { it.id }.contains(restaurantAssignment.id)
            }
        if (updatePosition != -1) notifyItemChanged(updatePosition)
    }

    inner class ConfirmedOrderViewHolder(val binding: LiConfirmedOrderBinding) :
        BaseViewHolder(binding) {
        override fun onBindData(position: Int) {
            val restaurantAssignments = data[position]
            // An empty group returns before any view is touched.
            val restaurantAssignment = restaurantAssignments.firstOrNull() ?: return

            binding.tvRestaurantName.text = restaurantAssignment.contactRestaurantName
            binding.tvRestaurantAddress.text = restaurantAssignment.navigation_address
            binding.btnNavigate.setOnClickListener { listener?.onClickNavigate(restaurantAssignment) }
            binding.btnCall.setOnClickListener { listener?.onClickCall(restaurantAssignment) }

            val resources = binding.root.context.resources
            // The instructions label and a trailing space are made bold. The span runs from 0 to
            // the end of the label, so appended instruction text stays regular weight.
            val spannableString = SpannableStringBuilder()
            val style = StyleSpan(Typeface.BOLD)
            val start = spannableString.length
            spannableString.append(resources.getString(R.string.txt_pickup_instructions))
            spannableString.append(" ")
            spannableString.setSpan(
                style, start,
                spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The locale chooses the Chinese or the English field. When the chosen field is null,
            // hasInstruction is false and the whole line is hidden, label included. An empty but
            // non-null string still counts and shows only the label.
            val hasInstruction = if (LocaleManager.isChinese()) {
                restaurantAssignment.pickupInstructionsZH?.let {
                    spannableString.append(it)
                    true
                } ?: false
            } else {
                restaurantAssignment.pickupInstructionsEN?.let {
                    spannableString.append(it)
                    true
                } ?: false
            }
            binding.tvPickupInstructions.text = spannableString
            binding.tvPickupInstructions.visibleOrGone(hasInstruction)

            // With a null restaurantRef, expansion is keyed by the position. For example, row 2
            // uses "2".
            val restaurantRef = restaurantAssignment.restaurantRef ?: position.toString()
            // Views are recycled, so old order rows are cleared before the group's rows are added
            // again.
            binding.llOrder.removeAllViews()
            restaurantAssignments.forEach { ra ->
                val itemBinding = LiConfirmedOrderPickupRestuarantBinding.inflate(
                    LayoutInflater.from(binding.root.context),
                    binding.llOrder, false
                )

                // Example: if the map holds "R1" -> ["A12"], the row for order A12 under R1 starts
                // expanded with the rule icon, and every other row starts collapsed with the plus
                // icon.
                val expand = expandOrdersMap[restaurantRef]?.contains(ra.order_ref) == true
                val icRes = if (expand) R.drawable.ic_baseline_horizontal_rule_24
                else R.drawable.ic_add

                itemBinding.tvOrderDetails.visibleOrGone(expand)
                itemBinding.llOrderMeals.visibleOrGone(expand)
                itemBinding.btnExpandFold.setImageResource(icRes)

                itemBinding.btnExpandFold.setOnClickListener {
                    // Reads the map at tap time rather than the captured expand, so repeated taps
                    // alternate open and closed.
                    val expandNew =
                        expandOrdersMap[restaurantRef]?.contains(ra.order_ref) != true
                    if (expandNew) {
                        // The first expansion under a key creates its list, and later expansions
                        // append to it.
                        val orders = expandOrdersMap[restaurantRef] ?: emptyList<String>().toArrayList()
                        orders.add(ra.order_ref)
                        expandOrdersMap[restaurantRef] = orders
                    } else {
                        expandOrdersMap[restaurantRef]?.remove(ra.order_ref)
                    }
                    itemBinding.btnExpandFold.setImageResource(
                        if (expandNew) R.drawable.ic_baseline_horizontal_rule_24
                        else R.drawable.ic_add
                    )
                    itemBinding.tvOrderDetails.visibleOrGone(expandNew)
                    itemBinding.llOrderMeals.visibleOrGone(expandNew)
                    // The views are updated directly above, and then the whole card rebinds from
                    // the map.
                    notifyItemChanged(position)
                }

                itemBinding.tvOrderNumber.text = ra.order_ref
                updateButtonStatus(
                    itemBinding.btnTogglePickup,
                    resources,
                    ra.agentCompletedAt.isNullOrEmpty().not()
                )
                itemBinding.btnTogglePickup.setOnClickListener {
                    listener?.onClickConfirmPickup(ra)
                }
                itemBinding.btnIssueReport.setOnClickListener {
                    listener?.onClickReportIssue(ra)
                }

                val orderStatusString = ra.getOrderStatusStringForPickup(resources)
                itemBinding.tvOrderStatus.text = orderStatusString
                // Clears the meals before adding them again, so a rebind does not add the same
                // meals twice.
                itemBinding.llOrderMeals.removeAllViews()
                ra.items.forEach { orderItem ->
                    val mealBinding =
                        LiConfirmedOrderPickupMealBinding.inflate(
                            LayoutInflater.from(itemBinding.root.context),
                            itemBinding.llOrderMeals,
                            false
                        )
                    mealBinding.tvMealName.text = orderItem.getNameForDisplay()
                    // A quantity of 3 shows as "x3".
                    mealBinding.tvMealCount.text = String.format("x%d", orderItem.quantity)
                    itemBinding.llOrderMeals.addView(mealBinding.root)
                }

                binding.llOrder.addView(itemBinding.root)
            }
        }

        /**
         * Two looks for the toggle. Picked up gives an outlined red background, the unconfirm text
         * and primary-colored text. Otherwise the button gets the default background, the confirm
         * text and white text.
         */
        private fun updateButtonStatus(
            button: CHOButton,
            resources: Resources,
            pickedUp: Boolean
        ) {
            button.setBackgroundResource(
                if (pickedUp) R.drawable.bg_red_round_outline_40dp
                else R.drawable.bg_round_default
            )
            button.setText(
                if (pickedUp) R.string.txt_unconfirm_pickup
                else R.string.txt_confirm_pickup
            )
            button.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    if (pickedUp) R.color.colorPrimary else android.R.color.white,
                    button.context.theme
                )
            )
        }
    }
}
