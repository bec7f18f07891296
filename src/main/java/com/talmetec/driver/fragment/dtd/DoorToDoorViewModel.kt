/*
 * Runs the door-to-door delivery screen for a driver. It loads assignments from the assignment
 * repository, works out a page status and title from the clock-in state and assignment progress,
 * and publishes the results through LiveData fields that the view observes. A load sets the
 * processing flag, and then updatingPageStatus recomputes the status, title, refresh time and
 * start-delivery button. Between loads, a 60-second ticker in viewModelScope polls for changes.
 * Clocking in or out, accepting orders, confirming pickups and starting delivery each chain
 * repository promises, read the last known device location where needed, and report failures as
 * error messages or dialogs. Most results are sent with postValue, so observers see them only
 * after the main thread dispatches them.
 */
package com.talmetec.driver.fragment.dtd

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import androidx.annotation.PluralsRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.volley.VolleyError
import com.talmetec.driver.R
import com.talmetec.driver.api.response.BaseResponse
import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.di.AssignmentRepository
import com.talmetec.driver.di.Repository
import com.talmetec.driver.di.SettingsRepository
import com.talmetec.driver.model.DeliveryAssignment
import com.talmetec.driver.model.DeliveryAssignmentDifference
import com.talmetec.driver.model.RestaurantAssignment
import com.talmetec.driver.service.LocationService
import com.talmetec.driver.util.APIErrorUtils
import com.talmetec.driver.util.AnalyticsManager
import com.talmetec.driver.util.DateUtil
import com.talmetec.driver.util.DriverNotificationManager
import com.talmetec.driver.util.SimplePreferences
import com.talmetec.driver.util.SingleLiveEvent
import com.talmetec.driver.viewModels.BaseViewModel
import com.google.android.gms.location.LocationServices
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Dependencies are injected into fields in init, so no repository field may be used before that
 * call returns.
 */
class DoorToDoorViewModel(application: Application) : BaseViewModel(application) {
    /**
     * These are the screen states chosen by updatingPageStatus. NONE is only the starting value of
     * pageStatus, because that method always picks one of the other four.
     */
    enum class DtdPageStatus {
        NOT_RECEIVING_ORDER, RECEIVING_ORDER_BUT_EMPTY, UNCONFIRMED_ORDER, CONFIRMED_ORDER, NONE
    }

    /**
     * Set by appComponent.inject in init. Each lateinit field throws if it is read before that
     * runs.
     */
    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var assignmentRepository: AssignmentRepository

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var simplePreferences: SimplePreferences

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var driverNotificationManager: DriverNotificationManager

    /**
     * Set while loadAssignments waits on the repository. Until the promise settles, on success or
     * failure, a second load and a clock switch change are both ignored.
     */
    private var isRefreshing = false

    /**
     * Backs isAssignmentChangedContainerHidden. It starts false until the first load posts a
     * value.
     */
    private val shouldHideAssignmentChangedContainer = MutableLiveData(false)
    private val _assignmentChangedMessage = MutableLiveData<String?>(null)

    /**
     * Holds the ticker job from scheduleTimer, so a new schedule or stopScheduleTimer can cancel
     * the previous one.
     */
    private var timer: Job? = null

    /**
     * Read back through .value by refresh and checkRefresh. Writes use postValue, so that value
     * can lag behind a status posted moments earlier.
     */
    val pageStatus = MutableLiveData(DtdPageStatus.NONE)

    val clockedIn = SingleLiveEvent<Boolean>()
    val startUploadingLocationService = MutableLiveData<Boolean>()
    val showNeedActiveAlertDialog = SingleLiveEvent<Void?>()

    val updateRefreshTime = MutableLiveData(Date())
    val updateDeliveryStartButtonTitle = MutableLiveData<Void?>()

    val title = MutableLiveData("")
    val startDelivery = SingleLiveEvent<Void?>()
    val showStartDeliveryButton = MutableLiveData<Boolean>()
    val showNotMovingDialog = MutableLiveData<Boolean>()

    /**
     * Posted with only the newly added assignments when a poll finds new orders while the page is
     * in CONFIRMED_ORDER.
     */
    val showNewOrdersArrivedDialog = MutableLiveData<List<DeliveryAssignment>>()

    val confirmUnconfirmPickup = SingleLiveEvent<RestaurantAssignment>()

    val isAssignmentChangedContainerHidden: LiveData<Boolean>
        get() = shouldHideAssignmentChangedContainer

