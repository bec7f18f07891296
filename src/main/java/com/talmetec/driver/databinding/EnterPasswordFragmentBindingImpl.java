/*
 * Binds the password-reset form to an EnterPasswordViewModel in both directions. LiveData values
 * flow into the two password fields, the confirm field's error and the save button's enabled
 * state. Text edits flow back into the two MutableLiveData holders, and button clicks call the
 * view model's handlers. Each change sets a bit in mDirtyFlags under this object's lock;
 * executeBindings later takes and clears those bits and refreshes only the sections they select.
 * Bit 0x20, set by invalidateAll, is the only trigger for attaching the click listeners and text
 * watchers. The click and text callbacks read mViewModel when they fire, so with a null view model
 * they do nothing.
 */
package com.talmetec.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmetec.driver.BR;
import com.talmetec.driver.R;

public class EnterPasswordFragmentBindingImpl extends EnterPasswordFragmentBinding implements com.talmetec.driver.generated.callback.OnClickListener.Listener {

    /**
     * Null because no included layouts are mapped; mapBindings receives it as such.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only input_layout_new_password is located by its id, and it lands in slot 6 of the
        // 7-slot bindings array built by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_layout_new_password, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    /**
     * Kept private and driven only by executeBindings, which toggles its enabled state, and by the
     * click callback with source id 1.
     */
    @NonNull
    private final com.talmetec.driver.views.CHOButton btnSavePassword;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback2 carries source id 1 and is set on the save button; mCallback3 carries source id 2
     * and is set on btnNeedHelp. Both route into _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback3;

    public EnterPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views into a 7-slot array before delegating; the slot indices must match
        // the casts in the private constructor, for example slot 0 is the root ScrollView and slot
        // 4 the save button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EnterPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four LiveData registration ids 0 to 3 that onFieldChange and
        // executeBindings use.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.btnNeedHelp.setTag(null);
        this.inputConfirmPassword.setTag(null);
        this.inputLayoutConfirmPassword.setTag(null);
        this.inputNewPassword.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.btnSavePassword = (com.talmetec.driver.views.CHOButton) bindings[4];
        this.btnSavePassword.setTag(null);
        // Ties the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.talmetec.driver.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.talmetec.driver.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind. The inverse-listener fields are initialized before this
        // constructor body runs, so executeBindings can already hand them to the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing: every value-section mask in
                // executeBindings (0x31, 0x32, 0x34, 0x38) also contains 0x20. So this single bit
                // makes all four value sections run, plus the listener section.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A value
        // of the wrong type for viewModel throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.talmetec.driver.viewModels.forgotPassword.EnterPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talmetec.driver.viewModels.forgotPassword.EnterPasswordViewModel ViewModel) {
        // Bit 0x10 is in every value-section mask but not in 0x20. A new view model therefore
        // re-reads and re-registers all four LiveData holders without re-attaching listeners,
        // which need no update because they read mViewModel when they fire.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index passed to updateLiveDataRegistration in
        // executeBindings, so cases 0 to 3 must stay in step with those indices; an unknown index
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmPasswordLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNewPasswordLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordsValidLiveData((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPasswordLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmPasswordLiveData, int fieldId) {
        // A LiveData change arrives with fieldId 0. Only then is the bit set and true returned,
        // which lets the base binding schedule a rebind; any other fieldId leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorLiveData, int fieldId) {
        // Bit 0x2 falls only in the error section's mask 0x32, so an error update re-reads just
        // the error and leaves the password fields alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPasswordLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewPasswordLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordsValidLiveData(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelPasswordsValidLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that lands during
            // this pass sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfirmPasswordLiveDataGetValue = null;
        com.talmetec.driver.viewModels.forgotPassword.EnterPasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelErrorLiveDataGetValue = null;
        java.lang.Boolean viewModelPasswordsValidLiveDataGetValue = null;
        boolean viewModelPasswordsValidLiveDataGetValueSafeUnbox = false;
        java.lang.String viewModelNewPasswordLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorLiveData = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelPasswordsValidLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPasswordLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPasswordLiveData = null;

        // 0x3f covers all six bits; when none is set, every value read is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPasswordLiveData
                        viewModelConfirmPasswordLiveData = viewModel.getConfirmPasswordLiveData();
                    }
                    // Registration runs even when the holder is null, which drops the observer on
                    // a previous view model's holder. Index 0 here must match case 0 in
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelConfirmPasswordLiveData);


                    // With a null view model or holder, the value stays null and the field is
                    // later set to empty text.
                    if (viewModelConfirmPasswordLiveData != null) {
                        // read viewModel.confirmPasswordLiveData.getValue()
                        viewModelConfirmPasswordLiveDataGetValue = viewModelConfirmPasswordLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorLiveData
                        viewModelErrorLiveData = viewModel.getErrorLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelErrorLiveData);


