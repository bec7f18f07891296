/*
 * Dialog for reporting a problem with a restaurant assignment: the user picks a reason, and
 * choosing "others" also requires typed text. onCreate turns off the dialog's animation.
 * onCreateView inflates the binding and wires the listeners through initView. submitIssueReport
 * checks the input, closes the dialog and shows a thank-you alert. The companion show helper
 * creates the dialog for an assignment and shows it through the activity's support fragment
 * manager.
 */
package com.talmetec.driver.fragment.dtd

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.talmetec.driver.R
import com.talmetec.driver.databinding.DialogFragmentDtdReportIssueBinding
import com.talmetec.driver.fragment.TalmetecAlertDialogFragment
import com.talmetec.driver.fragment.base.BaseDialogFragment
import com.talmetec.driver.model.RestaurantAssignment

class DtdReportIssueDialogFragment(val restaurantAssignment: RestaurantAssignment) :
    BaseDialogFragment() {

    private var _binding: DialogFragmentDtdReportIssueBinding? = null
    /**
     * Throws if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animationDirection = AnimationDirection.NONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentDtdReportIssueBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.btnCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnSubmit.setOnClickListener { submitIssueReport() }
        // The free-text field is enabled only while rbOthers is checked. Choosing another reason
        // disables it and removes its focus, but keeps its text.
        binding.rgIssueReason.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbOthers) {
                binding.etOthersReason.isEnabled = true
                binding.etOthersReason.requestFocus()
            } else {
                binding.etOthersReason.isEnabled = false
                binding.etOthersReason.clearFocus()
            }
        }
    }

    private fun submitIssueReport() {
        // -1 means no reason is checked. A toast appears and the dialog stays open.
        if (binding.rgIssueReason.checkedRadioButtonId == -1) {
            Toast.makeText(context, R.string.txt_choose_issue_reason, Toast.LENGTH_SHORT).show()
            return
        }
        // Choosing "others" without typing a reason also blocks submission.
        if (binding.rbOthers.isChecked && binding.etOthersReason.text.isNullOrEmpty()) {
            Toast.makeText(context, R.string.txt_input_status, Toast.LENGTH_SHORT).show()
            return
        }
        // Passing both checks dismisses this dialog and then shows a message-only alert on the
        // same activity, with one OK button in white text.
        dismissAllowingStateLoss()
        TalmetecAlertDialogFragment.Builder(requireActivity())
            .setType(TalmetecAlertDialogFragment.AlertDialogType.ONLY_MESSAGE)
            .setTitle(R.string.txt_thanks_for_letting_us_know)
            .setMessage(getString(R.string.txt_please_wait_our_dispatchers))
            .setButtonTitles(arrayOf(getString(R.string.txt_ok)))
            .setButtonTextColors(arrayOf(Color.WHITE))
            .setButtonBackgrounds(arrayOf(R.drawable.bg_round_default))
            .show()
    }

    companion object {
        /**
         * Adds the dialog under the tag "Order status report".
         */
        fun show(restaurantAssignment: RestaurantAssignment, activity: FragmentActivity) {
            DtdReportIssueDialogFragment(restaurantAssignment).show(
                activity.supportFragmentManager,
                "Order status report"
            )
        }
    }
}
