package com.talmetec.driver.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import butterknife.ButterKnife

/**
 * The ViewBinding constructor skips ButterKnife; only the View constructor binds annotated fields.
 */
abstract class BaseViewHolder : RecyclerView.ViewHolder {
    constructor(binding: ViewBinding) : super(binding.root)
    constructor(itemView: View) : super(itemView) {
        ButterKnife.bind(this, itemView)
    }

    open fun onAppear() {}

    open fun onDisappear() {}

    /*
     * todo: Pass "lastBindPosition."
     *  "lastBindPosition" is the position of the data in the previous tile.
     *  onBindData(int lastBindPosition, int position). Is this important?
     */
    abstract fun onBindData(position: Int)

}