                    if (viewModelErrorLiveData != null) {
                        // read viewModel.errorLiveData.getValue()
                        viewModelErrorLiveDataGetValue = viewModelErrorLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPasswordLiveData
                        viewModelNewPasswordLiveData = viewModel.getNewPasswordLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelNewPasswordLiveData);


                    if (viewModelNewPasswordLiveData != null) {
                        // read viewModel.newPasswordLiveData.getValue()
                        viewModelNewPasswordLiveDataGetValue = viewModelNewPasswordLiveData.getValue();
                    }
            }
            // Worked case: passwordsValidLiveData holding null, or a null view model, yields a
            // null Boolean. safeUnbox turns that into false, so the save button ends disabled.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordsValidLiveData
                        viewModelPasswordsValidLiveData = viewModel.getPasswordsValidLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelPasswordsValidLiveData);


                    if (viewModelPasswordsValidLiveData != null) {
                        // read viewModel.passwordsValidLiveData.getValue()
                        viewModelPasswordsValidLiveDataGetValue = viewModelPasswordsValidLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.passwordsValidLiveData.getValue())
                    viewModelPasswordsValidLiveDataGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordsValidLiveDataGetValue);
            }
        }
        // Listeners and text watchers are attached only on a full invalidation. Each watcher calls
        // its inverse listener below whenever the field's text changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnNeedHelp.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputConfirmPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputNewPasswordandroidTextAttrChanged);
            this.btnSavePassword.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged.
            // That stops an edit, its LiveData update and the following rebind from rewriting the
            // text the user just typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputConfirmPassword, viewModelConfirmPasswordLiveDataGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null error clears any error shown on the confirm-password layout.
            this.inputLayoutConfirmPassword.setError(viewModelErrorLiveDataGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputNewPassword, viewModelNewPasswordLiveDataGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.btnSavePassword.setEnabled(viewModelPasswordsValidLiveDataGetValueSafeUnbox);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.talmetec.driver.viewModels.forgotPassword.EnterPasswordViewModel viewModel = mViewModel;



        // Source ids come from the listener objects built in the constructor: 1 for the save
        // button, 2 for the need-help button. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives before a view model is set is ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleNeedHelpButtonPressed();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleSavePasswordButtonPress();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputConfirmPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in inputConfirmPassword and copies the current text into
        // confirmPasswordLiveData. When the view model or that holder is null, the edit is not
        // stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPasswordLiveData.getValue()
            //         is viewModel.confirmPasswordLiveData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = null;
            // read androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputConfirmPassword)
            callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputConfirmPassword);
            // read viewModel.confirmPasswordLiveData
            com.talmetec.driver.viewModels.forgotPassword.EnterPasswordViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPasswordLiveData = null;
            // viewModel
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelConfirmPasswordLiveData = viewModel.getConfirmPasswordLiveData();




                // read viewModel.confirmPasswordLiveData != null
                boolean viewModelConfirmPasswordLiveDataJavaLangObjectNull = false;
                // read viewModel.confirmPasswordLiveData != null
                viewModelConfirmPasswordLiveDataJavaLangObjectNull = (viewModelConfirmPasswordLiveData) != (null);
                if (viewModelConfirmPasswordLiveDataJavaLangObjectNull) {




                    // setValue requires the main thread, which holds because this is reached from
                    // the view's text watcher.
                    viewModelConfirmPasswordLiveData.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputNewPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the confirm-password listener, copying inputNewPassword's text into
        // newPasswordLiveData under the same null checks.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPasswordLiveData.getValue()
            //         is viewModel.newPasswordLiveData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = null;
            // read androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputNewPassword)
            callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputNewPassword);
            // read viewModel.newPasswordLiveData
            com.talmetec.driver.viewModels.forgotPassword.EnterPasswordViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPasswordLiveData = null;
            // viewModel
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPasswordLiveData = viewModel.getNewPasswordLiveData();




                // read viewModel.newPasswordLiveData != null
                boolean viewModelNewPasswordLiveDataJavaLangObjectNull = false;
                // read viewModel.newPasswordLiveData != null
                viewModelNewPasswordLiveDataJavaLangObjectNull = (viewModelNewPasswordLiveData) != (null);
                if (viewModelNewPasswordLiveDataJavaLangObjectNull) {




                    viewModelNewPasswordLiveData.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmPasswordLiveData
        flag 1 (0x2L): viewModel.errorLiveData
        flag 2 (0x4L): viewModel.newPasswordLiveData
        flag 3 (0x8L): viewModel.passwordsValidLiveData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
