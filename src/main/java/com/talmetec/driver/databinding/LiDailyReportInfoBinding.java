/*
 * Binds the li_daily_report_info layout, holding a divider view, a LinearLayoutCompat and two text
 * views as final fields. inflate builds the hierarchy and delegates to bind, which resolves the
 * ids divider18, ll_payouts, tv_sub_title and tv_title in that order. Field names are the
 * camel-case form of the snake-case ids, so ll_payouts becomes llPayouts.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;
import com.talmetec.driver.views.CHOTextView;

public final class LiDailyReportInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View divider18;

  @NonNull
  public final LinearLayoutCompat llPayouts;

  @NonNull
  public final CHOTextView tvSubTitle;

  @NonNull
  public final CHOTextView tvTitle;

  private LiDailyReportInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View divider18,
      @NonNull LinearLayoutCompat llPayouts, @NonNull CHOTextView tvSubTitle,
      @NonNull CHOTextView tvTitle) {
    this.rootView = rootView;
    this.divider18 = divider18;
    this.llPayouts = llPayouts;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiDailyReportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiDailyReportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually keeps root as the layout's own root even
    // when parent is given.
    View root = inflater.inflate(R.layout.li_daily_report_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiDailyReportInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the failing lookup; with divider18 and ll_payouts present but
    // tv_sub_title absent, the message names tv_sub_title and tv_title is never searched.
    missingId: {
      id = R.id.divider18;
      View divider18 = ViewBindings.findChildViewById(rootView, id);
      if (divider18 == null) {
        break missingId;
      }

      id = R.id.ll_payouts;
      LinearLayoutCompat llPayouts = ViewBindings.findChildViewById(rootView, id);
      if (llPayouts == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      CHOTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CHOTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the cast still throws if the root is
      // not a ConstraintLayout.
      return new LiDailyReportInfoBinding((ConstraintLayout) rootView, divider18, llPayouts,
          tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
