/*
 * Wraps the fragment_summary layout, whose LinearLayout root must contain a ListView with the ID
 * mealListView. inflate creates the tree and passes it to bind. bind returns a holder for the root
 * and the list, or throws a NullPointerException naming the missing ID.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;

public final class FragmentSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView mealListView;

  private FragmentSummaryBinding(@NonNull LinearLayout rootView, @NonNull ListView mealListView) {
    this.rootView = rootView;
    this.mealListView = mealListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than parent. Attaching
    // is done by hand only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mealListView;
      ListView mealListView = ViewBindings.findChildViewById(rootView, id);
      if (mealListView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentSummaryBinding((LinearLayout) rootView, mealListView);
    }
    // This is reached only through the break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the error ends with id/mealListView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
