/*
 * Generic RecyclerView adapter in which subclasses name one layout. Every row inflates that layout
 * through data binding and then receives its item, its position and the shared listener as the
 * obj, position and listener variables. Click handling therefore lives in the layout.
 */
package com.talmetec.libraries.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.talmetec.libraries.BR

import java.util.ArrayList

abstract class BaseSelectionAdapter<T>(private val items: ArrayList<T>, private val listener: OnItemClickListener<T>?) : RecyclerView.Adapter<BaseBindViewHolder>() {

    /**
     * The layout should declare obj, position and listener; setVariable ignores any it lacks.
     */
    abstract val layoutId: Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId,
            parent, false)
        return BaseBindViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BaseBindViewHolder, position: Int) {
        holder.bind(items[position])
        holder.viewDataBinding.setVariable(BR.position, position)
        holder.viewDataBinding.setVariable(BR.listener, listener)
    }
}
