/*
 * A button that uses one of the library's bundled fonts, chosen by the fontType XML attribute or
 * later through setFont. Every constructor calls initView, which reads the attribute as an ordinal
 * and passes it to FontUtil.
 */
package com.talmetec.libraries.font

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.talmetec.libraries.R

class CHOButton : AppCompatButton {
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
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CHOButton, 0, 0)
        // If attrs is null or fontType is absent, this falls back to the ordinal of
        // PROXIMA_NOVA_FONT_REGULAR, which is 0.
        val fontSettingValue = typedArray.getInt(
            R.styleable.CHOButton_fontType,
            CHOFont.PROXIMA_NOVA_FONT_REGULAR.ordinal
        )
        FontUtil.setCustomFont(this, fontSettingValue)
        // Recycled only after the value has been read, because a TypedArray must not be used once
        // it is recycled.
        typedArray.recycle()
    }

    fun setFont(font: CHOFont?) {
        FontUtil.setCustomFont(this, font)
    }
}
