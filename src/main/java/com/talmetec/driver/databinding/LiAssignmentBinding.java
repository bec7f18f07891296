/*
 * Maps the li_assignment layout onto seven typed fields under a ConstraintLayout root: two
 * buttons, a plain View, a LinearLayout and three CHOTextView instances. inflate creates the tree,
 * and bind resolves each child by ID in declaration order. bind returns the filled holder or
 * throws a NullPointerException with the name of the first ID not found. The fields are public
 * final and set only by the private constructor, so callers read the views directly but cannot
 * swap them.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;
import com.talmetec.driver.views.CHOTextView;

public final class LiAssignmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnNavigate;

  /**
   * This field is typed only as View, so any widget with this ID satisfies bind.
   */
  @NonNull
  public final View divider7;

  @NonNull
  public final LinearLayout llAssignmentOrder;

  @NonNull
  public final CHOTextView tvRestaurantName;

  @NonNull
  public final CHOTextView tvRestaurantPickupNotes;

  @NonNull
  public final CHOTextView tvRestaurantPickupNotesTitle;

  private LiAssignmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull Button btnNavigate, @NonNull View divider7,
      @NonNull LinearLayout llAssignmentOrder, @NonNull CHOTextView tvRestaurantName,
      @NonNull CHOTextView tvRestaurantPickupNotes,
      @NonNull CHOTextView tvRestaurantPickupNotesTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnNavigate = btnNavigate;
    this.divider7 = divider7;
    this.llAssignmentOrder = llAssignmentOrder;
    this.tvRestaurantName = tvRestaurantName;
    this.tvRestaurantPickupNotes = tvRestaurantPickupNotes;
    this.tvRestaurantPickupNotesTitle = tvRestaurantPickupNotesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflating with no parent and no attaching, so the root's layout params
    // come from the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call yields the new root rather than parent. The explicit
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.li_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiAssignmentBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break carries out the ID of the first
    // missing child, checked in the order btn_action through tv_restaurant_pickup_notes_title.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_navigate;
      Button btnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.ll_assignment_order;
      LinearLayout llAssignmentOrder = ViewBindings.findChildViewById(rootView, id);
      if (llAssignmentOrder == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      // The lookup's generic result is inferred as CHOTextView. A view with this ID of another
      // type therefore fails with ClassCastException rather than the missing-ID error.
      CHOTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_pickup_notes;
      CHOTextView tvRestaurantPickupNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantPickupNotes == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_pickup_notes_title;
      CHOTextView tvRestaurantPickupNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantPickupNotesTitle == null) {
        break missingId;
      }

      // This requires the layout root to be a ConstraintLayout; otherwise the cast throws.
      return new LiAssignmentBinding((ConstraintLayout) rootView, btnAction, btnNavigate, divider7,
          llAssignmentOrder, tvRestaurantName, tvRestaurantPickupNotes,
          tvRestaurantPickupNotesTitle);
    }
    // The missing view is named in package:type/entry form, so the message ends in
    // id/ll_assignment_order when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
