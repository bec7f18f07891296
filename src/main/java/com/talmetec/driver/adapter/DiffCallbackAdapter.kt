/*
 * Adapter over a list of BaseModel items that applies each new list through a DiffUtil diff, so
 * only the changed rows are notified.
 */
package com.talmetec.driver.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talmetec.driver.model.BaseModel

abstract class DiffCallbackAdapter<T : BaseModel> : BaseAdapter() {
    var data: List<T> = emptyList()

    open fun updateData(newList: List<T>) {
        val result = DiffUtil.calculateDiff(DiffCallback(data, newList))
        // The data is swapped before dispatch so that the adapter already reports the new item
        // count when DiffUtil's notify calls arrive.
        data = newList
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
