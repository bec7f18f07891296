/*
 * Wraps the dialog_with_image layout, exposing its image view and message text view along with the
 * ConstraintLayout root. bind finds the two views by their snake_case ids, iv_dialog_image and
 * tv_dialog_message, which map to the camelCase fields, and throws if either is missing.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;

public final class DialogWithImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogImage;

  @NonNull
  public final TextView tvDialogMessage;

  private DialogWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogImage, @NonNull TextView tvDialogMessage) {
    this.rootView = rootView;
    this.ivDialogImage = ivDialogImage;
    this.tvDialogMessage = tvDialogMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root matching layout params even though it is added only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Only two views are checked; the first null breaks out with its id kept for the message.
    missingId: {
      id = R.id.iv_dialog_image;
      ImageView ivDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogImage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      return new DialogWithImageBinding((ConstraintLayout) rootView, ivDialogImage,
          tvDialogMessage);
    }
    // For example, a layout lacking the message view yields a message ending in
    // :id/tv_dialog_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