    val assignmentChangedMessage: LiveData<String?>
        get() = _assignmentChangedMessage

    init {
        // Injection must come first, because every later step uses the injected fields.
        getTalmetecApplication().appComponent.inject(this)

        showStartDeliveryButton.postValue(false)

        // Decline reasons are loaded only when injection actually set the repository.
        // declineOrderForCountDownTimeFinished depends on these reasons being cached.
        if (this::assignmentRepository.isInitialized) {
            assignmentRepository.loadDeclineReasons()
        }
    }

    /**
     * Fetches assignments, recomputes the page status and publishes the change info. Passing true
     * for refreshScheduleTimer restarts the 60-second poll from now. Passing false leaves any
     * running timer as it is, which is what refresh and the reloads after driver actions do.
     */
    fun loadAssignments(refreshScheduleTimer: Boolean = true) {
        if (isRefreshing)
            return

        isRefreshing = true
        isProcessing().postValue(true)

        assignmentRepository
            .assignmentsInfo
            .then { assignmentsDifference: DeliveryAssignmentDifference? ->
                isProcessing().postValue(false)
                // The status is recomputed before the difference is published, so the title and
                // the changed-assignments container update from the same repository state.
                updatingPageStatus()

                handleAssignmentsUpdated(assignmentsDifference!!)

                isRefreshing = false

                if (refreshScheduleTimer) {
                    scheduleTimer()
                }

                // If the server already reports the delivery as started, the view is sent straight
                // to the delivery flow.
                if (assignmentRepository.isDeliveryAlreadyStarted()) {
                    startDelivery.call()
                }
                return@then null
            }
            .fail { e: VolleyError? ->
                updatingPageStatus()

                if (refreshScheduleTimer) {
                    scheduleTimer()
                }

                isProcessing().postValue(false)

                val message = APIErrorUtils.getMessageForVolleyError(e)
                getErrorMessage().postValue(message)

                isRefreshing = false
                return@fail null
            }
    }

    /**
     * Works out the clock state from agent info and maps it to a page status and title. Example:
     * an active agent in state "clocked_in" with five delivery assignments, not all of whose
     * restaurant assignments have started, gives UNCONFIRMED_ORDER and the
     * have_multiple_new_orders plural for 5. With no assignments it gives
     * RECEIVING_ORDER_BUT_EMPTY.
     */
    private fun updatingPageStatus() {
        var clockState = false

        // The clock state stays false when app info says to hide clock in/out, or when agent info
        // is missing. That leads to NOT_RECEIVING_ORDER below.
        if ((settingsRepository.appInfo == null || (settingsRepository.appInfo != null && !settingsRepository.appInfo.isShouldHideClockInOut)) && assignmentRepository.agentInfo != null) {
            val state = assignmentRepository.agentInfo.state

            // An inactive agent gets the need-active alert whatever its state, and is treated as
            // not clocked in.
            if (assignmentRepository.agentInfo.isStatusActive) {
                if (state != null && state == "clocked_in") {
                    clockState = true
                    // Being clocked in also asks the view to start uploading location.
                    startUploadingLocationService.postValue(true)
                }
            } else {
                showNeedActiveAlertDialog.call()
            }
        }

        clockedIn.postValue(clockState)

        val status = if (clockState) {
            // An empty list takes priority over restaurant progress, so RECEIVING_ORDER_BUT_EMPTY
            // is checked first.
            if (assignmentRepository.deliveryAssignments.isEmpty()) {
                DtdPageStatus.RECEIVING_ORDER_BUT_EMPTY
            } else if (assignmentRepository.allRestaurantAssignmentsStarted()) {
                DtdPageStatus.CONFIRMED_ORDER
            } else {
                DtdPageStatus.UNCONFIRMED_ORDER
            }
        } else {
            DtdPageStatus.NOT_RECEIVING_ORDER
        }

        pageStatus.postValue(status)

        when (status) {
            DtdPageStatus.NOT_RECEIVING_ORDER -> title.postValue(getTalmetecApplication().getString(R.string.txt_not_receiving_order))
            DtdPageStatus.RECEIVING_ORDER_BUT_EMPTY -> title.postValue(getTalmetecApplication().getString(R.string.txt_receiving_order))
            DtdPageStatus.UNCONFIRMED_ORDER -> {
                // This counts delivery assignments, while CONFIRMED_ORDER counts restaurant
                // entries. With 4 drop-offs from 2 restaurants, the two titles would use 4 and 2.
                val count = assignmentRepository.deliveryAssignments.size
                title.postValue(
                    getTalmetecApplication().resources.getQuantityString(
                        R.plurals.have_multiple_new_orders,
                        count,
                        count
                    )
                )
            }
            DtdPageStatus.CONFIRMED_ORDER -> {
                // Counts the keys in restaurantEntries, not the assignments listed under them.
                val count = assignmentRepository.restaurantEntries.size
                title.postValue(
                    getTalmetecApplication().resources.getQuantityString(
                        R.plurals.have_restaurants_for_pickup,
                        count,
                        count
                    )
                )
            }
            DtdPageStatus.NONE -> title.postValue("")
        }

        // Every recompute stamps the refresh time and asks for the start-button title to be
        // redrawn.
        updateRefreshTime.postValue(Date())
        updateDeliveryStartButtonTitle.postValue(null)

        checkStartDeliveryButtonVisibility()
    }

