/*
 * Handles the last step of a password reset. It copies the email and code from the navigation
 * arguments into the view model and binds the layout to that view model. It then reacts to the
 * view model's events by showing or dismissing a loading alert, showing errors, showing or hiding
 * the keyboard, confirming success and finishing the activity. Injection runs in onCreate, before
 * onViewCreated registers the observers that use alertService.
 */
package com.talmetec.driver.fragment.forgotPassword

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.talmetec.driver.BR
import com.talmetec.driver.R
import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.databinding.EnterPasswordFragmentBinding
import com.talmetec.driver.di.AlertService
import com.talmetec.driver.fragment.base.BaseFragment
import com.talmetec.driver.util.AppUtil
import com.talmetec.driver.viewModels.forgotPassword.EnterPasswordViewModel
import javax.inject.Inject

class EnterPasswordFragment : BaseFragment() {
    private val viewModel: EnterPasswordViewModel by viewModels()

    @Inject
    lateinit var alertService: AlertService
    /**
     * Kept so the keyboard event can focus this field. It is assigned in onCreateView, so an event
     * arriving before then would hit an uninitialized property.
     */
    private lateinit var newPasswordText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills alertService. This must happen before onViewCreated, because the loading-alert
        // observers call it.
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<EnterPasswordFragmentBinding>(inflater, R.layout.enter_password_fragment, container, false).apply {
            setVariable(BR.viewModel, this@EnterPasswordFragment.viewModel)
            // Gives the binding a lifecycle owner, so layout expressions follow the view model's
            // LiveData; without an owner, bound values would not refresh.
            lifecycleOwner = this@EnterPasswordFragment
        }
        newPasswordText = binding.inputNewPassword
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments by navArgs<EnterPasswordFragmentArgs>()
        // Runs each time the view is created, so both values are overwritten from the arguments
        // even if the view model already held them.
        viewModel.emailLiveData.value = arguments.email
        viewModel.codeLiveData.value = arguments.code
        viewModel.showLoadingAlertEvent.observe(this, { this.alertService.showLoadingAlert(this.activity) })
        viewModel.dismissLoadingAlertEvent.observe(this, { this.alertService.dismissLoadingDialog() })
        viewModel.showErrorNotificationEvent.observe(this, this::showErrorNotificationBar)
        viewModel.navigateBackToLogin.observe(this, { this.navigateBackToLogin() })
        viewModel.showPasswordChangedSuccessEvent.observe(this, { this.showPasswordChangedSuccess() })
        viewModel.showKeyboardEvent.observe(this, { AppUtil.showKeyboard(newPasswordText) })
        viewModel.hideKeyboardEvent.observe(this, { AppUtil.hideKeyboard(activity) })
    }

    override fun onResume() {
        super.onResume()
        // Notifies the view model on every resume, including each return from the background, not
        // only the first display.
        viewModel.handleOnResume()
    }

    private fun navigateBackToLogin() {
        // Finishing the host activity is how this screen returns to login; no navigation action is
        // used.
        activity?.finish()
    }

    private fun showPasswordChangedSuccess() {
        // The dismiss listener calls the handler, so leaving the dialog by any route continues the
        // flow; OK dismisses the dialog, so it reaches the handler once, through that listener.
        AlertDialog.Builder(context)
                .setMessage(R.string.txt_password_changed)
                .setOnDismissListener { viewModel.handleSaveConfirmationButtonPress() }
                .setPositiveButton(R.string.txt_ok, null)
                .create()
                .show()
    }
}
