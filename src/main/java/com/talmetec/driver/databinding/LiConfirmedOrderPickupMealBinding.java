/*
 * Binds the li_confirmed_order_pickup_meal layout and exposes two child text views as final
 * fields. inflate inflates the layout under an optional parent and passes the root to bind. bind
 * looks up tvMealCount and then tvMealName, and either returns a binding holding both or throws
 * NullPointerException naming the first id it could not find.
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

public final class LiConfirmedOrderPickupMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CHOTextView tvMealCount;

  @NonNull
  public final CHOTextView tvMealName;

  private LiConfirmedOrderPickupMealBinding(@NonNull ConstraintLayout rootView,
      @NonNull CHOTextView tvMealCount, @NonNull CHOTextView tvMealName) {
    this.rootView = rootView;
    this.tvMealCount = tvMealCount;
    this.tvMealName = tvMealName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiConfirmedOrderPickupMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiConfirmedOrderPickupMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens by addView below, so the
    // inflated root, not parent, reaches bind. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.li_confirmed_order_pickup_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiConfirmedOrderPickupMealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tvMealCount is missing, tvMealName is never searched and the message names tvMealCount;
    // only when both are found is the constructor reached.
    missingId: {
      id = R.id.tvMealCount;
      CHOTextView tvMealCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMealCount == null) {
        break missingId;
      }

      id = R.id.tvMealName;
      CHOTextView tvMealName = ViewBindings.findChildViewById(rootView, id);
      if (tvMealName == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new LiConfirmedOrderPickupMealBinding((ConstraintLayout) rootView, tvMealCount,
          tvMealName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
