package com.talmetec.driver.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talmetec.driver.model.BaseModel

/**
 * Diffs rows of single models: the same id is the same row, and equals decides whether it changed.
 */
class DiffCallback<T : BaseModel>(private val oldList: List<T>, private val newList: List<T>)
    : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Ids decide identity, so a model that changed but kept its id is treated as an update,
        // not a removal plus an insert.
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // This relies on T's equals; without a content-based equals, any two distinct instances
        // count as changed.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
