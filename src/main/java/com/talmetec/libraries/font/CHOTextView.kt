/*
 * A text view that, like CHOButton, uses a bundled font from its fontType attribute. Each
 * constructor calls initView, which reads the attribute from the CHOTextView styleable and passes
 * the integer to FontUtil. It has no setFont, so to change its font later, call
 * FontUtil.setCustomFont.
 */
package com.talmetec.libraries.font

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.talmetec.libraries.R

class CHOTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CHOTextView, 0, 0)
        // Without the attribute, this uses 0, the ordinal of PROXIMA_NOVA_FONT_REGULAR.
        val fontSettingValue = typedArray.getInt(
            R.styleable.CHOTextView_fontType,
            CHOFont.PROXIMA_NOVA_FONT_REGULAR.ordinal
        )
        FontUtil.setCustomFont(this, fontSettingValue)
        typedArray.recycle()
    }
}
