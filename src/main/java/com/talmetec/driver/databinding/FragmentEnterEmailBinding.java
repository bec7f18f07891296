/*
 * Abstract data-binding type for fragment_enter_email: it holds the help button, the email field
 * and its input layout, plus the bindable view model that a subclass stores through setViewModel.
 * The inflate overloads all reach ViewDataBinding.inflateInternal with that layout id, and the
 * bind overloads cast the base bind result. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.talmetec.driver.viewModels.forgotPassword.EnterEmailViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Data-binding base for the enter-email screen; the generated subclass supplies setViewModel and
 * the bindings.
 */
public abstract class FragmentEnterEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNeedHelp;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  /**
   * Null until setViewModel runs; FragmentEnterEmailBindingImpl reads it on each binding pass and
   * in its callbacks, so while it is null the click callbacks do nothing.
   */
  @Bindable
  protected EnterEmailViewModel mViewModel;

  protected FragmentEnterEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNeedHelp, TextInputEditText inputEmail, TextInputLayout inputLayoutEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNeedHelp = btnNeedHelp;
    this.inputEmail = inputEmail;
    this.inputLayoutEmail = inputLayoutEmail;
  }

  /**
   * FragmentEnterEmailBindingImpl stores the model in mViewModel and requests a rebind.
   */
  public abstract void setViewModel(@Nullable EnterEmailViewModel viewModel);

  @Nullable
  public EnterEmailViewModel getViewModel() {
    // Returns whatever was set last, possibly null.
    return mViewModel;
  }

  @NonNull
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the layout is added to root, or root only lends its layout
    // params.
    return ViewDataBinding.<FragmentEnterEmailBinding>inflateInternal(inflater, R.layout.fragment_enter_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the layout is not attached and its root gets no container layout params.
    return ViewDataBinding.<FragmentEnterEmailBinding>inflateInternal(inflater, R.layout.fragment_enter_email, null, false, component);
  }

  public static FragmentEnterEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnterEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEnterEmailBinding)bind(component, view, R.layout.fragment_enter_email);
  }
}
