/*
 * Runs a driver's mark-as-delivered and customer-SMS flows and reports each step to the screen
 * through one-shot SingleLiveEvent streams. Mark as delivered offers delivery options, takes a
 * downscaled photo, and asks for two confirmations before completeDeliveryAssignment runs. The SMS
 * path either sends an arrival update or asks for a delay and then contacts the customer. Every
 * step shares selectedAssignmentOrderRef and selectedImageUri. Completion, a negative answer and
 * any webservice error clear both.
 */
package com.talmetec.driver.viewModels

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.volley.VolleyError
import com.talmetec.driver.R
import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.di.AssignmentRepository
import com.talmetec.driver.fragment.SelectOptionBottomSheetDialogFragment
import com.talmetec.driver.model.DeliveryAssignment
import com.talmetec.driver.util.APIErrorUtils
import com.talmetec.driver.util.AnalyticsManager
import com.talmetec.driver.util.SingleLiveEvent
import com.talmetec.driver.util.UriImageExtensions

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.launch

class DeliveryViewModel : ViewModel() {
    /**
     * The inject call in init fills these. They are lateinit, so reading one before that call
     * throws.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var assignmentRepository: AssignmentRepository

    @Inject
    lateinit var uriImageExtensions: UriImageExtensions

    /**
     * handleMarkAsDeliveredTapped and handleOnClickSMS set this, and resetAssignmentData clears
     * it. Later steps look the assignment up again by this key instead of holding the object.
     */
    private var selectedAssignmentOrderRef: String? = null
    /**
     * Holds the downscaled copy of the chosen image, not the URI the picker returned.
     */
    var selectedImageUri: Uri? = null

    /**
     * Void events carry no payload and fire through call(). The others post a value for the
     * observer.
     */
    val showSMSOptionSelectionEvent = SingleLiveEvent<List<SmsOptions>>()
    val showFirstDeliveryConfirmationStepEvent = SingleLiveEvent<Void>()
    val showSecondDeliveryConfirmationStepEvent = SingleLiveEvent<Uri?>()
    val showSelectImageEvent = SingleLiveEvent<Void>()
    val showSelectImageFromLocalEvent = SingleLiveEvent<Void>()
    val showDeliveryOptionsEvent = SingleLiveEvent<List<DeliveryOptions>>()
    val showLoadingAlertEvent = SingleLiveEvent<Void>()
    val dismissLoadingAlertEvent = SingleLiveEvent<Void>()
    val showSuccessNotificationEvent = SingleLiveEvent<String?>()
    val showErrorNotificationEvent = SingleLiveEvent<String?>()
    val showLateSMSTimeOptionsEvent = SingleLiveEvent<Void>()
    val performUpdateDismiss = SingleLiveEvent<Void>()
    val performReloadPages = SingleLiveEvent<Void>()

