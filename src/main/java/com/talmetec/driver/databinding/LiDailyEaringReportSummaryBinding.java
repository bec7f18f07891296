/*
 * Binds the li_daily_earing_report_summary layout, which exposes a single text view. inflate
 * creates the view hierarchy, optionally under a parent. bind finds the tv_summary view below the
 * root and stores it as tvSummary, throwing NullPointerException if it is absent.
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

public final class LiDailyEaringReportSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CHOTextView tvSummary;

  private LiDailyEaringReportSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CHOTextView tvSummary) {
    this.rootView = rootView;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back detached and without parent layout params.
   */
  @NonNull
  public static LiDailyEaringReportSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiDailyEaringReportSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so root is the inflated layout, which bind needs; addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.li_daily_earing_report_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiDailyEaringReportSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // There is only one lookup, so a missing view always reports tv_summary, as
      // "com.talmetec.driver:id/tv_summary".
      id = R.id.tv_summary;
      CHOTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new LiDailyEaringReportSummaryBinding((ConstraintLayout) rootView, tvSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
