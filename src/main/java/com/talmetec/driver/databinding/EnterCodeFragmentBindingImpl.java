/*
 * Connects an EnterCodeViewModel to the enter_code_fragment views: the email LiveData feeds
 * tvEmail's text, edits in inputCode go to handleCodeEntry, and clicks on btnNeedHelp go to
 * handleNeedHelpButtonPressed. Changes are tracked as bits in mDirtyFlags, set by setViewModel,
 * invalidateAll and the LiveData observer, and executeBindings takes and clears them under a lock
 * before updating the views. The two listeners are installed only on a full pass, while the email
 * text is refreshed on any change.
 */
package com.talmetec.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmetec.driver.BR;
import com.talmetec.driver.R;

public class EnterCodeFragmentBindingImpl extends EnterCodeFragmentBinding implements com.talmetec.driver.generated.callback.AfterTextChanged.Listener, com.talmetec.driver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Registers input_layout_code, which has no binding expression, at slot 4 of the bindings
        // array.
        sViewsWithIds.put(R.id.input_layout_code, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback7;
    private final android.view.View.OnClickListener mCallback8;

    public EnterCodeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: 0 the ScrollView root, 1 inputCode, 2 tvEmail, 3
        // btnNeedHelp and 4 inputLayoutCode, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EnterCodeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the email LiveData, observed as field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.talmetec.driver.views.CHOTextView) bindings[2]
            );
        // Each view mapped from the layout has its tag cleared; inputLayoutCode, found by id, is
        // left alone.
        this.btnNeedHelp.setTag(null);
        this.inputCode.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.talmetec.driver.generated.callback.AfterTextChanged(this, 1);
        mCallback8 = new com.talmetec.driver.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit: every test in executeBindings includes it, so this alone
                // forces a full pass with listeners and text.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false so the caller learns this layout does not use it.
        if (BR.viewModel == variableId) {
            setViewModel((com.talmetec.driver.viewModels.forgotPassword.EnterCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talmetec.driver.viewModels.forgotPassword.EnterCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model dirty; executeBindings then re-reads its LiveData and moves the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the emailSentLiveData registration made in executeBindings.
                return onChangeViewModelEmailSentLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailSentLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmailSentLiveData, int fieldId) {
        // fieldId 0 is the whole-object change the LiveData observer reports; it sets the 0x1 bit
        // and returns true to ask for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so changes arriving during the pass set fresh bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailSentLiveDataGetValue = null;
        com.talmetec.driver.viewModels.forgotPassword.EnterCodeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmailSentLiveData = null;

        // Example: a new email posted to the LiveData sets only 0x1, so this block re-reads the
        // value while the 0x4 block below is skipped and the listeners are not set again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emailSentLiveData
                    viewModelEmailSentLiveData = viewModel.getEmailSentLiveData();
                }
                // Registers the current LiveData as field 0, dropping any earlier one; a null view
                // model or LiveData clears the registration.
                updateLiveDataRegistration(0, viewModelEmailSentLiveData);


                if (viewModelEmailSentLiveData != null) {
                    // read viewModel.emailSentLiveData.getValue()
                    viewModelEmailSentLiveDataGetValue = viewModelEmailSentLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnNeedHelp.setOnClickListener(mCallback8);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback7, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model the value stays null and tvEmail gets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, viewModelEmailSentLiveDataGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.talmetec.driver.viewModels.forgotPassword.EnterCodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // callbackArg_0 != null
        boolean callbackArg_0JavaLangObjectNull = false;



        // viewModel was read once above, so a setViewModel on another thread cannot swap it
        // between this check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {






            callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
            if (callbackArg_0JavaLangObjectNull) {



                // Passes the full current text on every edit; a null Editable is ignored.
                viewModel.handleCodeEntry(callbackArg_0.toString());
            }
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.talmetec.driver.viewModels.forgotPassword.EnterCodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // sourceId is not checked: btnNeedHelp is the only view using this callback.
            viewModel.handleNeedHelpButtonPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emailSentLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
