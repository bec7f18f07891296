/*
 * Holds typed references into the item_dinner_order layout: a RelativeLayout root with five
 * buttons, three text views and a ListView. bind checks the nine IDs in a fixed order and stops at
 * the first one absent. A single exception therefore names one missing view even if several are
 * gone. Otherwise every field is set once and never reassigned. inflate always ends in bind, so
 * any binding obtained from this class has all nine views present.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;

public final class ItemDinnerOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button callButton;

  @NonNull
  public final Button deliveredButton;

  @NonNull
  public final ListView dishListView;

  @NonNull
  public final Button missedButton;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final Button tryLaterButton;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ItemDinnerOrderBinding(@NonNull RelativeLayout rootView, @NonNull Button callButton,
      @NonNull Button deliveredButton, @NonNull ListView dishListView,
      @NonNull Button missedButton, @NonNull TextView nameTextView, @NonNull Button resetButton,
      @NonNull TextView statusTextView, @NonNull TextView timeTextView,
      @NonNull Button tryLaterButton) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.deliveredButton = deliveredButton;
    this.dishListView = dishListView;
    this.missedButton = missedButton;
    this.nameTextView = nameTextView;
    this.resetButton = resetButton;
    this.statusTextView = statusTextView;
    this.timeTextView = timeTextView;
    this.tryLaterButton = tryLaterButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDinnerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating without a parent, so the root gets no layout params from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDinnerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root parent-derived layout params,
    // yet returns the root itself. addView below then attaches it when requested.
    View root = inflater.inflate(R.layout.item_dinner_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDinnerOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for failures. Every null lookup breaks out with id
    // still naming that view, and only a full set of nine reaches the constructor.
    missingId: {
      id = R.id.call_button;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.delivered_button;
      Button deliveredButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveredButton == null) {
        break missingId;
      }

      id = R.id.dishListView;
      ListView dishListView = ViewBindings.findChildViewById(rootView, id);
      if (dishListView == null) {
        break missingId;
      }

      id = R.id.missed_button;
      Button missedButton = ViewBindings.findChildViewById(rootView, id);
      if (missedButton == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.try_later_button;
      Button tryLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (tryLaterButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException, even after
      // all the children were found.
      return new ItemDinnerOrderBinding((RelativeLayout) rootView, callButton, deliveredButton,
          dishListView, missedButton, nameTextView, resetButton, statusTextView, timeTextView,
          tryLaterButton);
    }
    // If the first eight IDs are found and try_later_button is missing, id holds
    // R.id.try_later_button and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
