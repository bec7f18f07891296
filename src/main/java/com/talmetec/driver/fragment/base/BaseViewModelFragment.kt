/*
 * Each time the view is created, runs initView and then bindViewModel, which shows the view
 * model's error and success messages as notification bars.
 */
package com.talmetec.driver.fragment.base

import android.os.Bundle
import android.view.View
import com.talmetec.driver.util.ktext.stringValue
import com.talmetec.driver.viewModels.BaseViewModel

abstract class BaseViewModelFragment : BaseFragment {
    constructor(): super() {}
    constructor(layout: Int): super(layout) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindViewModel()
    }

    abstract val viewModel: BaseViewModel

    open fun initView() {}

    /**
     * Observers follow the view lifecycle and end with it, and messages whose text resolves to
     * null are skipped. Overrides should call super to keep these observers.
     */
    open fun bindViewModel() {
        viewModel.errorMessage.observe(viewLifecycleOwner) { errMsg ->
            errMsg.stringValue(resources)?.let { showErrorNotificationBar(it) }
        }
        viewModel.successMessage.observe(viewLifecycleOwner) { msg ->
            msg.stringValue(resources)?.let { showSuccessNotificationBar(it) }
        }
    }
}
