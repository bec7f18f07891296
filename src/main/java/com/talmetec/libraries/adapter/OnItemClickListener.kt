/*
 * Callback for row clicks, with or without the row position.
 */
package com.talmetec.libraries.adapter

interface OnItemClickListener<T> {

    fun onItemClicked(position: Int, item: T)

    fun onItemClicked(item: T)

}