    /**
     * In CONFIRMED_ORDER, only a change check runs. That check either reloads or shows the
     * new-orders dialog. Other states do a full load without resetting the poll timer.
     */
    fun refresh() {
        if (pageStatus.value == DtdPageStatus.CONFIRMED_ORDER)
            checkRefresh()
        else {
            loadAssignments(false)
        }
    }

    /**
     * Cancels any earlier ticker before starting a new one, so this field drives at most one poll.
     * The job lives in viewModelScope, so it also stops when the ViewModel is cleared. Both ticker
     * arguments get the same 60-second value.
     */
    private fun scheduleTimer() {
        timer?.cancel()
        timer = DateUtil.tickerFlow(ASSIGNMENT_REFRESH_TIME, ASSIGNMENT_REFRESH_TIME)
            .onEach {
                checkRefresh()
            }.launchIn(viewModelScope)
    }

    fun stopScheduleTimer() {
        timer?.cancel()
    }

    /**
     * Asks the repository whether assignments changed since the last load. If they changed on a
     * confirmed page and orders were added, the new-orders dialog is shown. Any other change does
     * a full load that restarts the timer. In both cases a local badge broadcast is sent. With no
     * change, a confirmed page still reloads without resetting the timer, and other pages only
     * update the refresh time.
     */
    private fun checkRefresh() {
        isProcessing().postValue(true)

        assignmentRepository
            .checkDeliveryAssignmentsChanged()
            .then { assignmentsDifference: DeliveryAssignmentDifference? ->
                isProcessing().postValue(false)
                if (assignmentsDifference!!.assignmentsHaveChanged) {
                    if (pageStatus.value == DtdPageStatus.CONFIRMED_ORDER && assignmentsDifference.addedDeliveryAssignments.isNotEmpty()) {
                        showNewOrdersArrivedDialog.postValue(assignmentsDifference.addedDeliveryAssignments)
                    } else {
                        loadAssignments(true)
                    }
                    // The action and extra names are plain strings that receivers must match
                    // exactly.
                    val badge = Intent("ACTION_DOOR_TO_DOOR_BADGE")
                    badge.putExtra("ACTION_DOOR_TO_DOOR_BADGE_VISIBILE_EXTRA", true)
                    LocalBroadcastManager.getInstance(getTalmetecApplication()).sendBroadcast(badge)
                } else {
                    if (pageStatus.value == DtdPageStatus.CONFIRMED_ORDER) {
                        loadAssignments(false)
                    }
                    updateRefreshTime.postValue(Date())
                }
                return@then null
            }
            .fail { _: VolleyError? ->
                isProcessing().postValue(false)
                return@fail null
            }
    }

