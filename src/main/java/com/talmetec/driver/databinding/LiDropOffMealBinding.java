/*
 * Binds the li_drop_off_meal layout to typed fields. Both inflate overloads build the view tree
 * and hand its root to bind, which looks up the two required children by ID and keeps them with
 * the ConstraintLayout root. Nothing else is stored, so a binding only wraps views that already
 * exist.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;

public final class LiDropOffMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMeal;

  @NonNull
  public final TextView tvRestaurantName;

  private LiDropOffMealBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llMeal,
      @NonNull TextView tvRestaurantName) {
    this.rootView = rootView;
    this.llMeal = llMeal;
    this.tvRestaurantName = tvRestaurantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiDropOffMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiDropOffMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's own root rather than the parent.
    // Attachment is done afterwards, and asking for it with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.li_drop_off_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiDropOffMealBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID it searched for. For example, if
    // ll_meal exists but tv_restaurant_name does not, the error names tv_restaurant_name.
    missingId: {
      id = R.id.ll_meal;
      LinearLayout llMeal = ViewBindings.findChildViewById(rootView, id);
      if (llMeal == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      TextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new LiDropOffMealBinding((ConstraintLayout) rootView, llMeal, tvRestaurantName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
