/*
 * Declares the data-binding contract for the enter_password_fragment layout: the need-help button
 * plus new-password and confirm-password inputs, each with its TextInputLayout, and a bindable
 * EnterPasswordViewModel. The view-model setter is abstract, so a subclass decides how the model
 * reaches the views, and getViewModel returns whatever was last stored. Inflation and binding run
 * through ViewDataBinding's static helpers, using the default DataBindingComponent unless a caller
 * passes one.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talmetec.driver.R;
import com.talmetec.driver.viewModels.forgotPassword.EnterPasswordViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EnterPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNeedHelp;

  @NonNull
  public final TextInputEditText inputConfirmPassword;

  @NonNull
  public final TextInputLayout inputLayoutConfirmPassword;

  @NonNull
  public final TextInputLayout inputLayoutNewPassword;

  @NonNull
  public final TextInputEditText inputNewPassword;

  /**
   * Null until a setter assigns it.
   */
  @Bindable
  protected EnterPasswordViewModel mViewModel;

  protected EnterPasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNeedHelp, TextInputEditText inputConfirmPassword,
      TextInputLayout inputLayoutConfirmPassword, TextInputLayout inputLayoutNewPassword,
      TextInputEditText inputNewPassword) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNeedHelp = btnNeedHelp;
    this.inputConfirmPassword = inputConfirmPassword;
    this.inputLayoutConfirmPassword = inputLayoutConfirmPassword;
    this.inputLayoutNewPassword = inputLayoutNewPassword;
    this.inputNewPassword = inputNewPassword;
  }

  public abstract void setViewModel(@Nullable EnterPasswordViewModel viewModel);

  @Nullable
  public EnterPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EnterPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and uses the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnterPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root the inflated view is added to root; the binding
    // still wraps the layout's own views.
    return ViewDataBinding.<EnterPasswordFragmentBinding>inflateInternal(inflater, R.layout.enter_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EnterPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnterPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the view tree is detached.
    return ViewDataBinding.<EnterPasswordFragmentBinding>inflateInternal(inflater, R.layout.enter_password_fragment, null, false, component);
  }

  public static EnterPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnterPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can look up the binding for this layout; the result
    // is cast to this type.
    return (EnterPasswordFragmentBinding)bind(component, view, R.layout.enter_password_fragment);
  }
}
