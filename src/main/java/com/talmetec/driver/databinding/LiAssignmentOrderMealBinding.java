/*
 * Binds the li_assignment_order_meal layout: a ConstraintLayout root holding a CheckBox and four
 * CHOTextView fields. inflate creates the tree and delegates to bind. bind checks five IDs in a
 * fixed order. It either returns a holder whose public final fields are all non-null, or throws
 * naming the first missing ID.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;
import com.talmetec.driver.views.CHOTextView;

public final class LiAssignmentOrderMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbMeal;

  @NonNull
  public final CHOTextView tvEnglishName;

  @NonNull
  public final CHOTextView tvMealCount;

  @NonNull
  public final CHOTextView tvMealName;

  @NonNull
  public final CHOTextView tvRestaurantName;

  private LiAssignmentOrderMealBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbMeal, @NonNull CHOTextView tvEnglishName,
      @NonNull CHOTextView tvMealCount, @NonNull CHOTextView tvMealName,
      @NonNull CHOTextView tvRestaurantName) {
    this.rootView = rootView;
    this.cbMeal = cbMeal;
    this.tvEnglishName = tvEnglishName;
    this.tvMealCount = tvMealCount;
    this.tvMealName = tvMealName;
    this.tvRestaurantName = tvRestaurantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiAssignmentOrderMealBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiAssignmentOrderMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back instead of parent. addView below
    // attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.li_assignment_order_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiAssignmentOrderMealBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, so the error reports the earliest missing
    // view in the order cb_meal to tv_restaurant_name.
    missingId: {
      id = R.id.cb_meal;
      // A view with this ID that is not a CheckBox fails on the implicit cast rather than as a
      // missing view.
      CheckBox cbMeal = ViewBindings.findChildViewById(rootView, id);
      if (cbMeal == null) {
        break missingId;
      }

      id = R.id.tv_english_name;
      CHOTextView tvEnglishName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishName == null) {
        break missingId;
      }

      id = R.id.tv_meal_count;
      CHOTextView tvMealCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMealCount == null) {
        break missingId;
      }

      id = R.id.tv_meal_name;
      CHOTextView tvMealName = ViewBindings.findChildViewById(rootView, id);
      if (tvMealName == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      CHOTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new LiAssignmentOrderMealBinding((ConstraintLayout) rootView, cbMeal, tvEnglishName,
          tvMealCount, tvMealName, tvRestaurantName);
    }
    // If cb_meal and the three views after it exist but tv_restaurant_name does not, the message
    // ends with id/tv_restaurant_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
