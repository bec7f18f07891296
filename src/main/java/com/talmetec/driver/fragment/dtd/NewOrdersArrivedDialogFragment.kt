/*
 * A dialog that lists the orders held in the activity-scoped HomeViewModel and lets the driver
 * confirm them all at once, decline one, or navigate to one. It observes newArrivedOrders to
 * refresh the count in the title and the adapter, and it closes once that list is null or empty.
 * Confirming disables the button and chains two requests; a failure in either re-enables the
 * button and shows a toast. A decline goes through an acceptance-rate warning and then a reason
 * dialog. It also happens on its own when an order's countdown ends while the order is still
 * unconfirmed.
 */
package com.talmetec.driver.fragment.dtd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.android.volley.VolleyError
import com.talmetec.driver.R
import com.talmetec.driver.activity.HomeViewModel
import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.databinding.DialogFragmentNewOrdersArrivedBinding
import com.talmetec.driver.di.AssignmentRepository
import com.talmetec.driver.di.SettingsRepository
import com.talmetec.driver.di.UserRepository
import com.talmetec.driver.fragment.base.BaseDialogFragment
import com.talmetec.driver.model.DeliveryAssignment
import com.talmetec.driver.util.APIErrorUtils
import com.talmetec.driver.util.AnalyticsManager
import com.talmetec.driver.util.AppUtil
import com.talmetec.driver.util.SimplePreferences
import javax.inject.Inject

/**
 * Lists the orders that arrived while the confirmed list was showing (HomeViewModel.newArrivedOrders).
 * Confirming accepts them and starts their pickups, as the page's own confirm does, then asks the
 * door-to-door page to reload.
 */
class NewOrdersArrivedDialogFragment : BaseDialogFragment() {
    /**
     * _binding is non-null only between onCreateView and onDestroyView. The binding getter throws
     * outside that window, so callbacks that may arrive late must read _binding, as showError
     * does.
     */
    private var _binding: DialogFragmentNewOrdersArrivedBinding? = null
    private val binding get() = _binding!!

    companion object {
        /**
         * Creates a new dialog with no arguments on each call, because all of its data comes from
         * the shared HomeViewModel.
         */
        fun show(activity: FragmentActivity) {
            NewOrdersArrivedDialogFragment().show(activity.supportFragmentManager, "New orders arrived")
        }
    }

    @Inject
    lateinit var assignmentRepository: AssignmentRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var simplePreferences: SimplePreferences

