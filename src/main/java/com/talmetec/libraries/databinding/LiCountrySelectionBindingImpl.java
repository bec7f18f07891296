/*
 * Concrete binding for the country row. Each setter stores its value, sets a dirty bit and asks
 * for a rebind. executeBindings then takes the bits under the lock, clears them and updates only
 * the views whose inputs changed. A new obj refreshes the country name, colour, flag and tick,
 * while the row click listener is attached only on a full invalidate. Clicks come back through
 * OnClickListener into _internalCallbackOnClick, which passes position and obj to the listener.
 */
package com.talmetec.libraries.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talmetec.libraries.BR;
import com.talmetec.libraries.R;
import com.talmetec.driver.generated.callback.OnClickListener;

public class LiCountrySelectionBindingImpl extends LiCountrySelectionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LiCountrySelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects its 4 bound views into array slots 0 to 3; no
        // included layouts or id-only views are declared, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiCountrySelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. Slot 2 is the country name, slot 1 the image given the flag
        // resource, and slot 3 the image shown for the current country.
        super(bindingComponent, root, 0
            , (com.talmetec.libraries.font.CHOTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Binding tags are cleared once the views are mapped, and setRootTag stores this binding
        // on the root so it can be found from the view later.
        this.CHOTextView7.setTag(null);
        this.imageView10.setTag(null);
        this.imageView12.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than or-ed, so only 0x8 stays set; since 0xa includes 0x8, the
                // next pass refreshes the obj views as well as the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.obj == variableId) {
            setObj((com.talmetec.libraries.phonenumberview.Country) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.talmetec.libraries.adapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No view expression tests 0x1; the position is only read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setObj(@Nullable com.talmetec.libraries.phonenumberview.Country Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.talmetec.libraries.adapter.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Like position, the listener bit drives no view update; the listener is read at click
            // time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits inside the lock means a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.talmetec.libraries.phonenumberview.Country obj = mObj;
        com.talmetec.libraries.adapter.OnItemClickListener listener = mListener;

        java.lang.String countryGetLocaleG = null;
        boolean countryEquals1 = false;
        int colorsColor_text = 0;
        java.util.Locale countryGetLocale = null;
        int objGetFlagRes = 0;

        // 0xa covers obj (0x2) or a full invalidate (0x8). With a null obj the defaults stay: no
        // text, flag resource 0, false for the tick, and black text.
        if ((dirtyFlags & 0xaL) != 0) {



                if (obj != null) {
                    // read obj.locale
                    countryGetLocale = obj.getLocale();
                    // read obj.currentCountry
                    countryEquals1 = obj.isCurrentCountry();
                    // read obj.flagRes
                    objGetFlagRes = obj.getFlagRes();
                }


                if((dirtyFlags & 0xaL) != 0) {
                    if(countryEquals1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            if (countryGetLocale != null) {
                // read obj.locale.displayCountry
                countryGetLocaleG = countryGetLocale.getDisplayCountry();
            }
                // read obj.currentCountry ? @color/colorPrimary : @android:color/black
                colorsColor_text = countryEquals1 ? getColorFromResource(CHOTextView7, R.color.colorPrimary) : getColorFromResource(CHOTextView7, android.R.color.black);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.CHOTextView7.setTextColor(colorsColor_text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.CHOTextView7, countryGetLocaleG);
            com.talmetec.libraries.viewbinding.BindingAdapters.setResourceId(this.imageView10, objGetFlagRes);
            // Tick visibility follows isCurrentCountry through
            // BindingConverters.booleanToVisibility.
            this.imageView12.setVisibility(com.talmetec.libraries.viewbinding.BindingConverters.booleanToVisibility(countryEquals1));
        }
        // Only the full-invalidate bit attaches the click listener, so it is set once after
        // construction and again after each invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // obj
        com.talmetec.libraries.phonenumberview.Country obj = mObj;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.talmetec.libraries.adapter.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener the click is ignored; with one, position must already be set, since it
        // is unboxed for the call.
        if (listenerJavaLangObjectNull) {










            listener.onItemClicked(position.intValue(), obj);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): obj
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): obj.currentCountry ? @color/colorPrimary : @android:color/black
        flag 5 (0x20L): obj.currentCountry ? @color/colorPrimary : @android:color/black
    flag mapping end*/
}
