/*
 * Binds the fragment_stop layout to typed fields. inflate builds the view tree and hands it to
 * bind. bind looks up five required children by ID. It then either wraps them with the
 * LinearLayout root in one holder or throws, naming the first ID it did not find. Callers keep the
 * returned object and reach the views through its public final fields. getRoot supplies the view
 * to attach or to return as content.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;

public final class FragmentStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button arrivingButton;

  @NonNull
  public final LinearLayout carInfoContainer;

  @NonNull
  public final ListView dishListView;

  @NonNull
  public final Button lateButton;

  @NonNull
  public final Button navigateButton;

  private FragmentStopBinding(@NonNull LinearLayout rootView, @NonNull Button arrivingButton,
      @NonNull LinearLayout carInfoContainer, @NonNull ListView dishListView,
      @NonNull Button lateButton, @NonNull Button navigateButton) {
    this.rootView = rootView;
    this.arrivingButton = arrivingButton;
    this.carInfoContainer = carInfoContainer;
    this.dishListView = dishListView;
    this.lateButton = lateButton;
    this.navigateButton = navigateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStopBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached here. That lets it pick up layout
    // params from parent while inflate still returns the inflated root rather than parent. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it tests the result, so a break leaves id holding exactly the
    // first missing view. If arriving_button is found and carInfoContainer is absent, the message
    // names carInfoContainer.
    missingId: {
      id = R.id.arriving_button;
      Button arrivingButton = ViewBindings.findChildViewById(rootView, id);
      if (arrivingButton == null) {
        break missingId;
      }

      id = R.id.carInfoContainer;
      LinearLayout carInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (carInfoContainer == null) {
        break missingId;
      }

      id = R.id.dishListView;
      ListView dishListView = ViewBindings.findChildViewById(rootView, id);
      if (dishListView == null) {
        break missingId;
      }

      id = R.id.late_button;
      Button lateButton = ViewBindings.findChildViewById(rootView, id);
      if (lateButton == null) {
        break missingId;
      }

      id = R.id.navigate_button;
      Button navigateButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateButton == null) {
        break missingId;
      }

      // The cast requires that the layout's root element be a LinearLayout; any other root throws
      // ClassCastException here.
      return new FragmentStopBinding((LinearLayout) rootView, arrivingButton, carInfoContainer,
          dishListView, lateButton, navigateButton);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
