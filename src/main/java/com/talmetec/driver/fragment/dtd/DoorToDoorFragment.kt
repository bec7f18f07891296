/*
 * Drives a driver's door-to-door order screen, which shows an unconfirmed-orders list, a
 * confirmed-orders list or an empty state, along with a clock-in switch and a start-delivery
 * button. Repositories are injected in onCreate. initView wires the widgets and adapters, then
 * asks the fragment-scoped view model to load assignments. bindViewModel maps view-model LiveData
 * to panel visibility, dialogs, the location service and the delivery screen, and feeds both
 * adapters straight from repository LiveData. One-shot signals are cleared by posting false or
 * null once handled, and a successful return from the delivery screen triggers a refresh.
 */
package com.talmetec.driver.fragment.dtd

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.VolleyError
import com.talmetec.driver.R
import com.talmetec.driver.activity.DeliveryActivity
import com.talmetec.driver.activity.HomeViewModel
import com.talmetec.driver.activity.MapActivity
import com.talmetec.driver.activity.SendMessageActivity
import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.databinding.FragmentDoorToDoorBinding
import com.talmetec.driver.di.AssignmentRepository
import com.talmetec.driver.di.SettingsRepository
import com.talmetec.driver.di.UserRepository
import com.talmetec.driver.fragment.TalmetecAlertDialogFragment
import com.talmetec.driver.fragment.base.BaseViewModelFragment
import com.talmetec.driver.model.DeliveryAssignment
import com.talmetec.driver.model.RestaurantAssignment
import com.talmetec.driver.service.LocationService
import com.talmetec.driver.util.APIErrorUtils
import com.talmetec.driver.util.AnalyticsManager
import com.talmetec.driver.util.AppUtil
import com.talmetec.driver.util.DateUtil
import com.talmetec.driver.util.StringUtil
import com.talmetec.driver.util.ktext.gone
import com.talmetec.driver.util.ktext.stringValue
import com.talmetec.driver.util.ktext.viewBinding
import com.talmetec.driver.util.ktext.visible
import com.talmetec.driver.util.ktext.visibleOrGone
import java.util.Date
import javax.inject.Inject

/**
 * Also acts as the refresh listener, so onRefresh is the single entry point for pull-to-refresh,
 * the refresh icon and a successful delivery result.
 */
