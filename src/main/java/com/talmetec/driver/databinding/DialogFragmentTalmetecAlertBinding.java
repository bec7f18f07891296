/*
 * View binding for dialog_fragment_talmetec_alert. inflate inflates the layout and hands the root
 * to bind, which finds the alert image, the button row, the message and the title by id, in that
 * order. Only when all four are present is the binding built around the root LinearLayout;
 * otherwise bind throws a NullPointerException carrying the resource name of the first id not
 * found. getRoot returns that root.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;
import com.talmetec.driver.views.CHOTextView;

/**
 * View binding for the alert dialog; the buttons are added to llButtons at run time.
 */
public final class DialogFragmentTalmetecAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final CHOTextView tvMessage;

  @NonNull
  public final CHOTextView tvTitle;

  private DialogFragmentTalmetecAlertBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlert, @NonNull LinearLayout llButtons, @NonNull CHOTextView tvMessage,
      @NonNull CHOTextView tvTitle) {
    this.rootView = rootView;
    this.ivAlert = ivAlert;
    this.llButtons = llButtons;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTalmetecAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTalmetecAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so adding to the parent happens only below, after the layout
    // params are taken from it.
    View root = inflater.inflate(R.layout.dialog_fragment_talmetec_alert, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTalmetecAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break jumps past the return to the throw, with id set to the view that failed.
    missingId: {
      id = R.id.iv_alert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CHOTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CHOTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; llButtons is a separate
      // LinearLayout found inside it.
      return new DialogFragmentTalmetecAlertBinding((LinearLayout) rootView, ivAlert, llButtons,
          tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
