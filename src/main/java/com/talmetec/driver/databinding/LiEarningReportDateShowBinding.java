/*
 * Declares the data-binding base for the li_earning_report_date_show layout. It keeps four view
 * references and two bindable variables, a DailyReport and an OnItemClickListener, whose setters a
 * generated subclass implements. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talmetec.driver.R;
import com.talmetec.driver.adapter.OnItemClickListener;
import com.talmetec.driver.fragment.earningReport.DailyReport;
import com.talmetec.driver.views.CHOTextView;

public abstract class LiEarningReportDateShowBinding extends ViewDataBinding {
  @NonNull
  public final CHOTextView CHOTextView8;

  @NonNull
  public final CHOTextView CHOTextView9;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final View divider18;

  /**
   * Written by the subclass's setObj and read by getObj; it stays null until a report is set.
   */
  @Bindable
  protected DailyReport mObj;

  @Bindable
  protected OnItemClickListener mListener;

  protected LiEarningReportDateShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CHOTextView CHOTextView8, CHOTextView CHOTextView9, AppCompatImageView appCompatImageView,
      View divider18) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CHOTextView8 = CHOTextView8;
    this.CHOTextView9 = CHOTextView9;
    this.appCompatImageView = appCompatImageView;
    this.divider18 = divider18;
  }

  /**
   * The implementation stores the value and schedules a rebind instead of updating the views at
   * once.
   */
  public abstract void setObj(@Nullable DailyReport obj);

  @Nullable
  public DailyReport getObj() {
    return mObj;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static LiEarningReportDateShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiEarningReportDateShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the result type, and the layout ID chooses which binding
    // inflateInternal builds.
    return ViewDataBinding.<LiEarningReportDateShowBinding>inflateInternal(inflater, R.layout.li_earning_report_date_show, root, attachToRoot, component);
  }

  @NonNull
  public static LiEarningReportDateShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiEarningReportDateShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached and its root gets no layout
    // params from a parent.
    return ViewDataBinding.<LiEarningReportDateShowBinding>inflateInternal(inflater, R.layout.li_earning_report_date_show, null, false, component);
  }

  @NonNull
  public static LiEarningReportDateShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiEarningReportDateShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an li_earning_report_date_show tree, since bind
    // picks the binding by layout ID.
    return (LiEarningReportDateShowBinding)bind(component, view, R.layout.li_earning_report_date_show);
  }
}
