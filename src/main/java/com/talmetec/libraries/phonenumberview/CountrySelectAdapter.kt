/*
 * Shows a list of selectable items for country picking, reusing the base selection adapter and
 * only setting its row layout.
 */
package com.talmetec.libraries.phonenumberview

import com.talmetec.libraries.R
import com.talmetec.libraries.adapter.BaseSelectionAdapter
import com.talmetec.libraries.adapter.OnItemClickListener

class CountrySelectAdapter<T>(items: ArrayList<T>, listener: OnItemClickListener<T>?) :
    BaseSelectionAdapter<T>(items, listener) {
    override val layoutId: Int get() {
        return R.layout.li_country_selection
    }
}