    /**
     * Asks the driver to confirm the switch change, where isChecked is the new switch position.
     * Cancel posts !isChecked to clockedIn, which puts the switch back. Nothing happens while a
     * load is in progress.
     */
    fun changeClockState(context: Context, isChecked: Boolean) {
        if (isRefreshing)
            return

        AlertDialog.Builder(context)
            .setMessage(getTalmetecApplication().getString(if (!isChecked) R.string.txt_clock_out_title else R.string.txt_clock_in_title))
            .setCancelable(false)
            .setPositiveButton(getTalmetecApplication().getString(R.string.txt_yes)) { _: DialogInterface?, _: Int ->
                if (!isChecked) {
                    updateDriverClockInOutStatus(context, false)
                } else {
                    isProcessing().postValue(true)

                    // Before clocking in, user info is fetched again so the active check below
                    // uses current agent data.
                    assignmentRepository
                        .userInfo
                        .then { _: Any? ->
                            isProcessing().postValue(false)

                            if (assignmentRepository.agentInfo.isStatusActive) {
                                updateDriverClockInOutStatus(context, true)
                            } else {
                                clockedIn.postValue(false)
                                showNeedActiveAlertDialog.call()
                            }
                            return@then null
                        }
                        .fail { e: VolleyError? ->
                            isProcessing().postValue(false)
                            // The driver stays clocked out, so the switch goes back to off.
                            clockedIn.postValue(false)
                            getErrorMessage().postValue(APIErrorUtils.getMessageForVolleyError(e))
                            return@fail null
                        }
                }
            }
            .setNegativeButton(getTalmetecApplication().getString(R.string.txt_cancel)) { dialog: DialogInterface, _: Int ->
                clockedIn.postValue(!isChecked)
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Records the analytics event, then reads the last known fused location. Success, failure and
     * cancellation all continue to updateTimeEntries, so the time entry is sent even without a
     * location. Success can still pass null when the provider has no cached fix.
     */
    @SuppressLint("MissingPermission")
    internal fun updateDriverClockInOutStatus(context: Context, isChecked: Boolean) {
        analyticsManager.trackEvent(if (isChecked) "goes online" else "goes offline", null)

        val locationClient = LocationServices.getFusedLocationProviderClient(context)
        locationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                updateTimeEntries(
                    context,
                    isChecked,
                    location
                )
            }
            .addOnFailureListener { updateTimeEntries(context, isChecked, null) }
            .addOnCanceledListener { updateTimeEntries(context, isChecked, null) }
    }

    /**
     * Sends the clock change with the optional location. On success, the processing flag stays set
     * for loadAssignments to clear. On failure, the switch is reverted and an error dialog is
     * shown on the given context.
     */
    private fun updateTimeEntries(context: Context, isChecked: Boolean, location: Location?) {
        isProcessing().postValue(true)

        if (location != null) {
            // When a location is known, it is also handed to the notification manager before the
            // time-entry request.
            driverNotificationManager.sendLastKnownLocation(location)
        }
        assignmentRepository
            .updateTimeEntries(location)
            .then { _: BaseResponse? ->
                loadAssignments(false)
                if (isChecked) {
                    startUploadingLocationService.postValue(true)
                } else {
                    // Clocking out stops LocationService directly, while clocking in only posts a
                    // flag for the view to start it.
                    val locationIntent = Intent(context, LocationService::class.java)
                    context.stopService(locationIntent)
                }
                return@then null
            }
            .fail { e: VolleyError? ->
                isProcessing().postValue(false)

                clockedIn.postValue(!isChecked)

                AlertDialog.Builder(context)
                    .setTitle(R.string.txt_oops)
                    .setMessage(APIErrorUtils.getMessageForVolleyError(e))
                    .setPositiveButton(R.string.txt_ok) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                    .create()
                    .show()
                return@fail null
            }
    }

    /**
     * When every restaurant assignment has started, this checks for server changes before starting
     * delivery. Otherwise it falls through to confirmOrders so the orders are accepted first.
     */
    fun onClickStartDelivery(
        context: Context
    ) {
        if (assignmentRepository.allRestaurantAssignmentsStarted()) {
            isProcessing().postValue(true)

            assignmentRepository
                .checkDeliveryAssignmentsChanged()
                .then { assignmentDifference: DeliveryAssignmentDifference? ->
                    isProcessing().postValue(false)
                    val messageDialogBuilder = AlertDialog.Builder(context)
                    val assignmentsChangedMessage =
                        createMessageFromDifference(assignmentDifference!!)

                    // A non-null message means assignments changed, so the driver can reload
                    // instead of starting with stale data.
                    if (assignmentsChangedMessage != null) {
                        messageDialogBuilder.setTitle(R.string.txt_assignment_change_title)
                        messageDialogBuilder.setMessage(assignmentsChangedMessage)

                        messageDialogBuilder.setCancelable(false)
                        messageDialogBuilder.setPositiveButton(getTalmetecApplication().getString(R.string.txt_assignment_change_button)) { _: DialogInterface?, _: Int ->
                            loadAssignments(false)
                        }

                        messageDialogBuilder.setNegativeButton(getTalmetecApplication().getString(R.string.txt_cancel)) { dialog: DialogInterface?, _: Int ->
                            dialog!!.dismiss()
                        }
                    } else {
                        // With no changes, the driver is asked to confirm pickup. On yes, the
                        // assignments are gathered and delivery starts.
                        messageDialogBuilder.setMessage(R.string.txt_confirm_pickup_title)
                        messageDialogBuilder.setPositiveButton(getTalmetecApplication().getString(R.string.txt_yes)) { _: DialogInterface?, _: Int ->

                            val restaurantAssignmentList: ArrayList<RestaurantAssignment?> =
                                ArrayList()

                            // Flattens all restaurant entries into one list, skipping null lists.
                            for (entry in assignmentRepository.restaurantEntries) {
                                val assignments = entry.value
                                if (assignments != null)
                                    restaurantAssignmentList.addAll(assignments)
                            }

                            // Drops assignments whose delivery_state is "completed", so only the
                            // rest go to startDelivery. Example: entries of [completed, started]
                            // and [started] leave two.
                            val iterator = restaurantAssignmentList.iterator()
                            while (iterator.hasNext()) {
                                val restaurantAssignment = iterator.next()
                                if (restaurantAssignment != null &&
                                    restaurantAssignment.delivery_state != null &&
                                    restaurantAssignment.delivery_state == "completed"
                                ) {
                                    iterator.remove()
                                }
                            }

                            @SuppressLint("MissingPermission")
                            val locationClient = LocationServices.getFusedLocationProviderClient(
                                context
                            )
                            // The location is stored in the repository only when present. All
                            // three outcomes go on to start delivery, so a missing fix does not
                            // block it.
                            locationClient.lastLocation
                                .addOnSuccessListener { location: Location? ->
                                    location?.let { repository.setLastKnownLocation(it) }
                                    updateAssignmentsStatusBeforeStartDelivery(
                                        restaurantAssignmentList as ArrayList<RestaurantAssignment>
                                    )
                                }
                                .addOnFailureListener {
                                    updateAssignmentsStatusBeforeStartDelivery(
                                        restaurantAssignmentList as ArrayList<RestaurantAssignment>
                                    )
                                }
                                .addOnCanceledListener {
                                    updateAssignmentsStatusBeforeStartDelivery(
                                        restaurantAssignmentList as ArrayList<RestaurantAssignment>
                                    )
                                }
                        }

                        messageDialogBuilder.setNegativeButton(getTalmetecApplication().getString(R.string.txt_cancel)) { dialog: DialogInterface?, _: Int ->
                            dialog!!.dismiss()
                        }
                    }
                    messageDialogBuilder.create().show()
                    return@then null
                }
                .fail { e: VolleyError? ->
                    // Without the check the pickups are not confirmed, so the delivery does not
                    // start.
                    isProcessing().postValue(false)
                    getErrorMessage().postValue(APIErrorUtils.getMessageForVolleyError(e))
                    return@fail null
                }
        } else {
            confirmOrders()
        }
    }

    /**
     * Sends start-delivery for the given pickups and all delivery assignments, then reloads info
     * to check that the server now reports the delivery as started. Only then is startDelivery
     * emitted; otherwise a fixed message tells the driver to finish the pickups first. An error
     * from either request clears the processing flag and shows the error message.
     */
    private fun updateAssignmentsStatusBeforeStartDelivery(restaurantAssignments: ArrayList<RestaurantAssignment>) {
        isProcessing().postValue(true)

        assignmentRepository
            .startDelivery(
                restaurantAssignments,
                assignmentRepository.getDeliveryAssignments()
            )
            .then {
                assignmentRepository
                    .assignmentsInfo
                    .then { _: DeliveryAssignmentDifference? ->
                        isProcessing().postValue(false)
                        // The status is recomputed before the decision, so the page reflects the
                        // reloaded data.
                        updatingPageStatus()
                        if (assignmentRepository.isDeliveryAlreadyStarted()) {
                            startDelivery.call()
                        } else {
                            getErrorMessage().postValue("Please complete all pickup assignments first")
                        }
                        return@then null
                    }
                    .fail { e: VolleyError? ->
                        isProcessing().postValue(false)
                        getErrorMessage().postValue(APIErrorUtils.getMessageForVolleyError(e))
                        return@fail null
                    }
                return@then null
            }
            .fail { e: VolleyError? ->
                isProcessing().postValue(false)
                getErrorMessage().postValue(APIErrorUtils.getMessageForVolleyError(e))
                return@fail null
            }
    }

    /**
     * Collects restaurant assignments still in state "unstarted", accepts every delivery
     * assignment by integer id, and then marks those pickups with "agent_start". If none are
     * unstarted, the second request is skipped. Both success paths log the accept event and
     * reload, and the reload clears the processing flag.
     */
    fun confirmOrders() {
        val restaurantAssignments = ArrayList<RestaurantAssignment>()

        for (restaurantAssignment in assignmentRepository.restaurantEntries) {
            for (assignment in restaurantAssignment.value) {
                if (assignment.delivery_state == "unstarted") {
                    restaurantAssignments.add(assignment)
                }
            }
        }

        isProcessing().postValue(true)

        val deliveryAssignments = assignmentRepository.getDeliveryAssignments()
        val assignmentIds = deliveryAssignments.map { it.integerId }
        assignmentRepository
            .acceptOrders(assignmentIds)
            .then {
                if (restaurantAssignments.isEmpty()) {
                    analyticsManager.trackEvent("accepts order", null)
                    loadAssignments(false)
                } else {
                    assignmentRepository
                        .updateRestaurantAssignments(
                            restaurantAssignments,
                            "agent_start"
                        )
                        .then {
                            analyticsManager.trackEvent("accepts order", null)
                            loadAssignments(false)
                            return@then null
                        }
                        .fail { e: VolleyError? ->
                            isProcessing().postValue(false)
                            getErrorMessage().postValue(APIErrorUtils.getMessageForVolleyError(e))
                            return@fail null
                        }
                }
            }
            .fail { e: VolleyError? ->
                isProcessing().postValue(false)
                getErrorMessage().postValue(APIErrorUtils.getMessageForVolleyError(e))
                return@fail null
            }
    }

    /**
     * On success, the changed assignment is posted for the view. Start-button visibility is then
     * rechecked against the repository's current entries.
     */
    fun confirmUnconfirmPickup(restaurantAssignment: RestaurantAssignment) {
        isProcessing().postValue(true)

        assignmentRepository
            .confirmUnconfirmPickup(restaurantAssignment)
            .then {
                isProcessing().postValue(false)
                confirmUnconfirmPickup.postValue(restaurantAssignment)
                checkStartDeliveryButtonVisibility()
                return@then null
            }
            .fail { e: VolleyError? ->
                isProcessing().postValue(false)
                getErrorMessage().postValue(APIErrorUtils.getMessageForVolleyError(e))
                return@fail null
            }
    }

    /**
     * Shows the start button only when every restaurant assignment has a non-empty
     * agentCompletedAt. Example: entries of sizes 2 and 1 give a total of 3, so the button shows
     * only when all 3 are completed. It stays hidden when there are no assignments at all.
     */
    private fun checkStartDeliveryButtonVisibility() {
        val restaurants = assignmentRepository.restaurantEntries
        var totalCount = 0
        var completedCount = 0

        for (entry in restaurants) {
            totalCount += entry.value.size
        }

        for (entry in restaurants) {
            completedCount += entry.value.filter {
                !it.agentCompletedAt.isNullOrEmpty()
            }.size
        }

        if (totalCount != 0 && completedCount == totalCount) {
            showStartDeliveryButton.postValue(true)
        } else {
            showStartDeliveryButton.postValue(false)
        }
    }

    /**
     * Removes the order locally by its number and reloads from the server only once no delivery
     * assignments remain. A null number is ignored.
     */
    fun orderDeclined(orderNumber: String?) {
        if (orderNumber == null) return

        assignmentRepository.declineDeliveryAssignment(orderNumber)

        if (assignmentRepository.getDeliveryAssignments().isEmpty()) {
            loadAssignments(false)
        }
    }

    /**
     * Declines an order on the driver's behalf once its countdown has finished, unless the
     * repository reports it as confirmed.
     */
    fun declineOrderForCountDownTimeFinished(deliveryAssignment: DeliveryAssignment) {
        // An order the driver has confirmed is kept.
        if (assignmentRepository.isOrderConfirmed(deliveryAssignment.order_ref)) return
        // With no cached reasons, this call only starts loading them and declines nothing.
        if (assignmentRepository.getDeclineReasons().isEmpty()) {
            assignmentRepository.loadDeclineReasons()
            return
        }

        val declineReasons = assignmentRepository.getDeclineReasons()
        // Uses the reason whose code equals the app's timeout reject reason code. If no reason
        // matches, the method returns without declining.
        val reason = declineReasons
            .firstOrNull { it.code == settingsRepository.getAppInfo().timeOutRejectReasonCode }
            ?: return

        assignmentRepository
            .declineDeliveryAssignment(deliveryAssignment.id, reason, "")
            .then {
                // On success, the order is removed locally, its saved accept time is removed from
                // preferences, a success message is posted and the decline is tracked.
                orderDeclined(deliveryAssignment.order_ref)
                simplePreferences.removeOrderAcceptTimeInMilliseconds(deliveryAssignment.order_ref)
                getSuccessMessage().postValue(R.string.txt_order_declined_timeout)

                AnalyticsManager.trackOrderDeclinedEvent(deliveryAssignment.order_ref, reason)
            }
            .fail {
                // The error is passed on as a VolleyError when it is one; otherwise null is
                // passed.
                getErrorMessage().postValue(APIErrorUtils.getMessageForVolleyError(it as? VolleyError))
            }
    }

    /**
     * The container is hidden when nothing changed, and the message becomes null in that same
     * case.
     */
    fun handleAssignmentsUpdated(assignmentDifference: DeliveryAssignmentDifference) {
        shouldHideAssignmentChangedContainer.postValue(!assignmentDifference.assignmentsHaveChanged)
        _assignmentChangedMessage.postValue(createMessageFromDifference(assignmentDifference))
    }

    /**
     * Builds the changed-assignments title, followed by one paragraph for added refs and one for
     * removed refs, each after a blank line. Returns null when nothing changed. Example: added
     * {"A1", "A2"} with no removals gives the title, "\n\n", then drop_off_assignments_added for
     * quantity 2 filled with "A1, A2".
     */
    fun createMessageFromDifference(assignmentDifference: DeliveryAssignmentDifference): String? {
        if (!assignmentDifference.assignmentsHaveChanged) return null

        val application = TalmetecApplication.getInstance()
        var message = application.getString(R.string.drop_off_assignments_changed_title)

        // Appends to message in the enclosing function. The plural form is picked by the set size,
        // while the joined refs fill the format argument, in the set's iteration order.
        fun appendAssignmentRefsToMessage(assignmentRefs: Set<String>, @PluralsRes pluralId: Int) {
            val refs = assignmentRefs.joinToString(separator = ", ")
            message += "\n\n"
            message +=
                application.resources.getQuantityString(pluralId, assignmentRefs.size, refs)
        }

        if (assignmentDifference.addedDeliveryRefs.isNotEmpty()) {
            appendAssignmentRefsToMessage(
                assignmentDifference.addedDeliveryRefs,
                R.plurals.drop_off_assignments_added
            )
        }

        if (assignmentDifference.removedDeliveryRefs.isNotEmpty()) {
            appendAssignmentRefsToMessage(
                assignmentDifference.removedDeliveryRefs,
                R.plurals.drop_off_assignments_removed
            )
        }

        return message
    }

    private var lastLocationForHold: Location? = null
    private var lastLocationUpdateTime: Long = 0

    private fun checkLastLocationForHold() {
        val location = repository.getLastKnownLocation()
        if (location != null) {
            if (lastLocationForHold == null) {
                lastLocationForHold = location
                lastLocationUpdateTime = Calendar.getInstance().timeInMillis
            } else {
                val distance = lastLocationForHold!!.distanceTo(location)
                if (distance < DISTANCE_LIMIT_LOCATION_HOLD) {
                    val time = Calendar.getInstance().timeInMillis
                    if (time - lastLocationUpdateTime > TIME_LIMIT_LOCATION_HOLD) {
                        showNotMovingDialog.postValue(true)
                        lastLocationUpdateTime = time
                    }
                } else {
                    lastLocationForHold = location
                    lastLocationUpdateTime = Calendar.getInstance().timeInMillis
                }
            }
        }
    }

    companion object {
        /**
         * 60 seconds in milliseconds, used for both ticker arguments in scheduleTimer.
         */
        private val ASSIGNMENT_REFRESH_TIME = TimeUnit.SECONDS.toMillis(60)
        private const val DISTANCE_LIMIT_LOCATION_HOLD = 100f
        private val TIME_LIMIT_LOCATION_HOLD = TimeUnit.MINUTES.toMillis(15)
    }
}
