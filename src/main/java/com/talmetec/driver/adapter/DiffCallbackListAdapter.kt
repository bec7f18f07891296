/*
 * Adapter whose rows are lists of BaseModel. Updates are diffed with DiffCallbackList, and the
 * data is swapped before the changes are dispatched.
 */
package com.talmetec.driver.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talmetec.driver.model.BaseModel

abstract class DiffCallbackListAdapter<T : List<BaseModel>> : BaseAdapter() {
    var data: List<T> = emptyList()

    fun updateData(newList: List<T>) {
        val result = DiffUtil.calculateDiff(DiffCallbackList(data, newList))
        data = newList
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
