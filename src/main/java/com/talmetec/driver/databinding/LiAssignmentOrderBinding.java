/*
 * Wraps the li_assignment_order layout: a ConstraintLayout root with two LinearLayout containers
 * and two CHOTextView fields. inflate builds the tree, and bind resolves the four IDs in order.
 * bind returns a holder with every field set, or throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;
import com.talmetec.driver.views.CHOTextView;

public final class LiAssignmentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrderMeal;

  @NonNull
  public final CHOTextView tvOrderRef;

  @NonNull
  public final CHOTextView tvOrderStatus;

  private LiAssignmentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llOrderMeal,
      @NonNull CHOTextView tvOrderRef, @NonNull CHOTextView tvOrderStatus) {
    this.rootView = rootView;
    this.llOrder = llOrder;
    this.llOrderMeal = llOrderMeal;
    this.tvOrderRef = tvOrderRef;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiAssignmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with a null parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiAssignmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned view is the row root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.li_assignment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiAssignmentOrderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run ll_order, ll_order_meal, tv_order_ref, tv_order_status. If the first two are
    // both absent, only ll_order is reported.
    missingId: {
      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_order_meal;
      LinearLayout llOrderMeal = ViewBindings.findChildViewById(rootView, id);
      if (llOrderMeal == null) {
        break missingId;
      }

      id = R.id.tv_order_ref;
      CHOTextView tvOrderRef = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRef == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      CHOTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LiAssignmentOrderBinding((ConstraintLayout) rootView, llOrder, llOrderMeal,
          tvOrderRef, tvOrderStatus);
    }
    // getResourceName renders the failing ID as its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
