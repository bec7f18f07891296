/*
 * Binds the li_daily_report_info_item layout and exposes two text views, tvInfo and tvPrice, found
 * under the ids tv_info and tv_price. Instances come only from bind, called either directly or
 * after inflate has built the view tree. Each binding holds references to views that bind finds
 * but does not create.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;
import com.talmetec.driver.views.CHOTextView;

public final class LiDailyReportInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CHOTextView tvInfo;

  @NonNull
  public final CHOTextView tvPrice;

  /**
   * Private, with bind as the only caller, so both fields are set from successful lookups.
   */
  private LiDailyReportInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CHOTextView tvInfo, @NonNull CHOTextView tvPrice) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiDailyReportInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiDailyReportInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to parent while still
    // returning the inflated root for bind.
    View root = inflater.inflate(R.layout.li_daily_report_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiDailyReportInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_info is searched first, so if it is missing the exception names tv_info even when
    // tv_price is also missing.
    missingId: {
      id = R.id.tv_info;
      CHOTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      CHOTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new LiDailyReportInfoItemBinding((ConstraintLayout) rootView, tvInfo, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
