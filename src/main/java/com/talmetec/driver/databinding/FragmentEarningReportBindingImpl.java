/*
 * Binds the earning report layout to its three variables by way of a dirty-bit scheme. Each setter
 * and each change in an observed LiveData sets one bit in mDirtyFlags and asks for a rebind;
 * executeBindings later takes the bits, re-reads only the affected values and writes them into the
 * views. The flag mapping at the end of the class names the source of each bit. The nine LiveData
 * properties of obj are observed through numbered slots 0 to 8, registered during binding, and
 * onFieldChange turns a change in slot n into bit n. The header section is an included binding
 * that gets the header view model and date listener from here and is invalidated, given the
 * lifecycle owner and executed along with this binding.
 */
package com.talmetec.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talmetec.driver.BR;

public class FragmentEarningReportBindingImpl extends FragmentEarningReportBinding implements com.talmetec.driver.generated.callback.OnClickListener.Listener {

    /**
     * Describes the 21 mapped view slots: slot 11 holds the container of the included header
     * layout, and the header's own binding lands in slot 13.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(11, 
            new String[] {"li_earning_report_header"},
            new int[] {13},
            new int[] {com.talmetec.driver.R.layout.li_earning_report_header});
        // Views reached only through their ids are mapped to slots 14 to 20 so the constructor can
        // hand them to the base class; executeBindings never writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talmetec.driver.R.id.constraintLayout, 14);
        sViewsWithIds.put(com.talmetec.driver.R.id.textView, 15);
        sViewsWithIds.put(com.talmetec.driver.R.id.iv_refresh, 16);
        sViewsWithIds.put(com.talmetec.driver.R.id.tv_last_updated, 17);
        sViewsWithIds.put(com.talmetec.driver.R.id.CHOTextView11, 18);
        sViewsWithIds.put(com.talmetec.driver.R.id.app_bar_layout, 19);
        sViewsWithIds.put(com.talmetec.driver.R.id.rv_earning_report, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The included header binding; its listener and view model are set from this binding, and it
     * is invalidated, executed and given the lifecycle owner together with this one.
     */
    @NonNull
    private final com.talmetec.driver.databinding.LiEarningReportHeaderBinding mboundView11;
    // listeners
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings walks root and fills a 21-slot array using sIncludes and sViewsWithIds; the
     * private constructor then picks views out of that array by slot index.
     */
    public FragmentEarningReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentEarningReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 reserves one observable slot per LiveData property of obj, matching the ids 0 to 8
        // used by updateLiveDataRegistration and onFieldChange. Each slot index cast below must
        // match sIncludes, sViewsWithIds and the layout, or the wrong view lands in a field.
        super(bindingComponent, root, 9
            , (com.talmetec.driver.views.CHOTextView) bindings[18]
            , (com.google.android.material.appbar.AppBarLayout) bindings[19]
            , (com.talmetec.driver.views.CHOButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (com.talmetec.driver.views.CHOTextView) bindings[2]
            , (com.talmetec.driver.views.CHOTextView) bindings[5]
            , (com.talmetec.driver.views.CHOTextView) bindings[3]
            , (com.talmetec.driver.views.CHOTextView) bindings[17]
            , (com.talmetec.driver.views.CHOTextView) bindings[12]
            , (com.talmetec.driver.views.CHOTextView) bindings[6]
            , (com.talmetec.driver.views.CHOTextView) bindings[10]
            , (com.talmetec.driver.views.CHOTextView) bindings[8]
            );
        // Views found through their layout tags have those tags cleared once they are mapped.
        this.btnPaymentSetting.setTag(null);
        this.constraintLayout2.setTag(null);
        this.ctlHeader.setTag(null);
        this.engagedHoursLayout.setTag(null);
        this.ibTotalHoursInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 13 holds a binding, not a view; setContainedBinding registers it as a child of this
        // binding.
        this.mboundView11 = (com.talmetec.driver.databinding.LiEarningReportHeaderBinding) bindings[13];
        setContainedBinding(this.mboundView11);
        this.tvAvailableBalance.setTag(null);
        this.tvEditPaymentMethods.setTag(null);
        this.tvLastPayout.setTag(null);
        this.tvPaymentInfo.setTag(null);
        this.tvPaymentInstructions.setTag(null);
        this.tvTotalEngagedHoursData.setTag(null);
        this.tvTotalEngagedHoursLabel.setTag(null);
        // Stores this binding on the root view, so a later bind call on that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback9 = new com.talmetec.driver.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view and mCallback9 exist, so the first binding pass finds all of
        // them in place; it also replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1000 instead of OR-ing it is enough, because every mask tested in
                // executeBindings includes 0x1000; for example 0x1000 & 0x1402 is non-zero, so
                // tvLastPayout is refreshed on the next pass.
                mDirtyFlags = 0x1000L;
        }
        // The header binding is invalidated as well, so it rebuilds all its views on the same
        // pass.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header binding also makes this binding report pending.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Chooses the setter by BR variable id. An unknown id changes nothing and returns false,
        // so the caller can tell the variable does not belong to this layout; a value of the wrong
        // type fails at the cast.
        boolean variableSet = true;
        if (BR.onClickDateSelectListener == variableId) {
            setOnClickDateSelectListener((com.talmetec.driver.viewModels.EarningReportHeaderViewModel.OnClickDateSelectListener) variable);
        }
        else if (BR.obj == variableId) {
            setObj((com.talmetec.driver.viewModels.EarningReportViewModel) variable);
        }
        else if (BR.headerViewModel == variableId) {
            setHeaderViewModel((com.talmetec.driver.viewModels.EarningReportHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickDateSelectListener(@Nullable com.talmetec.driver.viewModels.EarningReportHeaderViewModel.OnClickDateSelectListener OnClickDateSelectListener) {
        // Every setter keeps the same order: store the field, set its bit under the lock, notify
        // observers of this binding, then request a rebind. Bit 0x200 only causes the listener to
        // be passed on to the header binding.
        this.mOnClickDateSelectListener = OnClickDateSelectListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onClickDateSelectListener);
        super.requestRebind();
    }
    @Override
    public void setObj(@Nullable com.talmetec.driver.viewModels.EarningReportViewModel Obj) {
        // Bit 0x400 is in the mask of every block that reads obj, so replacing obj re-reads all
        // nine LiveData values and moves their observers to the new object.
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    @Override
    public void setHeaderViewModel(@Nullable com.talmetec.driver.viewModels.EarningReportHeaderViewModel headerViewModel) {
        // Bit 0x800 only forwards the header view model to the included binding and triggers no
        // read of obj.
        this.mHeaderViewModel = headerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.headerViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner so its own LiveData observers follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // tells the base class that a bit was set and a rebind is needed; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeObjIsEditPayoutButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeObjLastPayoutStatusString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeObjPayoutButtonTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeObjPayoutSettingsInfoString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeObjGetTotalEngagedHoursLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeObjIsPayoutSettingsInfoVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeObjAvailableBalanceString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeObjGetTotalEngagedHoursData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeObjIsPayoutButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObjIsEditPayoutButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ObjIsEditPayoutButtonVisible, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id sets nothing and returns false. The
        // eight handlers below repeat this, each setting the bit equal to 1 shifted left by its
        // slot number, so slot 8 sets 0x100.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjLastPayoutStatusString(androidx.lifecycle.LiveData<java.lang.String> ObjLastPayoutStatusString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjPayoutButtonTitle(androidx.lifecycle.LiveData<java.lang.String> ObjPayoutButtonTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjPayoutSettingsInfoString(androidx.lifecycle.LiveData<java.lang.String> ObjPayoutSettingsInfoString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjGetTotalEngagedHoursLabel(androidx.lifecycle.LiveData<java.lang.String> ObjGetTotalEngagedHoursLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjIsPayoutSettingsInfoVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ObjIsPayoutSettingsInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjAvailableBalanceString(androidx.lifecycle.LiveData<java.lang.String> ObjAvailableBalanceString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjGetTotalEngagedHoursData(androidx.lifecycle.LiveData<java.lang.String> ObjGetTotalEngagedHoursData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjIsPayoutButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ObjIsPayoutButtonVisible, int fieldId) {
        // Slot 8 feeds three views, so one change here updates btnPaymentSetting,
        // constraintLayout2 and tvPaymentInstructions together.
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
        // Copying and clearing the flags under the lock means a change that arrives while the
        // views are being written sets a fresh bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String objLastPayoutStatusStringGetValue = null;
        boolean objIsPayoutButtonVisibleGetValueSafeUnbox = false;
        java.lang.Boolean objIsPayoutSettingsInfoVisibleGetValue = null;
        boolean objIsPayoutSettingsInfoVisibleGetValueSafeUnbox = false;
        java.lang.String objGetTotalEngagedHoursDataGetValue = null;
        java.lang.String objPayoutButtonTitleGetValue = null;
        java.lang.String objGetTotalEngagedHoursLabelGetValue = null;
        java.lang.String objPayoutSettingsInfoStringGetValue = null;
        boolean objIsEditPayoutButtonVisibleGetValueSafeUnbox = false;
        java.lang.String objAvailableBalanceStringGetValue = null;
        // The variables are read once into locals, so the whole pass works from one consistent set
        // even if a setter runs at the same time.
        com.talmetec.driver.viewModels.EarningReportHeaderViewModel.OnClickDateSelectListener onClickDateSelectListener = mOnClickDateSelectListener;
        java.lang.Boolean objIsEditPayoutButtonVisibleGetValue = null;
        java.lang.Boolean objIsPayoutButtonVisibleGetValue = null;
        boolean objIsHoursInformationVisible = false;
        com.talmetec.driver.viewModels.EarningReportViewModel obj = mObj;
        com.talmetec.driver.viewModels.EarningReportHeaderViewModel headerViewModel = mHeaderViewModel;
        androidx.lifecycle.LiveData<java.lang.String> objPayoutButtonTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> objIsPayoutButtonVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> objGetTotalEngagedHoursLabel = null;
        androidx.lifecycle.LiveData<java.lang.String> objPayoutSettingsInfoString = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> objIsPayoutSettingsInfoVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> objLastPayoutStatusString = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> objIsEditPayoutButtonVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> objGetTotalEngagedHoursData = null;
        androidx.lifecycle.LiveData<java.lang.String> objAvailableBalanceString = null;

        // 0x15ff covers bits 0 to 8 plus obj and invalidate all, but not 0x200 or 0x800, so a
        // change to only the listener or the header view model skips every read of obj.
        if ((dirtyFlags & 0x15ffL) != 0) {


            // Each block runs when obj was replaced, everything was invalidated, or its own
            // LiveData changed. For example, a new available balance sets 0x40; 0x40 & 0x1440 is
            // non-zero while the other masks miss, so only that block and the tvAvailableBalance
            // write below run.
            if ((dirtyFlags & 0x1401L) != 0) {

                    if (obj != null) {
                        // read obj.isEditPayoutButtonVisible
                        objIsEditPayoutButtonVisible = obj.isEditPayoutButtonVisible();
                    }
                    // Registration runs even when obj is null, with a null LiveData, so any
                    // observer left on a previous object's LiveData is removed from this slot.
                    updateLiveDataRegistration(0, objIsEditPayoutButtonVisible);


                    // When obj, its LiveData or the value is null, the Boolean stays null and
                    // safeUnbox below turns it into false.
                    if (objIsEditPayoutButtonVisible != null) {
                        // read obj.isEditPayoutButtonVisible.getValue()
                        objIsEditPayoutButtonVisibleGetValue = objIsEditPayoutButtonVisible.getValue();
                    }


                    // read safeUnbox(obj.isEditPayoutButtonVisible.getValue())
                    objIsEditPayoutButtonVisibleGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(objIsEditPayoutButtonVisibleGetValue);
            }
            if ((dirtyFlags & 0x1402L) != 0) {

                    if (obj != null) {
                        // read obj.lastPayoutStatusString
                        objLastPayoutStatusString = obj.lastPayoutStatusString();
                    }
                    updateLiveDataRegistration(1, objLastPayoutStatusString);


                    if (objLastPayoutStatusString != null) {
                        // read obj.lastPayoutStatusString.getValue()
                        objLastPayoutStatusStringGetValue = objLastPayoutStatusString.getValue();
                    }
            }
            if ((dirtyFlags & 0x1404L) != 0) {

                    if (obj != null) {
                        // read obj.payoutButtonTitle
                        objPayoutButtonTitle = obj.payoutButtonTitle();
                    }
                    updateLiveDataRegistration(2, objPayoutButtonTitle);


                    if (objPayoutButtonTitle != null) {
                        // read obj.payoutButtonTitle.getValue()
                        objPayoutButtonTitleGetValue = objPayoutButtonTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1408L) != 0) {

                    if (obj != null) {
                        // read obj.payoutSettingsInfoString
                        objPayoutSettingsInfoString = obj.payoutSettingsInfoString();
                    }
                    updateLiveDataRegistration(3, objPayoutSettingsInfoString);


                    if (objPayoutSettingsInfoString != null) {
                        // read obj.payoutSettingsInfoString.getValue()
                        objPayoutSettingsInfoStringGetValue = objPayoutSettingsInfoString.getValue();
                    }
            }
            if ((dirtyFlags & 0x1410L) != 0) {

                    if (obj != null) {
                        // read obj.getTotalEngagedHoursLabel()
                        objGetTotalEngagedHoursLabel = obj.getTotalEngagedHoursLabel();
                    }
                    updateLiveDataRegistration(4, objGetTotalEngagedHoursLabel);


                    if (objGetTotalEngagedHoursLabel != null) {
                        // read obj.getTotalEngagedHoursLabel().getValue()
                        objGetTotalEngagedHoursLabelGetValue = objGetTotalEngagedHoursLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x1420L) != 0) {

                    if (obj != null) {
                        // read obj.isPayoutSettingsInfoVisible
                        objIsPayoutSettingsInfoVisible = obj.isPayoutSettingsInfoVisible();
                    }
                    updateLiveDataRegistration(5, objIsPayoutSettingsInfoVisible);


                    if (objIsPayoutSettingsInfoVisible != null) {
                        // read obj.isPayoutSettingsInfoVisible.getValue()
                        objIsPayoutSettingsInfoVisibleGetValue = objIsPayoutSettingsInfoVisible.getValue();
                    }


                    // read safeUnbox(obj.isPayoutSettingsInfoVisible.getValue())
                    objIsPayoutSettingsInfoVisibleGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(objIsPayoutSettingsInfoVisibleGetValue);
            }
            if ((dirtyFlags & 0x1440L) != 0) {

                    if (obj != null) {
                        // read obj.availableBalanceString
                        objAvailableBalanceString = obj.availableBalanceString();
                    }
                    updateLiveDataRegistration(6, objAvailableBalanceString);


                    if (objAvailableBalanceString != null) {
                        // read obj.availableBalanceString.getValue()
                        objAvailableBalanceStringGetValue = objAvailableBalanceString.getValue();
                    }
            }
            if ((dirtyFlags & 0x1480L) != 0) {

                    if (obj != null) {
                        // read obj.getTotalEngagedHoursData()
                        objGetTotalEngagedHoursData = obj.getTotalEngagedHoursData();
                    }
                    updateLiveDataRegistration(7, objGetTotalEngagedHoursData);


                    if (objGetTotalEngagedHoursData != null) {
                        // read obj.getTotalEngagedHoursData().getValue()
                        objGetTotalEngagedHoursDataGetValue = objGetTotalEngagedHoursData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1500L) != 0) {

                    if (obj != null) {
                        // read obj.isPayoutButtonVisible
                        objIsPayoutButtonVisible = obj.isPayoutButtonVisible();
                    }
                    updateLiveDataRegistration(8, objIsPayoutButtonVisible);


                    if (objIsPayoutButtonVisible != null) {
                        // read obj.isPayoutButtonVisible.getValue()
                        objIsPayoutButtonVisibleGetValue = objIsPayoutButtonVisible.getValue();
                    }


                    // read safeUnbox(obj.isPayoutButtonVisible.getValue())
                    objIsPayoutButtonVisibleGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(objIsPayoutButtonVisibleGetValue);
            }
            // isHoursInformationVisible is read as a plain boolean, not a LiveData, so it is
            // refreshed only when obj is replaced or everything is invalidated; a later change
            // inside obj does not reach engagedHoursLayout on its own.
            if ((dirtyFlags & 0x1400L) != 0) {

                    if (obj != null) {
                        // read obj.isHoursInformationVisible
                        objIsHoursInformationVisible = obj.isHoursInformationVisible();
                    }
            }
        }

        // Views are written only for bits that are set; a null string from a missing obj or
        // LiveData is passed on to setText as it is.
        if ((dirtyFlags & 0x1404L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPaymentSetting, objPayoutButtonTitleGetValue);
        }
        // One value drives all three views, so they always share the same visibility.
        if ((dirtyFlags & 0x1500L) != 0) {

            this.btnPaymentSetting.setVisibility(com.talmetec.libraries.viewbinding.BindingConverters.booleanToVisibility(objIsPayoutButtonVisibleGetValueSafeUnbox));
            this.constraintLayout2.setVisibility(com.talmetec.libraries.viewbinding.BindingConverters.booleanToVisibility(objIsPayoutButtonVisibleGetValueSafeUnbox));
            this.tvPaymentInstructions.setVisibility(com.talmetec.libraries.viewbinding.BindingConverters.booleanToVisibility(objIsPayoutButtonVisibleGetValueSafeUnbox));
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            this.engagedHoursLayout.setVisibility(com.talmetec.libraries.viewbinding.BindingConverters.booleanToVisibility(objIsHoursInformationVisible));
        }
        // The click listener depends on no variable, so it is attached only on a full invalidate,
        // which the constructor triggers.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.ibTotalHoursInfo.setOnClickListener(mCallback9);
        }
        // The date-select listener goes only to the header binding; this layout's own views never
        // use it.
        if ((dirtyFlags & 0x1200L) != 0) {

            this.mboundView11.setListener(onClickDateSelectListener);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            this.mboundView11.setObj(headerViewModel);
        }
        if ((dirtyFlags & 0x1440L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvailableBalance, objAvailableBalanceStringGetValue);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            this.tvEditPaymentMethods.setVisibility(com.talmetec.libraries.viewbinding.BindingConverters.booleanToVisibility(objIsEditPayoutButtonVisibleGetValueSafeUnbox));
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastPayout, objLastPayoutStatusStringGetValue);
        }
        if ((dirtyFlags & 0x1408L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentInfo, objPayoutSettingsInfoStringGetValue);
        }
        // tvPaymentInfo takes its text from bit 3 and its visibility from bit 5, so either one can
        // change without touching the other.
        if ((dirtyFlags & 0x1420L) != 0) {

            this.tvPaymentInfo.setVisibility(com.talmetec.libraries.viewbinding.BindingConverters.booleanToVisibility(objIsPayoutSettingsInfoVisibleGetValueSafeUnbox));
        }
        if ((dirtyFlags & 0x1480L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalEngagedHoursData, objGetTotalEngagedHoursDataGetValue);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalEngagedHoursLabel, objGetTotalEngagedHoursLabelGetValue);
        }
        // Runs the header binding's pending work now, after its listener and view model were set
        // above, so both bindings update in the same pass.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // obj
        com.talmetec.driver.viewModels.EarningReportViewModel obj = mObj;
        // obj != null
        boolean objJavaLangObjectNull = false;

        // mObj is read at click time, not binding time, so the click reaches whatever view model
        // is current; with no obj set the click does nothing. sourceId is not checked because
        // mCallback9, with id 1, is the only callback.
        objJavaLangObjectNull = (obj) != (null);
        if (objJavaLangObjectNull) {

            obj.handleTotalHoursInfoButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): obj.isEditPayoutButtonVisible
        flag 1 (0x2L): obj.lastPayoutStatusString
        flag 2 (0x4L): obj.payoutButtonTitle
        flag 3 (0x8L): obj.payoutSettingsInfoString
        flag 4 (0x10L): obj.getTotalEngagedHoursLabel()
        flag 5 (0x20L): obj.isPayoutSettingsInfoVisible
        flag 6 (0x40L): obj.availableBalanceString
        flag 7 (0x80L): obj.getTotalEngagedHoursData()
        flag 8 (0x100L): obj.isPayoutButtonVisible
        flag 9 (0x200L): onClickDateSelectListener
        flag 10 (0x400L): obj
        flag 11 (0x800L): headerViewModel
        flag 12 (0x1000L): invalidate all
    flag mapping end*/
}
