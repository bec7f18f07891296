/*
 * Binds the item_dish layout. bind requires a LinearLayout root holding nameTextView and
 * qualityTextView and returns them in one holder. The inflate overloads build the tree first and
 * then delegate to bind.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;

public final class ItemDishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView qualityTextView;

  private ItemDishBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTextView,
      @NonNull TextView qualityTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.qualityTextView = qualityTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root, not parent. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDishBinding bind(@NonNull View rootView) {
    int id;
    // nameTextView is checked before qualityTextView, so when both are absent the error names
    // nameTextView.
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.qualityTextView;
      TextView qualityTextView = ViewBindings.findChildViewById(rootView, id);
      if (qualityTextView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; a different root type throws ClassCastException
      // here.
      return new ItemDishBinding((LinearLayout) rootView, nameTextView, qualityTextView);
    }
    // The failing ID is shown by its full resource name, so a missing qualityTextView yields a
    // message ending in id/qualityTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
