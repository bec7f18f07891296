/*
 * Abstract data binding for the earnings report payout layout. It exposes a TextView, three
 * CHOTextViews and a plain view, and holds a Payout stored through the subclass's setObj. Static
 * inflate and bind methods build the binding from li_earning_report_payout or from an already
 * inflated view. Overloads without a component argument use DataBindingUtil's default component;
 * the deprecated ones take it explicitly.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talmetec.driver.R;
import com.talmetec.driver.model.Payout;
import com.talmetec.driver.views.CHOTextView;

public abstract class LiEarningReportPayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView4;

  @NonNull
  public final CHOTextView tvAmount;

  @NonNull
  public final CHOTextView tvEstimateDate;

  @NonNull
  public final CHOTextView tvType;

  @NonNull
  public final View view4;

  @Bindable
  protected Payout mObj;

  /**
   * _localFieldCount is passed to the base class as the number of observable fields the subclass
   * tracks; the views are stored as given.
   */
  protected LiEarningReportPayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView4, CHOTextView tvAmount, CHOTextView tvEstimateDate,
      CHOTextView tvType, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView4 = textView4;
    this.tvAmount = tvAmount;
    this.tvEstimateDate = tvEstimateDate;
    this.tvType = tvType;
    this.view4 = view4;
  }

  public abstract void setObj(@Nullable Payout obj);

  @Nullable
  public Payout getObj() {
    return mObj;
  }

  @NonNull
  public static LiEarningReportPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiEarningReportPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<LiEarningReportPayoutBinding>inflateInternal(inflater, R.layout.li_earning_report_payout, root, attachToRoot, component);
  }

  @NonNull
  public static LiEarningReportPayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiEarningReportPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned view stands alone.
    return ViewDataBinding.<LiEarningReportPayoutBinding>inflateInternal(inflater, R.layout.li_earning_report_payout, null, false, component);
  }

  public static LiEarningReportPayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiEarningReportPayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from li_earning_report_payout.
    return (LiEarningReportPayoutBinding)bind(component, view, R.layout.li_earning_report_payout);
  }
}
