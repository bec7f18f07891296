/*
 * Text view that loads its typeface from a font file in the app assets, chosen by the fontType
 * attribute given in the layout XML.
 */
package com.talmetec.driver.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.talmetec.driver.R;

public class CHOTextView extends AppCompatTextView {

    /**
     * Created from code without attributes, init is not run, so the view keeps the typeface set by
     * the superclass.
     */
    public CHOTextView(Context context) {
        super(context);
    }

    public CHOTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CHOTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        String fontName = "";
        // The attributes are read into a TypedArray that must be recycled once the value is taken,
        // which happens at the end of init.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CHOTextView, 0, 0);

        //1 (regular) is the default font
        switch (typedArray.getInt(R.styleable.CHOTextView_fontType, 1)) {
            // Values 1 to 6 each pick one font path relative to the assets folder.
            case 1: fontName = "fonts/ProximaNova-Regular.otf"; break;
            case 2: fontName = "fonts/ProximaNova-Alt-Reg.otf"; break;
            case 3: fontName = "fonts/ProximaNova-RegularIt.otf"; break;
            case 4: fontName = "fonts/ProximaNova-Light.otf"; break;
            case 5: fontName = "fonts/ProximaNova-Semibold.otf"; break;
            case 6: fontName = "fonts/ProximaNova-Bold.otf"; break;
        }

        // A new Typeface is created from the asset for every view built through the XML
        // constructors.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontName);
        setTypeface(tf);
        typedArray.recycle();
    }

}