class DoorToDoorFragment : BaseViewModelFragment(R.layout.fragment_door_to_door),
    SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var assignmentRepository: AssignmentRepository

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Both adapters are created in initView; observers reach them with ?., so data emitted while
     * an adapter is still null is skipped.
     */
    private var unconfirmedOrdersAdapter: UnconfirmedOrdersAdapter? = null

    private var confirmedOrdersAdapter: ConfirmedOrdersAdapter? = null

    /**
     * Scoped to this fragment, while homeViewModel is shared with the host activity and carries
     * signals between screens.
     */
    override val viewModel: DoorToDoorViewModel by viewModels()

    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Usable only while the fragment's view exists; every binding access below runs from view
     * setup, observers or clicks.
     */
    private val binding by viewBinding(FragmentDoorToDoorBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit repositories are set before any
        // later lifecycle code reads them; reading one earlier would throw
        // UninitializedPropertyAccessException.
        TalmetecApplication.getInstance().appComponent.inject(this)

        super.onCreate(savedInstanceState)
    }

    // Init view ----------

    private fun setupPullToRefreshView(swipeRefreshLayout: SwipeRefreshLayout) {
        // Both swipe layouts share this handler, which differs from the refresh icon only in the
        // analytics event it sends.
        swipeRefreshLayout.setOnRefreshListener {
            analyticsManager.trackEvent("pulls to refresh order", null)
            onRefresh()
        }

        // The pull distance needed to trigger a refresh comes from a dimension resource converted
        // to whole pixels.
        swipeRefreshLayout.setDistanceToTriggerSync(
            swipeRefreshLayout.resources.getDimensionPixelOffset(R.dimen.dimen_250)
        )

        swipeRefreshLayout.setColorSchemeResources(
            R.color.colorPrimary,
            android.R.color.holo_green_dark,
            android.R.color.holo_orange_dark,
            android.R.color.holo_blue_dark
        )
    }

    override fun initView() {
        with(binding) {
            // The spinners these layouts show are never stopped here; the isProcessing observer
            // clears both of them.
            setupPullToRefreshView(binding.srlRefreshConfirmedOrders)
            setupPullToRefreshView(binding.srlRefreshUnconfirmedOrders)

            // The casts below assume each list's item animator is a SimpleItemAnimator. Turning
            // off change animations stops rows from cross-fading when the adapter reports an item
            // changed.
            unconfirmedOrdersAdapter = UnconfirmedOrdersAdapter(unconfirmedOrdersAdapterListener)
            rvUnconfirmedOrders.adapter = unconfirmedOrdersAdapter
            (rvUnconfirmedOrders.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false

            confirmedOrdersAdapter = ConfirmedOrdersAdapter(confirmedOrdersAdapterListener)
            rvConfirmedOrders.adapter = confirmedOrdersAdapter
            (rvConfirmedOrders.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // If app info asks to hide clocking, the switch is forced off and disabled. This
            // happens before the checked-change listener is attached, so the forced state is never
            // passed to changeClockState.
            if (settingsRepository.appInfo != null && settingsRepository.appInfo.isShouldHideClockInOut) {
                setClockedIn(false)
                swState.isEnabled = false
            } else {
                swState.isEnabled = true
            }

            tvRestaurantMap.setOnClickListener { onClickRestaurantMap() }

            ivRefresh.setOnClickListener {
                analyticsManager.buttonPress("order refresh", null)
                onRefresh()
            }

            // Every toggle made by the user goes to onClickState, which forwards it to the view
            // model with a context.
            swState.setOnCheckedChangeListener { _, isChecked -> onClickState(isChecked) }

            btnStartDelivery.setOnClickListener { showConfirmPickupFinishedDialog() }

            btnConfirmOrders.setOnClickListener { viewModel.confirmOrders() }

            // Falls back to an empty first name when there is no user, so the greeting still
            // formats.
            tvUserName.text =
                getString(
                    R.string.txt_hi_driver_name,
                    StringUtil.getFirstCharacterCapitalizedString(userRepository.user?.first_name ?: "")
                )

            // Loading starts only after the adapters and listeners exist, so the first results
            // have somewhere to go.
            viewModel.loadAssignments()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()

        with(viewModel) {
            // Each status shows at most one of the three panels. For example,
            // RECEIVING_ORDER_BUT_EMPTY shows the empty view with the clocked-in image and text,
            // while CONFIRMED_ORDER hides the empty view and the unconfirmed panel.
            pageStatus.observe(viewLifecycleOwner) {
                when (it) {
                    DoorToDoorViewModel.DtdPageStatus.NOT_RECEIVING_ORDER -> {
                        with(binding) {
                            clEmptyView.visible()
                            clConfirmedOrders.gone()
                            clUnconfirmedOrders.gone()
                            ivEmpty.setImageResource(R.drawable.ic_empty_orders)
                            tvEmptyDescription.text =
                                getString(R.string.txt_empty_orders_refresh_description)
                        }
                    }
                    DoorToDoorViewModel.DtdPageStatus.RECEIVING_ORDER_BUT_EMPTY -> {
                        with(binding) {
                            clEmptyView.visible()
                            clConfirmedOrders.gone()
                            clUnconfirmedOrders.gone()
                            ivEmpty.setImageResource(R.drawable.ic_empty_orders_but_receive)
                            tvEmptyDescription.text =
                                getString(R.string.txt_empty_orders_refresh_description_when_clocked_in)
                        }
                    }
                    DoorToDoorViewModel.DtdPageStatus.UNCONFIRMED_ORDER -> {
                        with(binding) {
                            clEmptyView.gone()
                            clConfirmedOrders.gone()
                            clUnconfirmedOrders.visible()
                        }
                    }
                    DoorToDoorViewModel.DtdPageStatus.CONFIRMED_ORDER -> {
                        with(binding) {
                            clEmptyView.gone()
                            clConfirmedOrders.visible()
                            clUnconfirmedOrders.gone()
                        }
                    }
                    else -> {
                        with(binding) {
                            clEmptyView.gone()
                            clConfirmedOrders.gone()
                            clUnconfirmedOrders.gone()
                        }
                    }
                }

                // The order-count badge is dark when there is no status or the driver is not
                // receiving orders; every other status uses the accent color.
                val colorResId =
                    if (it == DoorToDoorViewModel.DtdPageStatus.NONE
                        || it == DoorToDoorViewModel.DtdPageStatus.NOT_RECEIVING_ORDER
                    ) {
                        R.color.dark_text
                    } else {
                        R.color.color_15D0C5
                    }

                binding.tvOrderCount.setBackgroundColor(
                    ResourcesCompat.getColor(resources, colorResId, context?.theme)
                )
            }

            // Any change, including the start of processing, stops both swipe spinners, so only
            // the progress bar shows activity.
            isProcessing().observe(viewLifecycleOwner) {
                binding.progressBar.visibleOrGone(it)
                binding.srlRefreshUnconfirmedOrders.isRefreshing = false
                binding.srlRefreshConfirmedOrders.isRefreshing = false
            }

            errorMessage.observe(viewLifecycleOwner) {
                // The message is turned into text against this fragment's resources; it may be
                // null.
                showErrorNotificationBar(it?.stringValue(resources))
            }

            showNeedActiveAlertDialog.observe(viewLifecycleOwner) {
                // Shown on every emission, whatever value is emitted.
                AppUtil.showSimpleAlertDialog(activity, getString(R.string.txt_need_active))
            }

            clockedIn.observe(viewLifecycleOwner) { setClockedIn(it) }

            // Treated as a one-shot flag. Posting false after starting the service means a view
            // recreated later gets false and does not start it again; the posted false reaches
            // this observer later and is ignored.
            startUploadingLocationService.observe(viewLifecycleOwner) {
                if (it == true) {
                    this@DoorToDoorFragment.startUploadingLocationService()
                    startUploadingLocationService.postValue(false)
                }
            }

            title.observe(viewLifecycleOwner) { binding.tvOrderCount.text = it }

            updateRefreshTime.observe(viewLifecycleOwner) { this@DoorToDoorFragment.updateLastUpdatedText(it) }

            updateDeliveryStartButtonTitle.observe(viewLifecycleOwner) {
                // The emitted value is ignored; the label is recomputed from the repository.
                updateStartDeliveryButton()
            }

            // Each emission opens the delivery screen, and this signal is not reset here.
            startDelivery.observe(viewLifecycleOwner) { this@DoorToDoorFragment.startDelivery() }

            showStartDeliveryButton.observe(viewLifecycleOwner) {
                binding.btnStartDelivery.visibleOrGone(it)
            }

            showNotMovingDialog.observe(viewLifecycleOwner) {
                if (it == true) {
                    this@DoorToDoorFragment.showNotMovingDialog()
                    showNotMovingDialog.postValue(false)
                }
            }

            // Only a non-empty list opens the dialog; posting null afterwards keeps a recreated
            // view from showing it again.
            showNewOrdersArrivedDialog.observe(viewLifecycleOwner) {
                if (it != null && it.isNotEmpty()) {
                    this@DoorToDoorFragment.showNewOrdersArriveDialog(it)
                    showNewOrdersArrivedDialog.postValue(null)
                }
            }

            confirmUnconfirmPickup.observe(viewLifecycleOwner) {
                // Refreshes the single restaurant assignment whose pickup state changed, without
                // resetting the confirmed list.
                confirmedOrdersAdapter?.updatedRestaurantAssignment(it)
            }
        }

        with(homeViewModel) {
            // Another screen can ask this page to reload its assignments through the shared
            // activity view model.
            reloadDtdPageForAcceptNewOrdersOnConfirmOrdersStatus.observe(viewLifecycleOwner) {
                viewModel.loadAssignments()
            }

            declinedOrderNumber.observe(viewLifecycleOwner) {
                // A decline made elsewhere, for example in the reason dialog, reaches this page's
                // view model as an order number.
                viewModel.orderDeclined(it)
            }
        }

        // The lists are fed from the repository, not from the view model, so any change to
        // repository data redraws them.
        assignmentRepository.deliveryAssignmentsLiveData.observe(viewLifecycleOwner) {
            unconfirmedOrdersAdapter?.updateData(it)
        }

        assignmentRepository.restaurantEntriesLiveData.observe(viewLifecycleOwner) {
            // Only the map's values are passed on, in the map's iteration order.
            confirmedOrdersAdapter?.updateData(it.map { entry -> entry.value })
        }
    }

    // ------- UI Operations ----------

    override fun onRefresh() {
        // Refresh work is left to the view model; its processing state later stops the swipe
        // spinners.
        viewModel.refresh()
    }

    private fun updateStartDeliveryButton() {
        // With no restaurant entries, or with all of them started, the label reads start delivery.
        // If at least one entry is not yet started, it asks the driver to confirm.
        if (assignmentRepository.restaurantEntries.isNotEmpty()) {
            if (assignmentRepository.allRestaurantAssignmentsStarted()) {
                binding.btnStartDelivery.setText(R.string.txt_start_delivery)
            } else {
                binding.btnStartDelivery.setText(R.string.txt_press_to_confirm)
            }
        } else {
            binding.btnStartDelivery.setText(R.string.txt_start_delivery)
        }
    }

    /**
     * Listeners match the button titles by position: index 0 (No) does nothing, and index 1 (Yes)
     * asks the view model to start delivery.
     */
    private fun showConfirmPickupFinishedDialog() {
        val listeners = ArrayList<View.OnClickListener>()

        listeners.add(View.OnClickListener {
            // do nothing
        })

        listeners.add(View.OnClickListener {
            // Skipped if the fragment has no context when the button is pressed.
            context?.let { viewModel.onClickStartDelivery(it) }
        })

        TalmetecAlertDialogFragment.Builder(requireActivity())
            .setType(TalmetecAlertDialogFragment.AlertDialogType.ONLY_MESSAGE)
            .setTitle(R.string.txt_pick_up)
            .setMessage(getString(R.string.txt_have_pick_up_all))
            .setMessageContentGravity(Gravity.CENTER_HORIZONTAL)
            .setButtonTitles(getString(R.string.txt_no), getString(R.string.txt_yes))
            .setButtonTextColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary), Color.WHITE)
            .setButtonBackgrounds(R.drawable.bg_red_round_outline_40dp, R.drawable.bg_round_default)
            .setButtonsOrientation(LinearLayout.HORIZONTAL)
            .setButtonClickListeners(listeners)
            .show()
    }

    /**
     * From Android O onward a background start must use startForegroundService, and the started
     * service must then call startForeground promptly.
     */
    private fun startUploadingLocationService() {
        if (activity == null) return

        val serviceIntent = Intent(activity, LocationService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity?.startForegroundService(serviceIntent)
        } else {
            activity?.startService(serviceIntent)
        }
    }

    private fun onClickRestaurantMap() {
        // Returns early when the fragment is detached, so startActivity is not called without a
        // host.
        if (activity == null) return

        analyticsManager.buttonPress("Order Map", null)
        startActivity(Intent(activity, MapActivity::class.java))
    }

    private fun onClickState(isChecked: Boolean) {
        // A null context means the fragment is detached, and the toggle is not forwarded.
        val activityContext = context ?: return
        viewModel.changeClockState(activityContext, isChecked)
    }

    /**
     * The first button (Decline) logs the order reference and moves on to reason selection; the
     * second (Never mind) only closes the dialog.
     */
    private fun showDeclineAlertDialog(deliveryAssignment: DeliveryAssignment) {
        val listeners = ArrayList<View.OnClickListener>()

        listeners.add(View.OnClickListener {
            val params = HashMap<String, String>()
            params.put("order_number", deliveryAssignment.order_ref)
            analyticsManager.trackEvent("decline order", params)
            showDeclineReasonSelectionDialog(deliveryAssignment)
        })

        listeners.add(View.OnClickListener {})

        // If no user is loaded, the warning shows a rate of 100.
        val acceptanceRate = userRepository.user?.acceptanceRate ?: 100

        TalmetecAlertDialogFragment.Builder(requireActivity())
            .setType(TalmetecAlertDialogFragment.AlertDialogType.CONFIRMATION_ALERT)
            .setTitle(R.string.txt_acceptance_rate)
            .setMessage(getString(R.string.txt_acceptance_rate_warning_message, acceptanceRate))
            .setMessageContentGravity(Gravity.CENTER_HORIZONTAL)
            .setButtonTitles(getString(R.string.txt_decline), getString(R.string.txt_never_mind))
            .setButtonTextColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary), Color.WHITE)
            .setButtonBackgrounds(R.drawable.bg_red_round_outline_40dp, R.drawable.bg_round_default)
            .setButtonsOrientation(LinearLayout.HORIZONTAL)
            .setButtonClickListeners(listeners)
            .show()
    }

    private fun showDeclineReasonSelectionDialog(deliveryAssignment: DeliveryAssignment) {
        // Reasons are fetched only while the cached list is empty. On success the dialog opens if
        // an activity is still attached, and on failure the Volley error becomes an error bar.
        if (assignmentRepository.declineReasons.isEmpty()) {
            assignmentRepository.loadDeclineReasons()
                .then {
                    activity?.let { context ->
                        OrderDeclineReasonDialogFragment.show(deliveryAssignment, context)
                    }
                }
                .fail {
                    showErrorNotificationBar(APIErrorUtils.getMessageForVolleyError(it as VolleyError))
                }
        } else {
            // Reasons are already cached, so the dialog opens at once.
            activity?.let { context ->
                OrderDeclineReasonDialogFragment.show(deliveryAssignment, context)
            }
        }
    }

    private fun navigateRestaurant(restaurantAssignment: RestaurantAssignment) {
        analyticsManager.trackEvent("navigates to restaurant", null)
        // Starts map navigation to the restaurant's coordinates, using its navigation address.
        AppUtil.openMapWithNavigation(restaurantAssignment.latitude, restaurantAssignment.longitude, restaurantAssignment.navigation_address, activity)
    }

    private fun startDelivery() {
        if (activity == null) return

        // The schedule timer is stopped before the delivery screen opens.
        viewModel.stopScheduleTimer()

        // Request code 1300 is matched in onActivityResult to refresh when the delivery screen
        // returns OK.
        startActivityForResult(Intent(activity, DeliveryActivity::class.java), 1300)
    }

    private fun showNotMovingDialog() {
        TalmetecAlertDialogFragment.Builder(requireActivity())
            .setType(TalmetecAlertDialogFragment.AlertDialogType.ONLY_MESSAGE)
            .setTitle(R.string.txt_can_we_help)
            .setMessage(getString(R.string.txt_gps_not_moved))
            .setButtonTitles(getString(R.string.txt_ok))
            .setButtonTextColors(Color.WHITE)
            .setButtonBackgrounds(R.drawable.bg_round_default)
            .show()
    }

    private fun showNewOrdersArriveDialog(deliveryAssignments: List<DeliveryAssignment>) {
        // The list is posted to the activity-scoped view model before the dialog is shown, so the
        // dialog's host activity can reach it.
        homeViewModel.newArrivedOrders.postValue(deliveryAssignments)

        activity?.let {
            NewOrdersArrivedDialogFragment.show(it)
        }
    }

    // Activity Result -------------------

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for request code 1300 refreshes; cancellations and other requests are
        // ignored.
        if (requestCode == 1300 && resultCode == Activity.RESULT_OK) {
            onRefresh()
        }
    }

    // UI ---------

    private fun updateLastUpdatedText(time: Date) {
        // Shows the refresh time with DateUtil's timestamp format.
        binding.tvLastUpdated.text =
            getString(R.string.txt_last_refreshed, DateUtil.formattedTimestampString(time))
    }

    private fun setClockedIn(clockedIn: Boolean) {
        binding.swState.setButtonCheckState(clockedIn, true)
    }

    // ----------- Listeners -------------

    // Listener of unconfirmed orders
    private val unconfirmedOrdersAdapterListener = object : UnconfirmedOrdersAdapterListener {
        // The decline button opens the acceptance-rate warning before any decline is sent.
        override fun onClickDecline(deliveryAssignment: DeliveryAssignment) {
            showDeclineAlertDialog(deliveryAssignment)
        }

        override fun onClickViewRoute(deliveryAssignment: DeliveryAssignment) {
            // Only the first restaurant of the order is navigated to; an order with no restaurants
            // does nothing.
            deliveryAssignment.restaurantAssignments.firstOrNull()?.let {
                navigateRestaurant(it)
            }
        }

        override fun onDeclineOrderOutOfCountTimeFinished(deliveryAssignment: DeliveryAssignment) {
            // When a row's countdown runs out, the view model declines the order.
            viewModel.declineOrderForCountDownTimeFinished(deliveryAssignment)
        }
    }

    // Listener of confirmed order
    private val confirmedOrdersAdapterListener = object : ConfirmedOrdersAdapterListener {
        override fun onClickNavigate(restaurantAssignment: RestaurantAssignment) {
            // Uses the same navigation helper and analytics event as the unconfirmed list.
            navigateRestaurant(restaurantAssignment)
        }

        // Calls only when the host activity is a SendMessageActivity; with any other host the tap
        // does nothing.
        override fun onClickCall(restaurantAssignment: RestaurantAssignment) {
            (activity as? SendMessageActivity)?.callPhone(restaurantAssignment.contact.phone)
        }

        override fun onClickReportIssue(restaurantAssignment: RestaurantAssignment) {
            activity?.let {
                // The report dialog needs an attached activity, so it is skipped while detached.
                DtdReportIssueDialogFragment.show(restaurantAssignment, it)
            }
        }

        override fun onClickConfirmPickup(restaurantAssignment: RestaurantAssignment) {
            // The view model toggles pickup confirmation, and the change returns through
            // confirmUnconfirmPickup to update the adapter row.
            viewModel.confirmUnconfirmPickup(restaurantAssignment)
        }
    }
}
