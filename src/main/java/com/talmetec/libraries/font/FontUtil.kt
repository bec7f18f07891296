/*
 * Turns a font choice into a Typeface loaded from the app's assets. The Int overload maps an XML
 * attribute value to a CHOFont by ordinal. The enum overload then picks the asset path and sets
 * the typeface on the view.
 */
package com.talmetec.libraries.font

import android.graphics.Typeface
import android.widget.TextView

object FontUtil {
    fun getCHOFont(value: Int): CHOFont {
        // Any value that matches no ordinal falls back to the regular font. For example, 3 gives
        // PROXIMA_NOVA_FONT_SEMI_BOLD, while 9 or -1 gives PROXIMA_NOVA_FONT_REGULAR.
        return CHOFont.values().firstOrNull { it.ordinal == value } ?: CHOFont.PROXIMA_NOVA_FONT_REGULAR
    }

    fun setCustomFont(textView: TextView, fontType: Int) {
        setCustomFont(textView, getCHOFont(fontType))
    }

    fun setCustomFont(textView: TextView, fontType: CHOFont?) {
        val font = when (fontType) {
            CHOFont.PROXIMA_NOVA_FONT_REGULAR -> "fonts/ProximaNova-Regular.otf"
            CHOFont.PROXIMA_NOVA_FONT_THIN -> "fonts/ProximaNova-Thin.otf"
            CHOFont.PROXIMA_NOVA_FONT_LIGHT -> "fonts/ProximaNova-Light.otf"
            CHOFont.PROXIMA_NOVA_FONT_SEMI_BOLD -> "fonts/ProximaNova-Semibold.otf"
            CHOFont.PROXIMA_NOVA_FONT_BOLD -> "fonts/ProximaNova-Bold.otf"
            CHOFont.FZSKBXKJW_FONT -> "fonts/FZSKBXKJW.TTF"
            CHOFont.DINCOND_MEDIUM -> "fonts/DINCond-Medium.otf"
            else -> ""
        }
        // A new Typeface is created from the assets on every call, since nothing is cached here.
        textView.typeface = Typeface.createFromAsset(textView.context.assets, font)
    }
}
