/*
 * Lets the user enter a code for an email passed in through navigation arguments, with all logic
 * held in EnterCodeViewModel. The fragment binds the view model to its layout, then turns the view
 * model's LiveData events into UI effects: a loading alert, error bars, showing or hiding the
 * keyboard, and navigation to the password screen with the email and code.
 */
package com.talmetec.driver.fragment.forgotPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.talmetec.driver.BR
import com.talmetec.driver.R
import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.databinding.EnterCodeFragmentBinding
import com.talmetec.driver.di.AlertService
import com.talmetec.driver.fragment.base.BaseFragment
import com.talmetec.driver.util.AppUtil
import com.talmetec.driver.viewModels.forgotPassword.EnterCodeViewModel
import javax.inject.Inject

class EnterCodeFragment: BaseFragment() {

    /**
     * Scoped to this fragment, so it survives configuration changes while the fragment stays on
     * the back stack.
     */
    private val viewModel: EnterCodeViewModel by viewModels()

    @Inject
    lateinit var alertService: AlertService

    /**
     * Assigned in onCreateView, so the keyboard observer can only use it once the view exists.
     */
    private lateinit var codeText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so alertService is set before the observers in onViewCreated can use
        // it.
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: EnterCodeFragmentBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.enter_code_fragment,
                container,
                false
            )
        binding.setVariable(BR.viewModel, viewModel)
        // Needed so LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this
        codeText = binding.inputCode;
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each observer is tied to viewLifecycleOwner, so it stops with the view and is registered
        // again when the view is recreated.
        viewModel.showLoadingAlertEvent.observe(viewLifecycleOwner){
            alertService.showLoadingAlert(
                activity
            )
        }
        viewModel.dismissLoadingAlertEvent.observe(viewLifecycleOwner){
            alertService.dismissLoadingDialog()
        }
        viewModel.showErrorNotificationEvent.observe(
            viewLifecycleOwner,
            this::showErrorNotificationBar
        )
        viewModel.navigateToNewPassword.observe(viewLifecycleOwner, ::navigateToNewPassword)
        viewModel.showKeyboardEvent.observe(viewLifecycleOwner){
            AppUtil.showKeyboard(codeText)
        }
        viewModel.hideKeyboardEvent.observe(viewLifecycleOwner){
            AppUtil.hideKeyboard(activity)
        }

        val args: EnterCodeFragmentArgs by navArgs()
        // postValue sets the email on the main thread later, not at once.
        viewModel.getEmailLiveData().postValue(args.email)

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen.
        viewModel.handleOnResume()
    }

    /**
     * first is the email and second is the code, passed to the action in that order.
     */
    private fun navigateToNewPassword(emailAndCode: Pair<String, String>){
        val directions = EnterCodeFragmentDirections.actionEnterCodeFragmentToEnterPasswordFragment(emailAndCode.first, emailAndCode.second)
        findNavController().navigate(directions)
    }
}
