/*
 * Binds the li_assignment_hearder layout: a ConstraintLayout root containing a nested
 * ConstraintLayout, a plain View, an ImageView and two CHOTextView fields. bind looks up the five
 * children in order and fails fast on the first absent one. inflate only builds the tree and
 * defers to bind, so every instance carries all five views.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;
import com.talmetec.driver.views.CHOTextView;

public final class LiAssignmentHearderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child ConstraintLayout, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final View divider5;

  @NonNull
  public final ImageView ivCollapseExpandSummary;

  @NonNull
  public final CHOTextView tvOrderSummaryTitle;

  @NonNull
  public final CHOTextView tvSummary;

  private LiAssignmentHearderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull View divider5,
      @NonNull ImageView ivCollapseExpandSummary, @NonNull CHOTextView tvOrderSummaryTitle,
      @NonNull CHOTextView tvSummary) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.divider5 = divider5;
    this.ivCollapseExpandSummary = ivCollapseExpandSummary;
    this.tvOrderSummaryTitle = tvOrderSummaryTitle;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiAssignmentHearderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiAssignmentHearderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent-based layout params
    // yet still returns the root. Attaching is a separate, optional step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.li_assignment_hearder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiAssignmentHearderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and lands on the throw, with id set to the
    // view whose lookup returned null.
    missingId: {
      id = R.id.constraintLayout4;
      // The search runs among the descendants of rootView, so the root itself does not satisfy
      // this ID even though it is also a ConstraintLayout.
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.iv_collapse_expand_summary;
      ImageView ivCollapseExpandSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapseExpandSummary == null) {
        break missingId;
      }

      id = R.id.tv_order_summary_title;
      CHOTextView tvOrderSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      CHOTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new LiAssignmentHearderBinding((ConstraintLayout) rootView, constraintLayout4, divider5,
          ivCollapseExpandSummary, tvOrderSummaryTitle, tvSummary);
    }
    // If only tv_summary is missing, the four earlier lookups succeed and the message ends with
    // id/tv_summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
