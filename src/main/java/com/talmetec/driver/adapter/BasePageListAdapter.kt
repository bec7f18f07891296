package com.talmetec.driver.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.talmetec.driver.R
import com.talmetec.driver.util.NetworkState

/**
 * Paged list whose rows are data-bound layouts, with one extra footer row that shows the loading
 * state or the retry button while the network state is loading or failed.
 */
abstract class BasePageListAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagedListAdapter<T, BaseBindViewHolder>(diffCallback) {

    private var networkState: NetworkState? = null

    var retryCallBack: (() -> Unit)? = null

    /**
     * The layout id doubles as the view type.
     */
    abstract fun getLayoutIdForPosition(position: Int): Int

    /**
     * The view type is a layout id, so it goes straight to the inflater.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        return if (viewType == R.layout.li_network_state_item) {
            // retryCallBack is read at tap time, so a callback set after the holder was built
            // still runs.
            NetworkStateItemViewHolder(binding) { retryCallBack?.invoke() }
        } else {
            BaseBindViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseBindViewHolder, position: Int) {
        if (holder is NetworkStateItemViewHolder) {
            holder.bindTo(networkState)
        } else {
            holder.bind(getItem(position))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The footer takes the last position, one past the paged items. For example, 20 items
        // while loading give footer position 20.
        return if (hasFooter() && position == itemCount - 1) {
            R.layout.li_network_state_item
        } else {
            getLayoutIdForPosition(position)
        }
    }

    override fun getItemCount(): Int {
        // One extra row while the footer shows. For example, 20 loaded items plus a failed state
        // give 21.
        return super.getItemCount() + if (hasFooter()) 1 else 0
    }

    fun isLoading(): Boolean {
        return networkState?.isLoading == true
    }

    /**
     * Footer presence before and after the change decides between insert, remove and change at the
     * footer position. With no footer either side, nothing is notified.
     */
    fun setNetworkState(newNetworkState: NetworkState?) {
        val hadFooter = hasFooter()
        networkState = newNetworkState
        val hasFooter = hasFooter()
        // The footer sits after the last item, at the paged list's own size.
        val footerPosition = super.getItemCount()
        if (hadFooter && !hasFooter) {
            notifyItemRemoved(footerPosition)
        } else if (!hadFooter && hasFooter) {
            notifyItemInserted(footerPosition)
        } else if (hasFooter) {
            notifyItemChanged(footerPosition)
        }
    }

    private fun hasFooter(): Boolean {
        val state = networkState ?: return false
        // Only loading or failed shows the footer; a null state or any other state hides it.
        return state.isLoading || state.status == NetworkState.Status.FAILED
    }
}
