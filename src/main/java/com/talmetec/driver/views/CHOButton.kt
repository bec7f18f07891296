/*
 * Button that loads an asset font picked by the fontType XML attribute when inflated from a
 * layout, or takes a CHOFont at runtime through setFont.
 */
package com.talmetec.driver.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.talmetec.driver.R
import com.talmetec.libraries.font.CHOFont
import com.talmetec.libraries.font.FontUtil

class CHOButton : AppCompatButton {
    /**
     * Built without attributes, so init is skipped and the default typeface stays.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CHOButton, 0, 0)
        val fontString: String
        // A missing fontType reads as 1, the regular face.
        when (ta.getInt(R.styleable.CHOButton_fontType, 1)) {
            1 -> fontString = "fonts/ProximaNova-Regular.otf"
            2 -> fontString = "fonts/ProximaNova-Alt-Reg.otf"
            3 -> fontString = "fonts/ProximaNova-RegularIt.otf"
            4 -> fontString = "fonts/ProximaNova-Light.otf"
            5 -> fontString = "fonts/ProximaNova-Semibold.otf"
            6 -> fontString = "fonts/ProximaNova-Bold.otf"
            else -> fontString = ""
        }
        val tf = Typeface.createFromAsset(context.assets, fontString)
        this.typeface = tf
        // Returns the TypedArray to the shared pool; it must not be read after this.
        ta.recycle()
    }

    fun setFont(font: CHOFont) {
        // Delegates to FontUtil and replaces whatever typeface init set.
        FontUtil.setCustomFont(this, font)
    }
}
