/*
 * Declares the data-binding base for the li_earning_report_header layout. It holds public
 * references to the layout's ID-bearing views, from text views to guidelines, a barrier and plain
 * dividers. It also holds two bindable variables, an EarningReportHeaderViewModel and its nested
 * OnClickDateSelectListener. The setters are abstract, so a generated subclass decides how values
 * reach the views, and the getters read the protected fields that subclass writes. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's ID, and the component-free ones use DataBindingUtil.getDefaultComponent().
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talmetec.driver.R;
import com.talmetec.driver.viewModels.EarningReportHeaderViewModel;
import com.talmetec.driver.viewModels.EarningReportHeaderViewModel.OnClickDateSelectListener;
import com.talmetec.driver.views.CHOTextView;

public abstract class LiEarningReportHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CHOTextView CHOTextView3;

  @NonNull
  public final CHOTextView CHOTextView5;

  @NonNull
  public final CHOTextView CHOTextView6;

  @NonNull
  public final CHOTextView CHOTextView7;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * The dividers and view2/view3 are typed only as View, so only generic View operations such as
   * visibility apply without a cast.
   */
  @NonNull
  public final View divider14;

  @NonNull
  public final View divider16;

  @NonNull
  public final View divider17;

  /**
   * Guideline is a ConstraintLayout helper that positions other views and draws nothing.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  /**
   * Despite its name this field is a Barrier, which moves with the edges of the views it
   * references rather than staying at a fixed position like the two Guidelines.
   */
  @NonNull
  public final Barrier guidelineBelowTotalEarnings;

  @NonNull
  public final View onlineHoursDivider;

  @NonNull
  public final View orderCountDivider;

  /**
   * Unlike its neighbours, this field is a plain android TextView, not a CHOTextView.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final CHOTextView tvAdjustmentsValue;

  @NonNull
  public final CHOTextView tvBaseValue;

  @NonNull
  public final CHOTextView tvFrom;

  @NonNull
  public final CHOTextView tvTipsValue;

  @NonNull
  public final CHOTextView tvTo;

  @NonNull
  public final CHOTextView tvTotalEarnings;

  @NonNull
  public final CHOTextView tvTotalMileAge;

  @NonNull
  public final CHOTextView tvTotalMileAgeValue;

  @NonNull
  public final CHOTextView tvTotalOnlineHours;

  @NonNull
  public final CHOTextView tvTotalOnlineHoursValue;

  @NonNull
  public final CHOTextView tvTotalOrderCount;

  @NonNull
  public final CHOTextView tvTotalOrderCountValue;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Holds the header view model last passed to the subclass's setter; it is null until one is set.
   */
  @Bindable
  protected EarningReportHeaderViewModel mObj;

  /**
   * The listener type is nested in EarningReportHeaderViewModel, so both variables come from the
   * same class.
   */
  @Bindable
  protected OnClickDateSelectListener mListener;

  /**
   * Each argument is stored as given, so the generated subclass must pass the views in this order.
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
   */
  protected LiEarningReportHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CHOTextView CHOTextView3, CHOTextView CHOTextView5,
      CHOTextView CHOTextView6, CHOTextView CHOTextView7, ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout4, View divider14, View divider16, View divider17,
      Guideline guideline4, Guideline guideline5, Barrier guidelineBelowTotalEarnings,
      View onlineHoursDivider, View orderCountDivider, TextView textView2,
      CHOTextView tvAdjustmentsValue, CHOTextView tvBaseValue, CHOTextView tvFrom,
      CHOTextView tvTipsValue, CHOTextView tvTo, CHOTextView tvTotalEarnings,
      CHOTextView tvTotalMileAge, CHOTextView tvTotalMileAgeValue, CHOTextView tvTotalOnlineHours,
      CHOTextView tvTotalOnlineHoursValue, CHOTextView tvTotalOrderCount,
      CHOTextView tvTotalOrderCountValue, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CHOTextView3 = CHOTextView3;
    this.CHOTextView5 = CHOTextView5;
    this.CHOTextView6 = CHOTextView6;
    this.CHOTextView7 = CHOTextView7;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.divider14 = divider14;
    this.divider16 = divider16;
    this.divider17 = divider17;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guidelineBelowTotalEarnings = guidelineBelowTotalEarnings;
    this.onlineHoursDivider = onlineHoursDivider;
    this.orderCountDivider = orderCountDivider;
    this.textView2 = textView2;
    this.tvAdjustmentsValue = tvAdjustmentsValue;
    this.tvBaseValue = tvBaseValue;
    this.tvFrom = tvFrom;
    this.tvTipsValue = tvTipsValue;
    this.tvTo = tvTo;
    this.tvTotalEarnings = tvTotalEarnings;
    this.tvTotalMileAge = tvTotalMileAge;
    this.tvTotalMileAgeValue = tvTotalMileAgeValue;
    this.tvTotalOnlineHours = tvTotalOnlineHours;
    this.tvTotalOnlineHoursValue = tvTotalOnlineHoursValue;
    this.tvTotalOrderCount = tvTotalOrderCount;
    this.tvTotalOrderCountValue = tvTotalOrderCountValue;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Left abstract; the subclass stores the value, so getObj only returns what that subclass last
   * wrote.
   */
  public abstract void setObj(@Nullable EarningReportHeaderViewModel obj);

  @Nullable
  public EarningReportHeaderViewModel getObj() {
    return mObj;
  }

  public abstract void setListener(@Nullable OnClickDateSelectListener listener);

  @Nullable
  public OnClickDateSelectListener getListener() {
    return mListener;
  }

  @NonNull
  public static LiEarningReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiEarningReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by ID and creates the binding class registered for it.
    return ViewDataBinding.<LiEarningReportHeaderBinding>inflateInternal(inflater, R.layout.li_earning_report_header, root, attachToRoot, component);
  }

  @NonNull
  public static LiEarningReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiEarningReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and must be added by the caller.
    return ViewDataBinding.<LiEarningReportHeaderBinding>inflateInternal(inflater, R.layout.li_earning_report_header, null, false, component);
  }

  @NonNull
  public static LiEarningReportHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiEarningReportHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless view is the root of an li_earning_report_header tree.
    return (LiEarningReportHeaderBinding)bind(component, view, R.layout.li_earning_report_header);
  }
}
