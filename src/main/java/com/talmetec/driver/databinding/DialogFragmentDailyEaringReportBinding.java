/*
 * View binding for dialog_fragment_daily_earing_report. inflate inflates the layout and passes the
 * root to bind, which looks up the three child views by id and builds the binding only when every
 * lookup succeeds. If one is missing, bind throws a NullPointerException naming the resource of
 * the first missing id, so a layout that drops or renames a view fails at bind time. getRoot
 * returns the root ConstraintLayout.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;
import com.talmetec.driver.views.CHOTextView;

/**
 * View binding for the daily earning report dialog: a back button, the title and the report list.
 */
public final class DialogFragmentDailyEaringReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvDailyReport;

  @NonNull
  public final CHOTextView tvTitle;

  private DialogFragmentDailyEaringReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvDailyReport,
      @NonNull CHOTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvDailyReport = rvDailyReport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDailyEaringReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDailyEaringReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.dialog_fragment_daily_earing_report, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDailyEaringReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves the labelled block with id still holding the lookup that failed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_daily_report;
      RecyclerView rvDailyReport = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyReport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CHOTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogFragmentDailyEaringReportBinding((ConstraintLayout) rootView, ivBack,
          rvDailyReport, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
