/*
 * Declares the data-binding contract for the enter_code_fragment layout: the need-help button, the
 * code input and its layout, the tvEmail text view, and a bindable EnterCodeViewModel.
 * setViewModel is abstract, so a subclass applies the view model to the views; this class only
 * stores and returns it. Every inflate and bind overload delegates to ViewDataBinding with the
 * default DataBindingComponent unless one is passed in.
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
import com.talmetec.driver.viewModels.forgotPassword.EnterCodeViewModel;
import com.talmetec.driver.views.CHOTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EnterCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNeedHelp;

  @NonNull
  public final TextInputEditText inputCode;

  @NonNull
  public final TextInputLayout inputLayoutCode;

  @NonNull
  public final CHOTextView tvEmail;

  @Bindable
  protected EnterCodeViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable fields the base class tracks for this binding.
   */
  protected EnterCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNeedHelp, TextInputEditText inputCode, TextInputLayout inputLayoutCode, CHOTextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNeedHelp = btnNeedHelp;
    this.inputCode = inputCode;
    this.inputLayoutCode = inputLayoutCode;
    this.tvEmail = tvEmail;
  }

  public abstract void setViewModel(@Nullable EnterCodeViewModel viewModel);

  @Nullable
  public EnterCodeViewModel getViewModel() {
    // Null until a view model has been assigned.
    return mViewModel;
  }

  @NonNull
  public static EnterCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnterCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding object for it.
    return ViewDataBinding.<EnterCodeFragmentBinding>inflateInternal(inflater, R.layout.enter_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EnterCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnterCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EnterCodeFragmentBinding>inflateInternal(inflater, R.layout.enter_code_fragment, null, false, component);
  }

  /**
   * Works on a view already inflated from enter_code_fragment.
   */
  public static EnterCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnterCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EnterCodeFragmentBinding)bind(component, view, R.layout.enter_code_fragment);
  }
}
