/*
 * Keeps the screen and an EnterEmailViewModel in step through the bits of mDirtyFlags.
 * setViewModel, invalidateAll and the LiveData observers in onFieldChange each set bits and
 * request a rebind. executeBindings then re-reads only the LiveData whose bits are set,
 * re-registers their observers and writes the values into the views. Text typed by the user goes
 * the other way, through the inverse listener into emailLiveData. The three generated callbacks
 * carry source ids 1 to 3, which the two _internalCallback methods use to call the view model.
 */
package com.talmetec.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmetec.driver.BR;

/**
 * Binds an EnterEmailViewModel to the email screen: the email field is two-way, the error and the
 * enabled state of the get-code button are one-way, and the editor action and both buttons call
 * the view model. The bit layout of mDirtyFlags is listed at the bottom of the class.
 */
public class FragmentEnterEmailBindingImpl extends FragmentEnterEmailBinding implements com.talmetec.driver.generated.callback.OnEditorActionListener.Listener, com.talmetec.driver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here carries a binding_N tag, so none is found by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.talmetec.driver.views.CHOButton btnGetCode;
    // listeners
    private final android.widget.TextView.OnEditorActionListener mCallback4;
    /**
     * Source id 2, the get-code button.
     */
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Source id 3, the need-help button; id 1 is the editor action listener.
     */
    private final android.view.View.OnClickListener mCallback6;

    public FragmentEnterEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root and the four tagged views binding_1 to binding_4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices match the binding_N tags: 1 is the input layout, 2 the edit text, 3 the
     * get-code button and 4 the help button.
     */
    private FragmentEnterEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: the error, email and validator LiveData registrations 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        // Clearing each tag removes the binding marker once the view has been mapped.
        this.btnNeedHelp.setTag(null);
        this.inputEmail.setTag(null);
        this.inputLayoutEmail.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.btnGetCode = (com.talmetec.driver.views.CHOButton) bindings[3];
        this.btnGetCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.talmetec.driver.generated.callback.OnEditorActionListener(this, 1);
        mCallback5 = new com.talmetec.driver.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.talmetec.driver.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty, so the first pass wires the listeners and reads all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 4 is set, but 0x10 lies inside each of the masks 0x19, 0x1a and 0x1c,
                // so the first pass still reads all three LiveData besides attaching the
                // listeners.
                mDirtyFlags = 0x10L;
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
        // 6 is the generated variable id for viewModel.
        if (BR.viewModel == variableId) {
            setViewModel((com.talmetec.driver.viewModels.forgotPassword.EnterEmailViewModel) variable);
        }
        else {
            // Any other id returns false so the caller knows this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talmetec.driver.viewModels.forgotPassword.EnterEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) falls in the masks 0x19, 0x1a and 0x1c, so a new view model makes the
            // next pass re-read and re-register all three LiveData. Bit 4 stays clear, so the
            // listeners are not attached again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailErrorLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmailValidatorLiveData((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailErrorLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailErrorLiveData, int fieldId) {
        // fieldId 0 is how an observed LiveData reports a new value. Bit 0x1 only meets mask 0x19,
        // so the next pass re-reads just the error and calls setError.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailLiveData, int fieldId) {
        // Bit 0x2 meets only mask 0x1a, so just the email text is re-read and written back.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailValidatorLiveData(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelEmailValidatorLiveData, int fieldId) {
        // Bit 0x4 meets only mask 0x1c, so only the get-code button's enabled state is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailErrorLiveDataGetValue = null;
        // Read once so the whole pass uses one view model even if setViewModel runs meanwhile.
        com.talmetec.driver.viewModels.forgotPassword.EnterEmailViewModel viewModel = mViewModel;
        java.lang.String viewModelEmailLiveDataGetValue = null;
        java.lang.Boolean viewModelEmailValidatorLiveDataGetValue = null;
        // Stays false unless the validator holds true. safeUnbox turns a null Boolean into false,
        // so with no view model or no value yet the get-code button is disabled.
        boolean viewModelEmailValidatorLiveDataGetValueSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailErrorLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailLiveData = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelEmailValidatorLiveData = null;

        // 0x1f covers all five bits, so a pass with nothing dirty writes no view.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailErrorLiveData
                        viewModelEmailErrorLiveData = viewModel.getEmailErrorLiveData();
                    }
                    // With a null view model the registration is given null, which drops any
                    // observer left in slot 0 from an earlier model.
                    updateLiveDataRegistration(0, viewModelEmailErrorLiveData);


                    if (viewModelEmailErrorLiveData != null) {
                        // read viewModel.emailErrorLiveData.getValue()
                        viewModelEmailErrorLiveDataGetValue = viewModelEmailErrorLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailLiveData
                        viewModelEmailLiveData = viewModel.getEmailLiveData();
                    }
                    // Slot 1: a change to emailLiveData, including one written by the inverse
                    // listener, comes back as bit 0x2.
                    updateLiveDataRegistration(1, viewModelEmailLiveData);


                    if (viewModelEmailLiveData != null) {
                        // read viewModel.emailLiveData.getValue()
                        viewModelEmailLiveDataGetValue = viewModelEmailLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailValidatorLiveData
                        viewModelEmailValidatorLiveData = viewModel.getEmailValidatorLiveData();
                    }
                    // Observing the mediator is what makes it run its email source, which posts
                    // the error text and the validity flag.
                    updateLiveDataRegistration(2, viewModelEmailValidatorLiveData);


                    if (viewModelEmailValidatorLiveData != null) {
                        // read viewModel.emailValidatorLiveData.getValue()
                        viewModelEmailValidatorLiveDataGetValue = viewModelEmailValidatorLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emailValidatorLiveData.getValue())
                    viewModelEmailValidatorLiveDataGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmailValidatorLiveDataGetValue);
            }
        }
        // Listeners and the text watcher are attached only on a full invalidation (0x10).
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnGetCode.setOnClickListener(mCallback5);
            this.btnNeedHelp.setOnClickListener(mCallback6);
            this.inputEmail.setOnEditorActionListener(mCallback4);
            // The before, on and after hooks are null, so the inverse listener is the only thing
            // this watcher calls.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.btnGetCode.setEnabled(viewModelEmailValidatorLiveDataGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // setText skips a value equal to the field's current text, so the echo of typed text
            // through emailLiveData does not reset the cursor or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmail, viewModelEmailLiveDataGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null error clears the message shown under the field.
            this.inputLayoutEmail.setError(viewModelEmailErrorLiveDataGetValue);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // localize variables for thread safety
        // viewModel
        com.talmetec.driver.viewModels.forgotPassword.EnterEmailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the action is not consumed.
        if (viewModelJavaLangObjectNull) {



            // This is the same handler the get-code button calls; its boolean tells the TextView
            // whether the editor action was consumed. sourceId is not checked, since only id 1
            // uses this path.
            return viewModel.handleDidPressGetCodeButton();
        }
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.talmetec.driver.viewModels.forgotPassword.EnterEmailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model both clicks are ignored.
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 2: {
                    // Here the handler's return value is dropped.
                    viewModel.handleDidPressGetCodeButton();
                    break;
                }
                case 3: {
                    viewModel.handleNeedHelpButtonPressed();
                    break;
                }
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the typed email into the view model's MutableLiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailLiveData.getValue()
            //         is viewModel.emailLiveData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmail);
            // Read at the time of the edit; with no view model or no emailLiveData the typed text
            // is not stored anywhere.
            com.talmetec.driver.viewModels.forgotPassword.EnterEmailViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailLiveData = null;
            if ((viewModel) != (null)) {
                viewModelEmailLiveData = viewModel.getEmailLiveData();
                if ((viewModelEmailLiveData) != (null)) {
                    // setValue triggers the slot 1 observer, so bit 0x2 is set and the next pass
                    // writes the same text back, which setText then skips.
                    viewModelEmailLiveData.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emailErrorLiveData
        flag 1 (0x2L): viewModel.emailLiveData
        flag 2 (0x4L): viewModel.emailValidatorLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
