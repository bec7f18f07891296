/*
 * DiffUtil callback in which each row is itself a list of BaseModel. Two rows count as the same
 * item when they have equal length and matching ids pair by pair, and as the same content when
 * their elements are pairwise equal.
 */
package com.talmetec.driver.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talmetec.driver.model.BaseModel

class DiffCallbackList<T : List<BaseModel>>(private val oldList: List<T>, private val newList: List<T>)
    : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // The size check is needed because zip stops at the shorter list. Without it, [id1, id2]
        // against [id1, id2, id3] would wrongly match.
        return if (old.size == new.size) {
            // compare the IDs of the two lists
            old.zip(new).all { it.first?.id == it.second?.id }
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return if (old.size == new.size) {
            // compare the two lists
            old.zip(new).all { it.first == it.second }
        } else {
            false
        }
    }
}
