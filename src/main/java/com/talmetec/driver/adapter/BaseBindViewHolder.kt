package com.talmetec.driver.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseBindViewHolder(var viewDataBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(viewDataBinding.root) {
    /**
     * Binds any object to the layout's variable and flushes at once so recycled rows never show
     * stale data.
     */
    open fun bind(`object`: Any?) {
        // 3 is the generated binding variable id of the item model
        viewDataBinding.setVariable(3, `object`)
        viewDataBinding.executePendingBindings()
    }

}
