/*
 * Abstract binding for the earnings report item layout. It exposes the layout's two text views and
 * holds a Payout that subclasses store through setObj. The static inflate and bind methods create
 * the binding from li_earning_report_item or attach it to an existing view; overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talmetec.driver.R;
import com.talmetec.driver.model.Payout;
import com.talmetec.driver.views.CHOTextView;

public abstract class LiEarningReportItemBinding extends ViewDataBinding {
  @NonNull
  public final CHOTextView tvAmount;

  @NonNull
  public final CHOTextView tvType;

  /**
   * Marked bindable; getObj returns whatever setObj last stored.
   */
  @Bindable
  protected Payout mObj;

  protected LiEarningReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CHOTextView tvAmount, CHOTextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvType = tvType;
  }

  public abstract void setObj(@Nullable Payout obj);

  @Nullable
  public Payout getObj() {
    return mObj;
  }

  /**
   * The inflated view is added to root only when attachToRoot is true. A non-null root is
   * otherwise used only for layout params.
   */
  @NonNull
  public static LiEarningReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiEarningReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiEarningReportItemBinding>inflateInternal(inflater, R.layout.li_earning_report_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiEarningReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiEarningReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached and has no parent layout
    // params.
    return ViewDataBinding.<LiEarningReportItemBinding>inflateInternal(inflater, R.layout.li_earning_report_item, null, false, component);
  }

  public static LiEarningReportItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiEarningReportItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from li_earning_report_item.
    return (LiEarningReportItemBinding)bind(component, view, R.layout.li_earning_report_item);
  }
}
