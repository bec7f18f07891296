/*
 * Wraps a row's data binding; bind sets the layout's obj variable and flushes it at once, so a
 * reused row shows its new item.
 */
package com.talmetec.libraries.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.talmetec.libraries.BR

class BaseBindViewHolder(val viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {

    fun bind(`object`: Any?) {
        viewDataBinding.setVariable(BR.obj, `object`)
        viewDataBinding.executePendingBindings()
    }

}
