/*
 * Keeps the earnings report header views in step with an EarningReportHeaderViewModel and passes
 * taps on the two date fields to a listener. Setters and LiveData change callbacks only set bits
 * in mDirtyFlags under the instance lock and ask for a rebind. executeBindings later takes and
 * clears those bits, and for each set bit it re-reads the matching LiveData, re-registers its
 * observer and writes the text or visibility. Bits 0x1 to 0x100 stand for the nine LiveData slots
 * 0 to 8, 0x200 for the listener, 0x400 for the view model and 0x800 for a full refresh. The click
 * handler reads the listener only when a tap arrives.
 */
package com.talmetec.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmetec.driver.BR;
import com.talmetec.driver.R;

public class LiEarningReportHeaderBindingImpl extends LiEarningReportHeaderBinding implements com.talmetec.driver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 29 of the bindings array are filled from this id table, and slot 0 holds the
        // root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.CHOTextView3, 10);
        sViewsWithIds.put(R.id.constraintLayout3, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.textView2, 13);
        sViewsWithIds.put(R.id.view3, 14);
        sViewsWithIds.put(R.id.constraintLayout4, 15);
        sViewsWithIds.put(R.id.CHOTextView7, 16);
        sViewsWithIds.put(R.id.CHOTextView5, 17);
        sViewsWithIds.put(R.id.CHOTextView6, 18);
        sViewsWithIds.put(R.id.tv_total_order_count, 19);
        sViewsWithIds.put(R.id.tv_total_online_hours, 20);
        sViewsWithIds.put(R.id.tv_total_mile_age, 21);
        sViewsWithIds.put(R.id.divider16, 22);
        sViewsWithIds.put(R.id.divider17, 23);
        sViewsWithIds.put(R.id.order_count_divider, 24);
        sViewsWithIds.put(R.id.online_hours_divider, 25);
        sViewsWithIds.put(R.id.guideline4, 26);
        sViewsWithIds.put(R.id.guideline5, 27);
        sViewsWithIds.put(R.id.guideline_below_total_earnings, 28);
        sViewsWithIds.put(R.id.divider14, 29);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starting at -1L sets every bit until the constructor's invalidateAll replaces it with 0x800;
     * after construction it is read and written only inside synchronized(this) blocks.
     */
    private long mDirtyFlags = -1L;
    public LiEarningReportHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the size of the bindings array: slot 0 for the root and slots up to 29 for the
        // mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private LiEarningReportHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable fields, matching the LiveData slots 0 to 8 handled
        // in onFieldChange. The array slots are cast in the order the base constructor declares
        // its view parameters.
        super(bindingComponent, root, 9
            , (com.talmetec.driver.views.CHOTextView) bindings[10]
            , (com.talmetec.driver.views.CHOTextView) bindings[17]
            , (com.talmetec.driver.views.CHOTextView) bindings[18]
            , (com.talmetec.driver.views.CHOTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (com.talmetec.driver.views.CHOTextView) bindings[6]
            , (com.talmetec.driver.views.CHOTextView) bindings[4]
            , (com.talmetec.driver.views.CHOTextView) bindings[1]
            , (com.talmetec.driver.views.CHOTextView) bindings[5]
            , (com.talmetec.driver.views.CHOTextView) bindings[2]
            , (com.talmetec.driver.views.CHOTextView) bindings[3]
            , (com.talmetec.driver.views.CHOTextView) bindings[21]
            , (com.talmetec.driver.views.CHOTextView) bindings[9]
            , (com.talmetec.driver.views.CHOTextView) bindings[20]
            , (com.talmetec.driver.views.CHOTextView) bindings[8]
            , (com.talmetec.driver.views.CHOTextView) bindings[19]
            , (com.talmetec.driver.views.CHOTextView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and on the nine views this class writes to are reset to null once the
        // views are mapped.
        this.mboundView0.setTag(null);
        this.tvAdjustmentsValue.setTag(null);
        this.tvBaseValue.setTag(null);
        this.tvFrom.setTag(null);
        this.tvTipsValue.setTag(null);
        this.tvTo.setTag(null);
        this.tvTotalEarnings.setTag(null);
        this.tvTotalMileAgeValue.setTag(null);
        this.tvTotalOnlineHoursValue.setTag(null);
        this.tvTotalOrderCountValue.setTag(null);
        // Ties the root view to this binding so the binding can be found again from that view.
        setRootTag(root);
        // These source ids are what _internalCallbackOnClick switches on: executeBindings gives id
        // 1 to tvFrom and id 2 to tvTo.
        mCallback11 = new com.talmetec.driver.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.talmetec.driver.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which also attaches the two click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x800 alone matches every mask in executeBindings,
                // so the next pass writes all texts, the visibility and the click listeners.
                mDirtyFlags = 0x800L;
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
        if (BR.listener == variableId) {
            setListener((com.talmetec.driver.viewModels.EarningReportHeaderViewModel.OnClickDateSelectListener) variable);
        }
        else if (BR.obj == variableId) {
            setObj((com.talmetec.driver.viewModels.EarningReportHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.talmetec.driver.viewModels.EarningReportHeaderViewModel.OnClickDateSelectListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setObj(@Nullable com.talmetec.driver.viewModels.EarningReportHeaderViewModel Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObjOrderCountValueString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeObjAdjustmentsTotalValueString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeObjTotalOnlineHoursValueString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeObjEndDateString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeObjTotalMileAgeValueString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeObjEarningsTotalValueString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeObjBaseTotalValueString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeObjTipsTotalValueString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeObjStartDateString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the slot dirty; any other field id returns false and leaves the flags
     * alone. The eight handlers below follow the same pattern with bits 0x2 to 0x100.
     */
    private boolean onChangeObjOrderCountValueString(androidx.lifecycle.LiveData<java.lang.String> ObjOrderCountValueString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjAdjustmentsTotalValueString(androidx.lifecycle.LiveData<java.lang.String> ObjAdjustmentsTotalValueString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjTotalOnlineHoursValueString(androidx.lifecycle.LiveData<java.lang.String> ObjTotalOnlineHoursValueString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjEndDateString(androidx.lifecycle.LiveData<java.lang.String> ObjEndDateString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjTotalMileAgeValueString(androidx.lifecycle.LiveData<java.lang.String> ObjTotalMileAgeValueString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjEarningsTotalValueString(androidx.lifecycle.LiveData<java.lang.String> ObjEarningsTotalValueString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjBaseTotalValueString(androidx.lifecycle.LiveData<java.lang.String> ObjBaseTotalValueString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjTipsTotalValueString(androidx.lifecycle.LiveData<java.lang.String> ObjTipsTotalValueString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjStartDateString(androidx.lifecycle.LiveData<java.lang.String> ObjStartDateString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false. With a null view model, every text is therefore set
        // from null and isHoursInformationVisible stays false.
        java.lang.String objTipsTotalValueStringGetValue = null;
        java.lang.String objTotalOnlineHoursValueStringGetValue = null;
        java.lang.String objBaseTotalValueStringGetValue = null;
        java.lang.String objEarningsTotalValueStringGetValue = null;
        com.talmetec.driver.viewModels.EarningReportHeaderViewModel.OnClickDateSelectListener listener = mListener;
        boolean isHoursInformationVisibleObj = false;
        androidx.lifecycle.LiveData<java.lang.String> objOrderCountValueString = null;
        java.lang.String objStartDateStringGetValue = null;
        java.lang.String objOrderCountValueStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> objAdjustmentsTotalValueString = null;
        java.lang.String objAdjustmentsTotalValueStringGetValue = null;
        com.talmetec.driver.viewModels.EarningReportHeaderViewModel obj = mObj;
        androidx.lifecycle.LiveData<java.lang.String> objTotalOnlineHoursValueString = null;
        androidx.lifecycle.LiveData<java.lang.String> objEndDateString = null;
        androidx.lifecycle.LiveData<java.lang.String> objTotalMileAgeValueString = null;
        java.lang.String objEndDateStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> objEarningsTotalValueString = null;
        androidx.lifecycle.LiveData<java.lang.String> objBaseTotalValueString = null;
        java.lang.String objTotalMileAgeValueStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> objTipsTotalValueString = null;
        androidx.lifecycle.LiveData<java.lang.String> objStartDateString = null;

        // 0xdff is every bit except 0x200, so a change of listener alone skips all reads.
        if ((dirtyFlags & 0xdffL) != 0) {


                // 0xc01 = 0x800 | 0x400 | 0x1: the order count is re-read on a full refresh, on a
                // new view model, or when its own LiveData changes. Example: if only that LiveData
                // fires, dirtyFlags is 0x1, so just this block and the order count setText run
                // while every other mask, including 0xc00, misses.
                if ((dirtyFlags & 0xc01L) != 0) {
                        // read obj != null ? obj.orderCountValueString() : null
                        objOrderCountValueString = ((obj) != null) ? obj.orderCountValueString() : null;
                        // Registering slot 0 moves the observer off the previous LiveData onto
                        // this one, or drops it when null, so later changes call back with
                        // localFieldId 0.
                        updateLiveDataRegistration(0, objOrderCountValueString);


                        // getValue can still return null before the LiveData holds a value, and
                        // that null is what setText receives.
                        if (objOrderCountValueString != null) {
                            // read obj.orderCountValueString().getValue()
                            objOrderCountValueStringGetValue = objOrderCountValueString.getValue();
                        }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                        // read obj != null ? obj.adjustmentsTotalValueString() : null
                        objAdjustmentsTotalValueString = ((obj) != null) ? obj.adjustmentsTotalValueString() : null;
                        updateLiveDataRegistration(1, objAdjustmentsTotalValueString);


                        if (objAdjustmentsTotalValueString != null) {
                            // read obj.adjustmentsTotalValueString().getValue()
                            objAdjustmentsTotalValueStringGetValue = objAdjustmentsTotalValueString.getValue();
                        }
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                        // read obj != null ? obj.totalOnlineHoursValueString() : null
                        objTotalOnlineHoursValueString = ((obj) != null) ? obj.totalOnlineHoursValueString() : null;
                        updateLiveDataRegistration(2, objTotalOnlineHoursValueString);


                        if (objTotalOnlineHoursValueString != null) {
                            // read obj.totalOnlineHoursValueString().getValue()
                            objTotalOnlineHoursValueStringGetValue = objTotalOnlineHoursValueString.getValue();
                        }
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                        // read obj != null ? obj.endDateString() : null
                        objEndDateString = ((obj) != null) ? obj.endDateString() : null;
                        updateLiveDataRegistration(3, objEndDateString);


                        if (objEndDateString != null) {
                            // read obj.endDateString().getValue()
                            objEndDateStringGetValue = objEndDateString.getValue();
                        }
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                        // read obj != null ? obj.totalMileAgeValueString() : null
                        objTotalMileAgeValueString = ((obj) != null) ? obj.totalMileAgeValueString() : null;
                        updateLiveDataRegistration(4, objTotalMileAgeValueString);


                        if (objTotalMileAgeValueString != null) {
                            // read obj.totalMileAgeValueString().getValue()
                            objTotalMileAgeValueStringGetValue = objTotalMileAgeValueString.getValue();
                        }
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                        // read obj != null ? obj.earningsTotalValueString() : null
                        objEarningsTotalValueString = ((obj) != null) ? obj.earningsTotalValueString() : null;
                        updateLiveDataRegistration(5, objEarningsTotalValueString);


                        if (objEarningsTotalValueString != null) {
                            // read obj.earningsTotalValueString().getValue()
                            objEarningsTotalValueStringGetValue = objEarningsTotalValueString.getValue();
                        }
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                        // read obj != null ? obj.baseTotalValueString() : null
                        objBaseTotalValueString = ((obj) != null) ? obj.baseTotalValueString() : null;
                        updateLiveDataRegistration(6, objBaseTotalValueString);


                        if (objBaseTotalValueString != null) {
                            // read obj.baseTotalValueString().getValue()
                            objBaseTotalValueStringGetValue = objBaseTotalValueString.getValue();
                        }
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                        // read obj != null ? obj.tipsTotalValueString() : null
                        objTipsTotalValueString = ((obj) != null) ? obj.tipsTotalValueString() : null;
                        updateLiveDataRegistration(7, objTipsTotalValueString);


                        if (objTipsTotalValueString != null) {
                            // read obj.tipsTotalValueString().getValue()
                            objTipsTotalValueStringGetValue = objTipsTotalValueString.getValue();
                        }
                }
                // 0xd00 is the start date's own bit 0x100 plus 0x800 and 0x400.
                if ((dirtyFlags & 0xd00L) != 0) {
                        // read obj != null ? obj.startDateString() : null
                        objStartDateString = ((obj) != null) ? obj.startDateString() : null;
                        updateLiveDataRegistration(8, objStartDateString);


                        if (objStartDateString != null) {
                            // read obj.startDateString().getValue()
                            objStartDateStringGetValue = objStartDateString.getValue();
                        }
                }
                // isHoursInformationVisible is not LiveData, so it has no bit of its own and is
                // read again only on a full refresh or a new view model.
                if ((dirtyFlags & 0xc00L) != 0) {
                        // read obj != null ? obj.isHoursInformationVisible() : false
                        isHoursInformationVisibleObj = ((obj) != null) ? obj.isHoursInformationVisible() : false;
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdjustmentsValue, objAdjustmentsTotalValueStringGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBaseValue, objBaseTotalValueStringGetValue);
        }
        // Listeners are attached only on a 0x800 pass. setListener never reattaches them because
        // the callbacks look up mListener on each tap.
        if ((dirtyFlags & 0x800L) != 0) {

            this.tvFrom.setOnClickListener(mCallback10);
            this.tvTo.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrom, objStartDateStringGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTipsValue, objTipsTotalValueStringGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTo, objEndDateStringGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalEarnings, objEarningsTotalValueStringGetValue);
        }
        // tvTotalEarnings shows or hides according to isHoursInformationVisible, converted by
        // BindingConverters.booleanToVisibility.
        if ((dirtyFlags & 0xc00L) != 0) {

                this.tvTotalEarnings.setVisibility(com.talmetec.libraries.viewbinding.BindingConverters.booleanToVisibility(isHoursInformationVisibleObj));
        }
        if ((dirtyFlags & 0xc10L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalMileAgeValue, objTotalMileAgeValueStringGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalOnlineHoursValue, objTotalOnlineHoursValueStringGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalOrderCountValue, objOrderCountValueStringGetValue);
        }
    }
    /**
     * Both callbacks are created once in the constructor, and each carries a source id that routes
     * back to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Copies mListener into a local once, so a concurrent setListener cannot make it null between
     * the check and the call. A tap while no listener is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.talmetec.driver.viewModels.EarningReportHeaderViewModel.OnClickDateSelectListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;
        boolean listenerJavaLangObjectNull1 = false;



        // Source id 2 is the tvTo callback and reports false; id 1 is tvFrom and reports true.
        switch(sourceId) {
            case 2: {
                // listener != null
                listenerJavaLangObjectNull1 = (listener) != (null);
                if (listenerJavaLangObjectNull1) {




                    listener.onClickDate(false);
                }
                break;
            }
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClickDate(true);
                }
                break;
            }
        }
    }

}
