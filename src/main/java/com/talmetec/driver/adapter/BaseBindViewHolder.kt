/*
 * View holder for data-binding layouts. bind sets the item as the layout's obj variable and runs
 * pending bindings at once, so the row shows the item immediately.
 */
package com.talmetec.driver.adapter

import androidx.databinding.ViewDataBinding
import com.talmetec.driver.BR
import androidx.recyclerview.widget.RecyclerView

open class BaseBindViewHolder(var viewDataBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(viewDataBinding.root) {
    open fun bind(item: Any?) {
        viewDataBinding.setVariable(BR.obj, item)
        viewDataBinding.executePendingBindings()
    }

}
