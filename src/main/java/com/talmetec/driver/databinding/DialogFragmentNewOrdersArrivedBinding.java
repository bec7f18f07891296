/*
 * Gives typed access to the views of the dialog_fragment_new_orders_arrived layout: a title, a
 * description, a confirm button, the rvNewOrders list and an inner clMain container. inflate
 * creates the views and passes the root to bind, which finds each view by id and either returns a
 * fully populated object or throws naming the first missing id.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;
import com.talmetec.driver.views.CHOButton;
import com.talmetec.driver.views.CHOTextView;

public final class DialogFragmentNewOrdersArrivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CHOButton btnConfirmOrders;

  /**
   * A second ConstraintLayout found among the root's descendants, so it is never the same view as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clMain;

  /**
   * No adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvNewOrders;

  @NonNull
  public final CHOTextView tvDescription;

  @NonNull
  public final CHOTextView tvTitle;

  private DialogFragmentNewOrdersArrivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CHOButton btnConfirmOrders, @NonNull ConstraintLayout clMain,
      @NonNull RecyclerView rvNewOrders, @NonNull CHOTextView tvDescription,
      @NonNull CHOTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirmOrders = btnConfirmOrders;
    this.clMain = clMain;
    this.rvNewOrders = rvNewOrders;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNewOrdersArrivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNewOrdersArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; attaching is left to the next step so
    // root stays the inflated view.
    View root = inflater.inflate(R.layout.dialog_fragment_new_orders_arrived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNewOrdersArrivedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order and stop at the first null; later ids are not checked, so the
    // error names only one missing view.
    missingId: {
      id = R.id.btnConfirmOrders;
      CHOButton btnConfirmOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOrders == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.rvNewOrders;
      RecyclerView rvNewOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvNewOrders == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CHOTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CHOTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Binding a root that is not a ConstraintLayout fails on this cast with ClassCastException.
      return new DialogFragmentNewOrdersArrivedBinding((ConstraintLayout) rootView,
          btnConfirmOrders, clMain, rvNewOrders, tvDescription, tvTitle);
    }
    // id holds whichever lookup failed, so a layout without rvNewOrders, for example, reports that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
