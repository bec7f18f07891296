/*
 * Callback for item clicks, with or without the clicked item's position.
 */
package com.talmetec.driver.adapter

interface OnItemClickListener<T> {
    fun onItemClicked(item: T)
    fun onItemClicked(position: Int, item: T)
}