    init {
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    fun handleMarkAsDeliveredTapped(assignment: DeliveryAssignment) {
        analyticsManager.buttonPress("mark as delivered")
        // Clears any image left from an earlier flow so it cannot be attached to this order.
        resetAssignmentData()
        selectedAssignmentOrderRef = assignment.order_ref
        // Offers all three delivery options, including CANCEL, in enum order.
        showDeliveryOptionsEvent.postValue(DeliveryOptions.values().asList())
    }

    fun handleImageSelectionSuccess(imageUri: Uri) {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared. The loading
        // alert is dismissed after both the success path and the caught IOException.
        viewModelScope.launch {
            showLoadingAlertEvent.call()
            try {
                selectedImageUri = uriImageExtensions.downscaleScaleImage(imageUri)
                showFirstDeliveryConfirmationStepEvent.call()
            } catch (ioException: IOException) {
                showErrorNotificationEvent.postValue(ioException.localizedMessage)
            }
            dismissLoadingAlertEvent.call()
        }
    }

    fun handleOnClickSMS(assignment: DeliveryAssignment) {
        analyticsManager.buttonPress("customer sms")
        // Unlike the delivery tap, this does not reset selectedImageUri.
        selectedAssignmentOrderRef = assignment.order_ref
        showSMSOptionSelectionEvent.postValue(SmsOptions.values().asList())
    }

    /**
     * Both enums share this dispatcher and match on their string resource ids. For example,
     * R.string.txt_cancel reaches handleCancelDeliveryOptions, which only logs and leaves the
     * selection in place. An unmatched id does nothing.
     */
    fun handleOnClickOptionItem(optionItem: Int) {
        when (optionItem) {
            SmsOptions.ARRIVE.stringRes -> handleSendArriveSmsSelected()

            SmsOptions.LATE.stringRes -> handleSendLateSmsSelected()

            DeliveryOptions.WITH_PHOTO.stringRes -> handleWithPhotoDeliveryOptionSelected()

            DeliveryOptions.LOCAL_ALBUM.stringRes -> handleWithLocalAlbumDeliveryOptionSelected()

            DeliveryOptions.CANCEL.stringRes -> handleCancelDeliveryOptions()
        }
    }

    private fun handleCancelDeliveryOptions() {
        analyticsManager.buttonPress("cancel upload photo")
    }

    private fun handleWithPhotoDeliveryOptionSelected() {
        analyticsManager.buttonPress("deliver with photo")
        showSelectImageEvent.call()
    }

    private fun handleWithLocalAlbumDeliveryOptionSelected() {
        analyticsManager.buttonPress("deliver with local photo")
        showSelectImageFromLocalEvent.call()
    }

    /**
     * Runs after the late-time options are shown. If no assignment matches the stored order ref,
     * nothing is logged, no loading is shown and no request is sent.
     */
    fun handleLateNotificationTimeSelected(timeDelaySelection: Float) {
        val deliveryAssignment =
            assignmentRepository.getDeliveryAssignmentWithOrderRef(selectedAssignmentOrderRef)
        if (deliveryAssignment != null) {
            analyticsManager.buttonPress(
                "customer sms delayed",
                hashMapOf("delay_time" to timeDelaySelection)
            )
            showLoadingAlertEvent.call()
            // The selected delay is sent with the "sms" channel and the "notify_delay" action.
            // Success clears the selection, and failure goes to the shared error handler.
            assignmentRepository
                .contactAssignments(arrayListOf(deliveryAssignment), "sms", "notify_delay", timeDelaySelection)
                .then { handleSmsSendSuccess() }
                .fail { handleGenericWebserviceError(it) }
        }
    }

    private fun handleSendLateSmsSelected() {
        showLateSMSTimeOptionsEvent.call()
    }

    private fun handleSendArriveSmsSelected() {
        val deliveryAssignment =
            assignmentRepository.getDeliveryAssignmentWithOrderRef(selectedAssignmentOrderRef)
        if (deliveryAssignment != null) {
            analyticsManager.buttonPress("customer sms arrive")
            showLoadingAlertEvent.call()
            // The arrival message is sent as an "agent_arrive" update of the assignment, not
            // through contactAssignments.
            assignmentRepository.updateDeliveryAssignments(arrayListOf(deliveryAssignment), "agent_arrive")
                .then { handleSmsSendSuccess() }
                .fail { handleGenericWebserviceError(it) }
        }
    }

    private fun handleSmsSendSuccess() {
        resetAssignmentData()
        dismissLoadingAlertEvent.call()
        showSuccessNotificationEvent.postValue(TalmetecApplication.getInstance().getString(R.string.txt_sms_success))
    }

    fun handleFirstDeliveryConfirmationStepPositive() {
        analyticsManager.buttonPress("customer has received everything positive")
        // Passes the stored downscaled image on so the second step can show it.
        showSecondDeliveryConfirmationStepEvent.postValue(selectedImageUri)
    }

    fun handleFirstDeliveryConfirmationStepNegative() {
        analyticsManager.buttonPress("customer has received everything negative")
        resetAssignmentData()
    }

    fun handleSecondDeliveryConfirmationStepPositive() {
        analyticsManager.buttonPress("delivery confirmation positive")
        // The analytics press is already logged before this early return, but no loading alert
        // appears.
        val deliveryAssignment =
            assignmentRepository.getDeliveryAssignmentWithOrderRef(selectedAssignmentOrderRef)
                ?: return
        showLoadingAlertEvent.call()
        assignmentRepository
            .completeDeliveryAssignment(deliveryAssignment, selectedImageUri)
            .then {
                // photo_uploaded is computed before resetAssignmentData nulls selectedImageUri, so
                // this order matters.
                analyticsManager.trackEvent(
                    "completes mark as delivered",
                    hashMapOf("photo_uploaded" to (selectedImageUri != null))
                )
                // The lookup depends on the order ref, which is still set here. It marks the
                // repository's copy as completed locally without another request.
                assignmentRepository.getDeliveryAssignmentWithOrderRef(selectedAssignmentOrderRef)?.apply {
                    delivery_state = "completed"
                }
                resetAssignmentData()
                dismissLoadingAlertEvent.call()
                // The update screen is dismissed first, then the pages are told to reload.
                performUpdateDismiss.call()
                performReloadPages.call()
            }
            .fail { handleGenericWebserviceError(it) }
    }

    fun handleSecondDeliveryConfirmationStepNegative() {
        analyticsManager.buttonPress("delivery confirmation negative")
        resetAssignmentData()
    }

    private fun resetAssignmentData() {
        selectedAssignmentOrderRef = null
        selectedImageUri = null
    }

    /**
     * Errors that are not a VolleyError clear the state and the loading alert but show no message.
     */
    private fun handleGenericWebserviceError(error: Any?) {
        resetAssignmentData()
        dismissLoadingAlertEvent.call()
        if (error is VolleyError) {
            showErrorNotificationEvent.postValue(APIErrorUtils.getMessageForVolleyError(error))
        }
    }

    /**
     * stringRes serves as both the label shown in the bottom sheet and the id matched in
     * handleOnClickOptionItem.
     */
    enum class SmsOptions(override val stringRes: Int) : SelectOptionBottomSheetDialogFragment.OptionItem {
        ARRIVE(R.string.txt_send_arriving_sms),
        LATE(R.string.txt_send_late_sms)
    }

    enum class DeliveryOptions(override val stringRes: Int) : SelectOptionBottomSheetDialogFragment.OptionItem {
        WITH_PHOTO(R.string.txt_order_with_photo),
        LOCAL_ALBUM(R.string.txt_order_with_local_album),
        CANCEL(R.string.txt_cancel)
    }
}
