/*
 * Validates an email address as it changes and, when a button is pressed, starts a password reset
 * for it. emailLiveData feeds both the live validator, which posts error text and a validity flag,
 * and handleDidPressGetCodeButton. The button handler first fetches the reset options for the
 * email. It requests a reset email only when the options allow email, and then navigates with the
 * address. Each request path shows a loading alert and dismisses it on both success and failure.
 */
package com.talmetec.driver.viewModels.forgotPassword

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.talmetec.driver.R
import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.di.UserRepository
import com.talmetec.driver.interfaces.HandleNeedHelp
import com.talmetec.driver.model.PasswordResetOptions
import com.talmetec.driver.util.APIErrorUtils
import com.talmetec.driver.util.AnalyticsManager
import com.talmetec.driver.util.SingleLiveEvent
import com.talmetec.driver.util.ValidationUtil
import javax.inject.Inject

class EnterEmailViewModel : ViewModel(), HandleNeedHelp {

    @Inject internal lateinit var validationUtil: ValidationUtil

    @Inject internal lateinit var userRepository: UserRepository

    @Inject internal lateinit var analyticsManager: AnalyticsManager

    private val emailLiveData = MutableLiveData<String>()
    private val emailErrorLiveData = MutableLiveData<String?>()
    /**
     * Re-validates on every email change, but only while an observer is attached, because
     * MediatorLiveData activates its sources only then.
     */
    private val emailValidatorLiveData = MediatorLiveData<Boolean>()

    val showLoadingAlertEvent = SingleLiveEvent<Void?>()
    val dismissLoadingAlertEvent = SingleLiveEvent<Void?>()
    val showErrorNotificationEvent = SingleLiveEvent<String?>()
    val showKeyboardEvent = SingleLiveEvent<Void?>()
    val hideKeyboardEvent = SingleLiveEvent<Void?>()
    /**
     * Private and exposed only through getNavigateToEnterCode, it carries the email on to the code
     * entry screen.
     */
    private val navigateToEnterCode = SingleLiveEvent<String>()

    init {
        TalmetecApplication.getInstance().getAppComponent().inject(this)

        // For each input this posts null to clear the error, or posts err_msg_email, and then
        // posts the boolean result.
        emailValidatorLiveData.addSource(emailLiveData) { input ->
            val validEmail = validationUtil.validateEmail(input)
            if (validEmail) {
                emailErrorLiveData.postValue(null)
            } else {
                emailErrorLiveData.postValue(TalmetecApplication.getInstance().getString(R.string.err_msg_email))
            }
            emailValidatorLiveData.postValue(validEmail);
        }
    }

    override val nonLocalizedPageTitle: String
        get() = "Forgot Password Email Entry"

    override fun handleNeedHelpButtonPressed() {
        super.handleNeedHelpButtonPressed()
    }

    fun getEmailLiveData(): MutableLiveData<String> {
        return emailLiveData
    }

    fun getEmailErrorLiveData(): MutableLiveData<String?> {
        return emailErrorLiveData
    }

    fun getEmailValidatorLiveData(): MediatorLiveData<Boolean> {
        return emailValidatorLiveData
    }

    fun getNavigateToEnterCode(): SingleLiveEvent<String> {
        return navigateToEnterCode
    }

    fun handleOnResume() {
        analyticsManager.pageViewed(nonLocalizedPageTitle)
        showKeyboardEvent.call()
    }

    /**
     * Returns true on every path, whether a request starts or the email is rejected.
     */
    fun handleDidPressGetCodeButton(): Boolean {
        analyticsManager.buttonPress("Get Reset Code")

        // If the email is null or fails validation, the block is skipped and control reaches the
        // error post below.
        emailLiveData.value?.let { email ->
            if (validationUtil.validateEmail(email)) {
                showLoadingAlertEvent.call()
                hideKeyboardEvent.call()

                userRepository.getPasswordResetOptions(email)
                    .then { options ->
                        if (options is PasswordResetOptions) {
                            // The loading alert stays up here, because
                            // processPasswordResetOptionsResponse dismisses it in each of its
                            // branches.
                            processPasswordResetOptionsResponse(email, options)
                        } else {
                            // A result that is not PasswordResetOptions only dismisses the loader
                            // and is passed on unchanged, with no message shown.
                            dismissLoadingAlertEvent.call()
                            options
                        }
                    }
                    .fail { error ->
                        val errorMessage = if (error is VolleyError) {
                            APIErrorUtils.getMessageForVolleyError(error)
                        } else {
                            TalmetecApplication.getInstance().getString(R.string.server_error)
                        }

                        dismissLoadingAlertEvent.call()
                        showErrorNotificationEvent.postValue(errorMessage)
                        showKeyboardEvent.call()
                    }

                return true
            }
        }

        // Shows the same text that live validation produces, even if the mediator has never been
        // observed.
        emailErrorLiveData.postValue(TalmetecApplication.getInstance().getString(R.string.err_msg_email))
        return true
    }

    /**
     * This is the second stage of the reset flow, entered while the loading alert from the options
     * request is still showing.
     */
    private fun processPasswordResetOptionsResponse(email: String, options: PasswordResetOptions) {
        // A reset code is only requested when email is an allowed reset option;
        // otherwise the server's message is shown.
        if (options.email) {
            // A second request actually sends the reset code, and navigation happens only after it
            // succeeds.
            userRepository.makeResetPasswordRequest(email)
                .then {
                    dismissLoadingAlertEvent.call()
                    navigateToEnterCode.postValue(email)
                }
                .fail { error ->
                    val errorMessage = if (error is VolleyError) {
                        APIErrorUtils.getMessageForVolleyError(error)
                    } else {
                        TalmetecApplication.getInstance().getString(R.string.server_error)
                    }
                    dismissLoadingAlertEvent.call()
                    showErrorNotificationEvent.postValue(errorMessage)
                    showKeyboardEvent.call()
                }
        } else {
            dismissLoadingAlertEvent.call()
            val message = options.message
            // A null or empty message falls back to server_error. Otherwise oauthErrorDescription
            // is tried first and the raw message is used if it returns null.
            val errorMessage = if (message.isNullOrEmpty()) {
                TalmetecApplication.getInstance().getString(R.string.server_error)
            } else {
                APIErrorUtils.oauthErrorDescription(message) ?: message
            }

            showErrorNotificationEvent.postValue(errorMessage)
            // The keyboard is reopened so a different address can be entered.
            showKeyboardEvent.call()
        }
    }
}
