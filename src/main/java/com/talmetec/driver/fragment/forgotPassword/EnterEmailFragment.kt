/*
 * Shows the forgot-password step where the user enters an email, and sends them on to code entry
 * with that email. It inflates a data-bound layout tied to the view model and turns the view
 * model's LiveData events into UI actions: a loading dialog, an error bar, showing or hiding the
 * keyboard, and navigation. The injector fills alertService in onCreate, before any observer can
 * use it.
 */
package com.talmetec.driver.fragment.forgotPassword

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.talmetec.driver.BR
import com.talmetec.driver.R
import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.databinding.FragmentEnterEmailBinding
import com.talmetec.driver.di.AlertService
import com.talmetec.driver.fragment.base.BaseFragment
import com.talmetec.driver.util.AppUtil
import com.talmetec.driver.viewModels.forgotPassword.EnterEmailViewModel
import javax.inject.Inject

class EnterEmailFragment : BaseFragment() {
    @Inject
    lateinit var alertService: AlertService

    private val viewModel: EnterEmailViewModel by viewModels()
    private lateinit var emailText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentEnterEmailBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_enter_email,
            container, false
        )
        binding.setVariable(BR.viewModel, viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this
        // Stored so the show-keyboard event can focus this field after the binding local goes out
        // of scope.
        emailText = binding.inputEmail
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, so a
        // recreated view does not stack duplicate handlers.
        viewModel.showLoadingAlertEvent.observe(viewLifecycleOwner) {
            alertService.showLoadingAlert(activity)
        }
        viewModel.dismissLoadingAlertEvent.observe(viewLifecycleOwner) {
            alertService.dismissLoadingDialog()
        }
        viewModel.showErrorNotificationEvent.observe(viewLifecycleOwner) {
            showErrorNotificationBar(it)
        }
        viewModel.getNavigateToEnterCode().observe(viewLifecycleOwner) {
            navigateToEnterCode(it)
        }
        viewModel.showKeyboardEvent.observe(viewLifecycleOwner) {
            AppUtil.showKeyboard(emailText)
        }
        viewModel.hideKeyboardEvent.observe(viewLifecycleOwner) {
            AppUtil.hideKeyboard(activity)
        }
        val email = arguments?.getString("entered_email")
        if (!TextUtils.isEmpty(email) && TextUtils.isEmpty(viewModel.getEmailLiveData().value)) {
            viewModel.getEmailLiveData().value = email
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.handleOnResume()
    }

    private fun navigateToEnterCode(email: String) {
        val action =
            EnterEmailFragmentDirections.actionEnterEmailFragmentToEnterCodeFragment(email)
        // The email travels as a navigation argument to the code screen.
        findNavController().navigate(action)
    }
}
