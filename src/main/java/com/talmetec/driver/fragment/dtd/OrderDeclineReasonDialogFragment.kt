/*
 * Shows the delivery assignment's decline reasons as radio buttons and sends the chosen one to the
 * repository to decline the assignment. onCreate injects the repository, and onCreateView then
 * builds one button per non-hidden reason, so injection has to come first. Each button's view id
 * is the reason's integerId, which is how a checked button is matched back to its reason. A
 * free-text field is enabled only while the reason with code "driver.other" is checked. A
 * successful submit dismisses the dialog and reports the decline to the activity-scoped
 * HomeViewModel and to analytics; a failure shows a toast.
 */
package com.talmetec.driver.fragment.dtd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.android.volley.VolleyError
import com.talmetec.driver.R
import com.talmetec.driver.activity.HomeViewModel
import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.databinding.DialogFragmentOrderDeclineReasonBinding
import com.talmetec.driver.di.AssignmentRepository
import com.talmetec.driver.fragment.base.BaseDialogFragment
import com.talmetec.driver.model.DeclineReason
import com.talmetec.driver.model.DeliveryAssignment
import com.talmetec.driver.util.APIErrorUtils
import com.talmetec.driver.util.AnalyticsManager
import com.talmetec.driver.util.ktext.dpOfInt
import com.google.android.material.radiobutton.MaterialRadioButton
import javax.inject.Inject

class OrderDeclineReasonDialogFragment(val deliveryAssignment: DeliveryAssignment) : BaseDialogFragment() {
    private var _binding: DialogFragmentOrderDeclineReasonBinding? = null
    /**
     * Throws if read while _binding is still null, that is, before onCreateView has inflated the
     * layout.
     */
    private val binding get() = _binding!!

    companion object {
        private const val OTHER_REASON_CODE = "driver.other"
        /**
         * Shows the dialog through the activity's support fragment manager under a fixed tag.
         */
        fun show(deliveryAssignment: DeliveryAssignment, activity: FragmentActivity) {
            val dialog = OrderDeclineReasonDialogFragment(deliveryAssignment)
            dialog.show(activity.supportFragmentManager, "Order decline reason")
        }
    }

    @Inject
    lateinit var assignmentRepository: AssignmentRepository

    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because initView reads assignmentRepository.
        TalmetecApplication.getInstance().appComponent.inject(this)
        animationDirection = AnimationDirection.NONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFragmentOrderDeclineReasonBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.btnCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnSubmit.setOnClickListener { submitDeclineReason() }

        // Hidden reasons get no button, but otherReason and the lookup in submitDeclineReason
        // still search the full list.
        assignmentRepository.declineReasons.filter { !it.hidden }.forEach { declineReason ->
            val radioButton = MaterialRadioButton(context ?: return)
            radioButton.text = declineReason.getLocalizedValue()
            radioButton.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            radioButton.setPadding(8f.dpOfInt, 0, 4f.dpOfInt, 0)
            // A reason with integerId 5 gets a button with id 5, so checkedRadioButtonId 5
            // resolves back to that reason.
            radioButton.id = declineReason.integerId
            binding.rgDeclineReason.addView(radioButton)
        }
        // If no reason has the other code, otherReason is null and every change leaves the field
        // disabled.
        binding.rgDeclineReason.setOnCheckedChangeListener { _, checkedId ->
            otherReason().run {
                if (this != null && checkedId == this.integerId) {
                    binding.etOthersReason.isEnabled = true
                    binding.etOthersReason.requestFocus()
                } else {
                    binding.etOthersReason.isEnabled = false
                    binding.etOthersReason.clearFocus()
                }
            }
        }
    }

    private fun submitDeclineReason() {
        // The RadioGroup reports -1 when no button is checked.
        if (binding.rgDeclineReason.checkedRadioButtonId == -1) {
            Toast.makeText(context, R.string.txt_choose_decline_reason, Toast.LENGTH_SHORT).show()
            return
        }
        otherReason().run {
            // Text is required only for the other reason; for any other choice an empty field
            // passes.
            if (this != null && binding.rgDeclineReason.checkedRadioButtonId == this.integerId) {
                if (binding.etOthersReason.text.isNullOrEmpty()) {
                    Toast.makeText(context, R.string.txt_input_decline_reason, Toast.LENGTH_SHORT).show()
                    return
                }
            }
        }
        val declineReason =
            assignmentRepository.declineReasons.firstOrNull { it.integerId == binding.rgDeclineReason.checkedRadioButtonId }
        if (declineReason == null) {
            Toast.makeText(context, R.string.txt_choose_decline_reason, Toast.LENGTH_SHORT).show()
            return
        }
        // Resolved while attached: cancel may detach this dialog before the answer comes.
        val homeViewModel = homeViewModel
        val context = requireContext().applicationContext
        // The field's text is sent with every reason, not only the other reason.
        assignmentRepository.declineDeliveryAssignment(
            deliveryAssignment.id,
            declineReason,
            binding.etOthersReason.text.toString(),
        ).then {
            // The dialog is dismissed before the view model is updated, which is why the captured
            // homeViewModel and application context are used here.
            dismissAllowingStateLoss()
            homeViewModel.declineOrder(deliveryAssignment.order_ref)
            // postValue lets the message be set even when this callback runs off the main thread.
            homeViewModel.successMessage.postValue(context.getString(R.string.txt_order_declined))
            AnalyticsManager.trackOrderDeclinedEvent(deliveryAssignment.order_ref, declineReason)
        }.fail {
            // A failure that is not a VolleyError reaches the helper as null.
            Toast.makeText(context, APIErrorUtils.getMessageForVolleyError(it as? VolleyError), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns null when no decline reason carries the other code.
     */
    private fun otherReason() = assignmentRepository.declineReasons.firstOrNull { it.code == OTHER_REASON_CODE }
}
