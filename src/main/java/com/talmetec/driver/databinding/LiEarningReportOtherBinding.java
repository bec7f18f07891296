/*
 * Plain view binding for the earnings report "other" row. It inflates li_earning_report_other and
 * looks up its divider and two text views by id. Every path goes through bind, which leaves the
 * labeled block at the first view it cannot find and throws a NullPointerException naming that
 * id's resource.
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

public final class LiEarningReportOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider4;

  @NonNull
  public final CHOTextView tvOtherTitle;

  @NonNull
  public final CHOTextView tvOtherValue;

  private LiEarningReportOtherBinding(@NonNull ConstraintLayout rootView, @NonNull View divider4,
      @NonNull CHOTextView tvOtherTitle, @NonNull CHOTextView tvOtherValue) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.tvOtherTitle = tvOtherTitle;
    this.tvOtherValue = tvOtherValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiEarningReportOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiEarningReportOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.li_earning_report_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiEarningReportOtherBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      CHOTextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tv_other_value;
      CHOTextView tvOtherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails with a
      // ClassCastException.
      return new LiEarningReportOtherBinding((ConstraintLayout) rootView, divider4, tvOtherTitle,
          tvOtherValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
