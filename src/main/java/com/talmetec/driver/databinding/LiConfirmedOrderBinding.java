/*
 * Holds direct references to nine child views of one inflated layout, so callers read final fields
 * instead of searching the view tree each time. An instance comes from inflate, which inflates
 * R.layout.li_confirmed_order and passes the root to bind, or from bind given an existing root.
 * bind resolves each id in a fixed order and either builds the binding with all nine views or
 * throws, so a constructed binding never holds a null field.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;
import com.talmetec.driver.views.CHOTextView;

public final class LiConfirmedOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnCall;

  @NonNull
  public final LinearLayoutCompat btnNavigate;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayoutCompat llOrder;

  @NonNull
  public final CHOTextView tvPickupInstructions;

  @NonNull
  public final CHOTextView tvRestaurantAddress;

  @NonNull
  public final CHOTextView tvRestaurantName;

  @NonNull
  public final View view;

  private LiConfirmedOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnCall, @NonNull LinearLayoutCompat btnNavigate,
      @NonNull ConstraintLayout constraintLayout5, @NonNull Guideline guideline3,
      @NonNull LinearLayoutCompat llOrder, @NonNull CHOTextView tvPickupInstructions,
      @NonNull CHOTextView tvRestaurantAddress, @NonNull CHOTextView tvRestaurantName,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnNavigate = btnNavigate;
    this.constraintLayout5 = constraintLayout5;
    this.guideline3 = guideline3;
    this.llOrder = llOrder;
    this.tvPickupInstructions = tvPickupInstructions;
    this.tvRestaurantAddress = tvRestaurantAddress;
    this.tvRestaurantName = tvRestaurantName;
    this.view = view;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get layout methods without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout params from, so the root comes
   * back detached and without layout params from its own layout attributes.
   */
  @NonNull
  public static LiConfirmedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiConfirmedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the layout params match its type; attach is always false here so
    // root is the inflated layout, not parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.li_confirmed_order, parent, false);
    // A true attachToParent requires a non-null parent, and the view is added before bind runs its
    // lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiConfirmedOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btnCall and btnNavigate are found but constraintLayout5 is not, the block exits with id
    // still equal to R.id.constraintLayout5 and the remaining six lookups never run.
    missingId: {
      id = R.id.btnCall;
      // The lookup returns null when no view below rootView has this id; a view of another class
      // under the id fails with ClassCastException at this assignment.
      AppCompatImageButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnNavigate;
      LinearLayoutCompat btnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayoutCompat llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.tvPickupInstructions;
      CHOTextView tvPickupInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupInstructions == null) {
        break missingId;
      }

      id = R.id.tvRestaurantAddress;
      CHOTextView tvRestaurantAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantAddress == null) {
        break missingId;
      }

      id = R.id.tvRestaurantName;
      CHOTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not itself a ConstraintLayout, even
      // after all nine lookups succeed.
      return new LiConfirmedOrderBinding((ConstraintLayout) rootView, btnCall, btnNavigate,
          constraintLayout5, guideline3, llOrder, tvPickupInstructions, tvRestaurantAddress,
          tvRestaurantName, view);
    }
    // Yields a name like "com.talmetec.driver:id/btnCall" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
