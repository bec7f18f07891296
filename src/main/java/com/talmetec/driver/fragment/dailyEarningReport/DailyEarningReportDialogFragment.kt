/*
 * Shows one day's earning report in a dialog. It reads the report selected in the activity-scoped
 * HomeViewModel, passes it to its own DailyEarningReportViewModel, and renders that model's title
 * and row list. If no report is selected, the dialog dismisses itself before any view setup. The
 * binding exists only between onCreateView and onDestroyView, and observers are tied to
 * viewLifecycleOwner so they stop when the view is destroyed.
 */
package com.talmetec.driver.fragment.dailyEarningReport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.talmetec.driver.activity.HomeViewModel
import com.talmetec.driver.databinding.DialogFragmentDailyEaringReportBinding
import com.talmetec.driver.fragment.base.BaseDialogFragment

class DailyEarningReportDialogFragment() : BaseDialogFragment() {

    private var _binding: DialogFragmentDailyEaringReportBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val viewModel: DailyEarningReportViewModel by viewModels()
    private val activityViewModel: HomeViewModel by activityViewModels()
    /**
     * Created once per fragment instance and attached again to each new RecyclerView in initView.
     */
    private val adapter = DailyEarningReportAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = DialogFragmentDailyEaringReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selectedReport = activityViewModel.selectedDailyReport
        if (selectedReport == null) {
            // Returning after dismiss keeps initView and bindViewModel from running when there is
            // no report to show.
            this.dismiss()
            return
        }
        viewModel.updateDailyReport(selectedReport)
        initView()
        bindViewModel()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            dismiss()
        }

        binding.rvDailyReport.adapter = adapter
    }

    private fun bindViewModel() {

        viewModel.title.observe(viewLifecycleOwner) {
            binding.tvTitle.text = it
        }

        viewModel.reportItems.observe(viewLifecycleOwner) {
            adapter.updateList(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // itself may still live.
        _binding = null
    }

}
