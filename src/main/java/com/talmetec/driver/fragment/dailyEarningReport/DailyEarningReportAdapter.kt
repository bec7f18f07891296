/*
 * Shows a daily earning report as a list where SUMMARY items become a plain summary row and every
 * other item becomes a card listing payouts, order incomes or adjustments. The row type's ordinal
 * doubles as the view type, onCreateViewHolder picks the holder from it, and each holder reads its
 * item from the adapter's current list by position. updateList swaps the list and redraws every
 * row.
 */
package com.talmetec.driver.fragment.dailyEarningReport

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.driver.R
import com.talmetec.driver.adapter.BaseViewHolder
import com.talmetec.driver.databinding.LiDailyEaringReportSummaryBinding
import com.talmetec.driver.databinding.LiDailyReportInfoBinding
import com.talmetec.driver.databinding.LiDailyReportInfoItemBinding
import com.talmetec.driver.util.StringUtil

class DailyEarningReportAdapter: RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Replaced whole by updateList. Holders read it directly, so it must not change without a
     * notify call.
     */
    private var items: List<DailyEarningReportItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Only SUMMARY gets the summary layout; every other type, for example an ORDER item at
        // position 1, gets the info card.
        return if (viewType == DailyEarningReportItemType.SUMMARY.ordinal) {
            val binding = LiDailyEaringReportSummaryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            SummaryViewHolder(binding)
        } else {
            val binding = LiDailyReportInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            InfoViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBindData(position)
    }

    override fun getItemCount(): Int {
       return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    fun updateList(list: List<DailyEarningReportItem>) {
        items = list
        // Every row is rebound, since no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }

    inner class SummaryViewHolder(val binding: LiDailyEaringReportSummaryBinding) : BaseViewHolder(binding) {
        override fun onBindData(position: Int) {
            val item = items[position]
            binding.tvSummary.text = item.summary
        }
    }

    inner class InfoViewHolder(val binding: LiDailyReportInfoBinding) : BaseViewHolder(binding) {
        override fun onBindData(position: Int) {
            // Holders are recycled, so rows added for an earlier item are cleared before new ones
            // are added.
            binding.llPayouts.removeAllViews()
            val item = items[position]
            when (item.type) {
                DailyEarningReportItemType.PAYOUT -> {
                    binding.tvTitle.text = binding.root.resources.getString(R.string.txt_payout_in_list)
                    binding.tvSubTitle.visibility = View.GONE
                    // One row per payout. Null or empty payouts leave the card with only its
                    // title.
                    item.payouts?.forEach { payout ->
                        val bind = LiDailyReportInfoItemBinding.inflate(
                            LayoutInflater.from(binding.root.context),
                            binding.llPayouts,
                            false
                        )
                        bind.tvInfo.text = payout.payoutStatusString()
                        bind.tvPrice.text = StringUtil.priceString(payout.amount)
                        // Each row is inflated against llPayouts for its layout params but
                        // attached only here, so it is added once.
                        binding.llPayouts.addView(bind.root)
                    }

                }
                DailyEarningReportItemType.ORDER, DailyEarningReportItemType.ADJUSTMENTS -> {
                    if (item.type == DailyEarningReportItemType.ADJUSTMENTS) {
                        binding.tvTitle.text = binding.root.resources.getString(R.string.txt_adjustments)
                        binding.tvSubTitle.visibility = View.GONE
                    } else {
                        // Orders show the uppercased order number, with the total of their incomes
                        // as the subtitle.
                        binding.tvTitle.text = item.orderNumber?.uppercase()
                        binding.tvSubTitle.visibility = View.VISIBLE
                        binding.tvSubTitle.text = StringUtil.priceString(item.totalIncomes())
                    }
                    // Both orders and adjustments list one row per income, each with its
                    // description and amount.
                    item.incomes?.forEach { income ->
                        val bind = LiDailyReportInfoItemBinding.inflate(
                            LayoutInflater.from(binding.root.context),
                            binding.llPayouts,
                            false
                        )
                        bind.tvInfo.text = income.description()
                        bind.tvPrice.text = StringUtil.priceString(income.attributes.amount)
                        binding.llPayouts.addView(bind.root)
                    }
                }
                else -> { }

            }
        }
    }


}
