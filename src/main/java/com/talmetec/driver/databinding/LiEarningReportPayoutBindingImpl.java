/*
 * Binds a Payout to a list row. setObj stores the payout, sets dirty bit 0x1 and requests a
 * rebind. Later, executeBindings reads and clears the dirty flags under the lock, then writes a
 * formatted amount into tvAmount and the payout status into tvType. invalidateAll sets bit 0x2, so
 * a full pass runs even when no payout has been set. Views arrive from mapBindings as an array of
 * six slots: slot 0 is the root, slots 1 and 2 are the tagged bound text views, and slots 3 to 5
 * come from the id table.
 */
package com.talmetec.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmetec.driver.BR;
import com.talmetec.driver.R;

public class LiEarningReportPayoutBindingImpl extends LiEarningReportPayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to fixed array slots 3, 4 and 5.
        // The constructor then casts those slots into the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view4, 3);
        sViewsWithIds.put(R.id.textView4, 4);
        sViewsWithIds.put(R.id.tv_estimate_date, 5);
    }

    public LiEarningReportPayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 must cover the highest slot index used here, which is 5 from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LiEarningReportPayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (com.talmetec.driver.views.CHOTextView) bindings[2]
                , (com.talmetec.driver.views.CHOTextView) bindings[5]
                , (com.talmetec.driver.views.CHOTextView) bindings[1]
                , (android.view.View) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, so they no longer hold
        // binding markers.
        this.mboundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Ensures the first frame is bound even if setObj is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bit is replaced by 0x2. 0x2 still falls
            // inside the 0x3 mask that executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.obj returns false and changes nothing. A value that is not a Payout
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        // 3 is the variable id of obj
        if (BR.obj == variableId) {
            setObj((com.talmetec.driver.model.Payout) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setObj(@Nullable com.talmetec.driver.model.Payout Obj) {
        this.mObj = Obj;
        synchronized (this) {
            // ORs so that a pending 0x2 from invalidateAll survives, giving 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (a local field count of 0), so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and resets under the lock. A setObj that runs during this pass sets a fresh
            // bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String txtPayoutPriceFormatObjAmountResourcesGetStringRTxtPayoutPriceFormat = null;
        java.lang.String objPayoutStatusString = null;
        java.lang.Object objAmount = null;
        com.talmetec.driver.model.Payout obj = mObj;

        // Runs when either bit is set. For example, after only setObj, 0x1 & 0x3 = 0x1, which is
        // non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null payout, both the status and the amount stay null. tvType then gets
                // null text, and the format receives a null argument.
                if (obj != null) {
                    // read obj.payoutStatusString()
                    objPayoutStatusString = obj.payoutStatusString();
                    // read obj.getAmount()
                    objAmount = obj.getAmount();
                }


                // read String.format(tvAmount.getResources().getString(R.string.txt_payout_price_format), obj.getAmount())
                txtPayoutPriceFormatObjAmountResourcesGetStringRTxtPayoutPriceFormat = java.lang.String.format(tvAmount.getResources().getString(R.string.txt_payout_price_format), objAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, txtPayoutPriceFormatObjAmountResourcesGetStringRTxtPayoutPriceFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, objPayoutStatusString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): null
    flag mapping end*/
}
