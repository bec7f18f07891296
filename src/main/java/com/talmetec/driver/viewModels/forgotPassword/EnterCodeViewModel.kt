/*
 * Drives the screen where a reset code is entered for an email address. The email must be put into
 * getEmailLiveData first, because handleCodeEntry does nothing while it is null. The same email is
 * also turned into the localized "code sent to" text. Once a full-length code arrives, the code is
 * checked through UserRepository. Success navigates with both the email and the code, while
 * failure posts an error message.
 */
package com.talmetec.driver.viewModels.forgotPassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.talmetec.driver.R
import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.di.UserRepository
import com.talmetec.driver.interfaces.HandleNeedHelp
import com.talmetec.driver.util.APIErrorUtils
import com.talmetec.driver.util.AnalyticsManager
import com.talmetec.driver.util.SingleLiveEvent
import javax.inject.Inject

class EnterCodeViewModel : ViewModel(), HandleNeedHelp {

    @Inject internal lateinit var userRepository: UserRepository

    @Inject internal lateinit var analyticsManager: AnalyticsManager

    private val emailLiveData = MutableLiveData<String>()
    /**
     * map re-formats the string resource with the new email on each change, and it only runs while
     * something observes the result.
     */
    private val emailSentLiveData: LiveData<String> = emailLiveData.map { email ->
        TalmetecApplication.getInstance().getString(R.string.enter_code_sent_to_email, email)
    }

    val showLoadingAlertEvent = SingleLiveEvent<Void?>()
    val dismissLoadingAlertEvent = SingleLiveEvent<Void?>()
    val showErrorNotificationEvent = SingleLiveEvent<String?>()
    val showKeyboardEvent = SingleLiveEvent<Void?>()
    val hideKeyboardEvent = SingleLiveEvent<Void?>()
    /**
     * Carries the email and the verified code together, so the next step receives both without
     * reading this model.
     */
    val navigateToNewPassword = SingleLiveEvent<Pair<String, String>>()

    init {
        // Injection runs at construction, so the lateinit repository and analytics fields are set
        // before any handler can touch them.
        TalmetecApplication.getInstance().getAppComponent().inject(this)
    }

    override val nonLocalizedPageTitle: String
        get() = "Enter Code"

    override fun handleNeedHelpButtonPressed() {
        super.handleNeedHelpButtonPressed()
    }

    fun getEmailLiveData(): MutableLiveData<String> {
        return emailLiveData
    }

    fun getEmailSentLiveData(): LiveData<String> {
        return emailSentLiveData
    }

    fun handleOnResume() {
        analyticsManager.pageViewed(nonLocalizedPageTitle)
        showKeyboardEvent.call()
    }

    fun handleCodeEntry(code: String) {
        // A null email makes the whole call a no-op, with no error shown.
        emailLiveData.value?.let { email ->
            if (code.length ==
                TalmetecApplication.getInstance().resources.getInteger(R.integer.max_code_length)) {
                // Only an exact length match sends a request: with a max_code_length of 6, a
                // 5-character code is ignored and a 6-character code is verified.
                showLoadingAlertEvent.call()
                hideKeyboardEvent.call()

                userRepository.verifyPasswordResetCode(email, code)
                    .then {
                        dismissLoadingAlertEvent.call()
                        navigateToNewPassword.postValue(Pair(email, code))
                    }
                    .fail { error ->
                        dismissLoadingAlertEvent.call()
                        // Volley failures get a message parsed from the response, and any other
                        // failure falls back to the generic server_error text.
                        val errorMessage = if (error is VolleyError) {
                            APIErrorUtils.getMessageForVolleyError(error)
                        } else {
                            TalmetecApplication.getInstance().getString(R.string.server_error)
                        }
                        showErrorNotificationEvent.postValue(errorMessage)
                        // The keyboard is reopened after an error so the code can be entered
                        // again.
                        showKeyboardEvent.call()
                    }
            }
        }
    }
}
