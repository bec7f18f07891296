/*
 * Drives the reset-password screen: the view writes email, code and both passwords into the public
 * LiveData, and a MediatorLiveData re-checks the passwords on each edit. It exposes a validity
 * flag and an error text. The save handler sends all four values to the repository and reports
 * back through one-shot events for the loading alert, keyboard, success notice, error notification
 * and return to login. Dependencies are injected in init before validation is wired.
 */
package com.talmetec.driver.viewModels.forgotPassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.android.volley.VolleyError
import com.talmetec.driver.R
import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.di.UserRepository
import com.talmetec.driver.interfaces.HandleNeedHelp
import com.talmetec.driver.util.APIErrorUtils
import com.talmetec.driver.util.AnalyticsManager
import com.talmetec.driver.util.SingleLiveEvent
import com.talmetec.driver.util.ValidationUtil

import javax.inject.Inject

class EnterPasswordViewModel : ViewModel(), HandleNeedHelp {

    @Inject
    internal lateinit var analyticsManager: AnalyticsManager
    @Inject
    internal lateinit var userRepository: UserRepository
    @Inject
    internal lateinit var validationUtil: ValidationUtil

    val emailLiveData = MutableLiveData<String>()
    val newPasswordLiveData = MutableLiveData<String>()
    val confirmPasswordLiveData = MutableLiveData<String>()
    val codeLiveData = MutableLiveData<String>()
    /**
     * MediatorLiveData listens to its sources only while it has an active observer, so this flag
     * is recomputed only then and starts with no value.
     */
    val passwordsValidLiveData = MediatorLiveData<Boolean>()
    val showLoadingAlertEvent = SingleLiveEvent<Void?>()
    val dismissLoadingAlertEvent = SingleLiveEvent<Void?>()
    val showErrorNotificationEvent = SingleLiveEvent<String>()
    val showKeyboardEvent = SingleLiveEvent<Void?>()
    val hideKeyboardEvent = SingleLiveEvent<Void?>()
    val showPasswordChangedSuccessEvent = SingleLiveEvent<Void?>()
    val navigateBackToLogin = SingleLiveEvent<Void?>()

    private val _errorLiveData = MutableLiveData<String>()
    val errorLiveData: LiveData<String>
        get() = _errorLiveData

    init {
        // Fills the lateinit fields; reading any of them before this line throws
        // UninitializedPropertyAccessException.
        TalmetecApplication.getInstance().appComponent.inject(this)

        setupPasswordValidation()
    }

    fun handleSavePasswordButtonPress() {
        analyticsManager.buttonPress("save")
        // Unset fields are sent as empty strings, not null.
        val email = emailLiveData.value ?: ""
        val newPassword = newPasswordLiveData.value ?: ""
        val confirmPassword = confirmPasswordLiveData.value ?: ""
        val authenticationCode = codeLiveData.value ?: ""

        showLoadingAlertEvent.call()
        hideKeyboardEvent.call()

        // Both callbacks dismiss the loading alert before anything else.
        userRepository.updatePassword(email, newPassword, confirmPassword, authenticationCode).then {
            dismissLoadingAlertEvent.call()
            showPasswordChangedSuccessEvent.call()
        }.fail {
            dismissLoadingAlertEvent.call()
            // Volley errors get a message built from the response; any other failure falls back to
            // the generic server error text.
            val message = when(it){
                is VolleyError -> APIErrorUtils.getMessageForVolleyError(it)
                else -> TalmetecApplication.getInstance().getString(R.string.server_error)
            }
            // postValue hands the message to the main thread, so it can be called from any thread.
            showErrorNotificationEvent.postValue(message)
            showKeyboardEvent.call()
        }
    }

    fun handleSaveConfirmationButtonPress() {
        navigateBackToLogin.call()
    }

    fun handleOnResume() {
        // Sends the fixed English title, not a translated one.
        analyticsManager.pageViewed(nonLocalizedPageTitle)

        showKeyboardEvent.call()
    }

    private fun setupPasswordValidation() {
        val observePasswordChanges = Observer<String> {
            // Both fields are trimmed for the validity check, so a blank password is invalid; the
            // equality check compares them as typed, since they are submitted as typed.
            val newPassword = newPasswordLiveData.value?.trim()
            val confirmPassword = confirmPasswordLiveData.value?.trim()

            val isPasswordsValid = validationUtil.validatePassword(newPassword) && validationUtil.validatePassword(
                confirmPassword
            )
            // Example: if both fields pass validation but hold "secret1" and "secret1 ", the
            // trimmed check passes and the untrimmed comparison fails, so the flag is false and
            // the not-equal message appears.
            if (isPasswordsValid) {
                if (newPasswordLiveData.value != confirmPasswordLiveData.value) {
                    passwordsValidLiveData.postValue(false)
                    _errorLiveData.postValue(TalmetecApplication.getInstance().getString(R.string.txt_passwords_not_equal))
                } else {
                    passwordsValidLiveData.postValue(true)
                    _errorLiveData.postValue(null)
                }
            } else {
                // When either field fails validation, no error text is shown; only a mismatch
                // between two valid passwords produces one.
                passwordsValidLiveData.postValue(false)
                _errorLiveData.postValue(null)
            }
        }
        // One observer serves both sources, so editing either field re-evaluates the pair.
        passwordsValidLiveData.addSource(newPasswordLiveData, observePasswordChanges)
        passwordsValidLiveData.addSource(confirmPasswordLiveData, observePasswordChanges)
    }

    override val nonLocalizedPageTitle get() = "New Password"
}