    /**
     * Scoped to the host activity, so this dialog reads the same HomeViewModel instance and
     * LiveData as other fragments of that activity.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before any view callback or listener reads the lateinit
        // fields.
        TalmetecApplication.getInstance().appComponent.inject(this)
        animationDirection = AnimationDirection.NONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentNewOrdersArrivedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newOrdersListener is a property set during construction, so it already exists here even
        // though it is declared further down.
        val adapter = UnconfirmedOrdersAdapter(newOrdersListener)
        binding.rvNewOrders.adapter = adapter
        binding.tvDescription.setText(R.string.txt_new_orders_arrived_description)
        binding.btnConfirmOrders.setOnClickListener { confirmOrders() }

        // Observing with viewLifecycleOwner stops updates after onDestroyView, so binding is valid
        // inside this block.
        homeViewModel.newArrivedOrders.observe(viewLifecycleOwner) { orders ->
            // Once every new order is declined there is nothing left to confirm.
            if (orders.isNullOrEmpty()) {
                dismissAllowingStateLoss()
            } else {
                // The count selects the plural form and is also the format argument. For example,
                // three orders give the "3" form with 3 filled in.
                binding.tvTitle.text =
                    resources.getQuantityString(R.plurals.have_multiple_new_orders, orders.size, orders.size)
                adapter.updateData(orders)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun confirmOrders() {
        // Reads the latest LiveData value, so the orders confirmed are the ones present at tap
        // time. A null value does nothing and leaves the button enabled.
        val orders = homeViewModel.newArrivedOrders.value ?: return
        // Only restaurant assignments whose delivery_state is "unstarted" are started later. For
        // example, two orders with three assignments, one of which is already started, send two
        // assignments.
        val restaurantAssignments = orders.flatMap { it.restaurantAssignments }
            .filter { it.delivery_state == "unstarted" }
        // Disabled to block a second submit while the requests run. showError turns it back on.
        binding.btnConfirmOrders.isEnabled = false
        // The integerId of every order is sent in one accept call, and pickups are started only
        // after that call succeeds.
        assignmentRepository.acceptOrders(orders.map { it.integerId })
            .then {
                // When nothing is unstarted, the second request is skipped and success is reported
                // at once.
                if (restaurantAssignments.isEmpty()) {
                    onOrdersConfirmed()
                } else {
                    assignmentRepository.updateRestaurantAssignments(restaurantAssignments, "agent_start")
                        .then { onOrdersConfirmed() }
                        .fail { showError(it) }
                }
            }
            .fail { showError(it) }
    }

    private fun onOrdersConfirmed() {
        // Fires the HomeViewModel event before closing. dismissAllowingStateLoss lets the dialog
        // close even after the activity has saved its state.
        homeViewModel.reloadDtdPageForAcceptNewOrdersOnConfirmOrdersStatus.call()
        dismissAllowingStateLoss()
    }

    private fun showError(error: Any?) {
        // Uses _binding because a request can fail after the view is gone. In that case only the
        // toast is shown.
        _binding?.btnConfirmOrders?.isEnabled = true
        // Errors that are not a VolleyError reach the message helper as null.
        Toast.makeText(context, APIErrorUtils.getMessageForVolleyError(error as? VolleyError), Toast.LENGTH_SHORT).show()
    }

    private fun showDeclineReasons(deliveryAssignment: DeliveryAssignment) {
        // The activity is captured before the asynchronous load so that the reason dialog opens on
        // the same activity. A detached fragment returns here.
        val activity = activity ?: return
        // Reasons that are already loaded are reused. Otherwise they are loaded first, and the
        // dialog opens only if the load succeeds.
        if (assignmentRepository.declineReasons.isNotEmpty()) {
            OrderDeclineReasonDialogFragment.show(deliveryAssignment, activity)
            return
        }
        assignmentRepository.loadDeclineReasons()
            .then { OrderDeclineReasonDialogFragment.show(deliveryAssignment, activity) }
            .fail { showError(it) }
    }

    private val newOrdersListener = object : UnconfirmedOrdersAdapterListener {
        override fun onClickDecline(assignment: DeliveryAssignment) {
            // Falls back to 100 when there is no user or no rate, so the warning always has a
            // number to show.
            val acceptanceRate = userRepository.user?.acceptanceRate ?: 100
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.txt_acceptance_rate)
                .setMessage(getString(R.string.txt_acceptance_rate_warning_message, acceptanceRate))
                .setPositiveButton(R.string.txt_decline) { _, _ -> showDeclineReasons(assignment) }
                .setNegativeButton(R.string.txt_never_mind, null)
                .show()
        }

        override fun onClickViewRoute(assignment: DeliveryAssignment) {
            // Navigates only to the first restaurant assignment. An order with none does nothing.
            assignment.restaurantAssignments.firstOrNull()?.let {
                AppUtil.openMapWithNavigation(it.latitude, it.longitude, it.navigation_address, activity)
            }
        }

        override fun onDeclineOrderOutOfCountTimeFinished(assignment: DeliveryAssignment) {
            // An order confirmed since is kept; one still unconfirmed is declined with the
            // time-out reason that the app config names.
            if (assignmentRepository.isOrderConfirmed(assignment.order_ref)) return
            // Needs the reasons already loaded and a matching code in the app config. If the
            // reasons list is empty or no code matches, the order is left undeclined.
            val reason = assignmentRepository.declineReasons
                .firstOrNull { it.code == settingsRepository.appInfo?.timeOutRejectReasonCode }
                ?: return
            // On success the order is removed from the HomeViewModel, its stored accept time is
            // cleared, a time-out message is posted and the event is tracked.
            assignmentRepository.declineDeliveryAssignment(assignment.id, reason, "")
                .then {
                    homeViewModel.declineOrder(assignment.order_ref)
                    simplePreferences.removeOrderAcceptTimeInMilliseconds(assignment.order_ref)
                    homeViewModel.successMessage.postValue(R.string.txt_order_declined_timeout)
                    AnalyticsManager.trackOrderDeclinedEvent(assignment.order_ref, reason)
                }
        }
    }
}
