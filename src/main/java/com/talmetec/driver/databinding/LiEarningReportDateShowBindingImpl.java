/*
 * Implements the date-row binding with a bitmask of pending changes: bit 0x1 marks obj, 0x2 marks
 * listener and 0x4 a full rebind. Setters raise a bit and request a rebind. executeBindings later
 * takes and clears the mask under the lock, reads the date string and the order/earnings string
 * from the DailyReport, and writes them into the two text views. A click on the root goes through
 * the generated callback to _internalCallbackOnClick, which passes the current report to the
 * current listener.
 */
package com.talmetec.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmetec.driver.BR;
import com.talmetec.driver.R;

public class LiEarningReportDateShowBindingImpl extends LiEarningReportDateShowBinding implements com.talmetec.driver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the views without bound expressions are listed here, at slots 3 and 4 of the
        // bindings array. Slot 0 is the root, and slots 1 and 2 are the two text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider18, 3);
        sViewsWithIds.put(R.id.appCompatImageView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LiEarningReportDateShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots, one per view this binding indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiEarningReportDateShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talmetec.driver.views.CHOTextView) bindings[2]
            , (com.talmetec.driver.views.CHOTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Clears the tags that were used to find these views during mapping.
        this.CHOTextView8.setTag(null);
        this.CHOTextView9.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The 1 comes back as sourceId when the root is clicked.
        mCallback1 = new com.talmetec.driver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet executeBindings tests 0x5, so a full invalidation also
                // refreshes the text.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable ID this layout does not declare, so the caller knows
        // nothing was set.
        boolean variableSet = true;
        // 3: obj, 2: listener
        if (BR.obj == variableId) {
            setObj((com.talmetec.driver.fragment.earningReport.DailyReport) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.talmetec.driver.adapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(@Nullable com.talmetec.driver.fragment.earningReport.DailyReport Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    public void setListener(@Nullable com.talmetec.driver.adapter.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the mask out under the lock means a setter that runs during binding sets a
        // fresh bit and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String objFormattedDateString = null;
        com.talmetec.driver.fragment.earningReport.DailyReport obj = mObj;
        java.lang.String objOrdersCountAndTotalEarningString = null;
        com.talmetec.driver.adapter.OnItemClickListener listener = mListener;

        // For example, after setListener alone the mask is 0x2, and 0x2 & 0x5 is 0, so the text is
        // left alone; the listener is only read on click.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null report leaves both strings null, and they are set as such.
                if (obj != null) {
                    // read obj.formattedDateString()
                    objFormattedDateString = obj.formattedDateString();
                    // read obj.getOrdersCountAndTotalEarningString()
                    objOrdersCountAndTotalEarningString = obj.getOrdersCountAndTotalEarningString();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback1 never changes, so the click listener is attached only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.CHOTextView8, objOrdersCountAndTotalEarningString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.CHOTextView9, objFormattedDateString);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // obj
        com.talmetec.driver.fragment.earningReport.DailyReport obj = mObj;
        // listener
        com.talmetec.driver.adapter.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener drops the click, while obj is passed on even when null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onItemClicked(obj);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
