/*
 * Shows each DailyReport as a row of one fixed layout in a paged list, diffing items with
 * DailyReport's comparator.
 */
package com.talmetec.driver.fragment.earningReport

import com.talmetec.driver.BR
import com.talmetec.driver.R
import com.talmetec.driver.adapter.BaseBindViewHolder
import com.talmetec.driver.adapter.BasePageListAdapter
import com.talmetec.driver.adapter.OnItemClickListener

class EarningReportAdapter(val listener: OnItemClickListener<DailyReport>) :
    BasePageListAdapter<DailyReport>(DailyReport.DAILY_REPORT_COMPARATOR) {
    override fun onBindViewHolder(holder: BaseBindViewHolder, position: Int) {
        // Sets the click listener on every row's binding before the base adapter's own binding
        // step.
        holder.viewDataBinding.setVariable(BR.listener, listener)
        super.onBindViewHolder(holder, position)
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.li_earning_report_date_show
    }
}
