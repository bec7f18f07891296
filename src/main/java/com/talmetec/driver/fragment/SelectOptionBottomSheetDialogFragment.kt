/*
 * A bottom sheet that lists one tappable row per string resource id and reports the tapped id to
 * its host. newInstance keeps only the items' string resource ids, as an int array in the
 * arguments. onCreateView reads that array back and adds one labeled row per id to the inflated
 * container. onAttach keeps the host context as the listener only when it implements
 * OnOptionsItemClickListener, and onDetach clears it. A tap forwards the row's id and then closes
 * the sheet.
 */
package com.talmetec.driver.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talmetec.driver.R
import com.talmetec.driver.app.TalmetecApplication
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectOptionBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var listener: OnOptionsItemClickListener? = null

    interface OnOptionsItemClickListener {
        fun onClickOptionItem(optionItem: Int)
    }

    private enum class BundleKey(val keyName: String) {
        OPTIONS("options")
    }

    interface OptionItem {
        val stringRes: Int
    }

    companion object {

        @JvmStatic
        fun newInstance(options: List<OptionItem>): SelectOptionBottomSheetDialogFragment {
            return SelectOptionBottomSheetDialogFragment().apply {
                val bundle = Bundle()
                val optionsKey = BundleKey.OPTIONS.keyName
                // Only the ids are stored, so the callback later receives a string resource id,
                // not the OptionItem or its position in the list.
                val optionsArray = options.map { it.stringRes }.toIntArray()
                bundle.putIntArray(optionsKey, optionsArray)
                arguments = bundle
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_select, container, false)
        val viewGroup = view as? ViewGroup
        // Rows follow array order; with no arguments or no array the sheet shows no rows, and a
        // root that is not a ViewGroup gets no rows and null is returned.
        arguments?.getIntArray(BundleKey.OPTIONS.keyName)?.forEach { option ->
            val optionView = inflater.inflate(R.layout.bottom_sheet_select_option, viewGroup, false)
            val textView = optionView.findViewById<TextView>(R.id.tv_option_view)!!
            viewGroup?.addView(optionView)
            textView.text = TalmetecApplication.getInstance().getString(option)
            textView.setOnClickListener { onOptionTapped(option) }
        }
        return viewGroup
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves listener null, so a tap then only
        // dismisses the sheet.
        if (context is OnOptionsItemClickListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    fun onOptionTapped(optionItem: Int) {
        listener?.onClickOptionItem(optionItem)
        // Dismissing while allowing state loss lets a tap close the sheet even after the host has
        // saved its state.
        dismissAllowingStateLoss()
    }
}
