/*
 * Binds the dialog_fragment_order_decline_reason layout to typed fields: a CHOTextView10 label,
 * cancel and submit buttons, an etOthersReason text field and the rgDeclineReason radio group.
 * Only the group is exposed, not its buttons, so a chosen reason has to be read through the
 * group's checked id. Creation always goes through bind, which checks the five views in order and
 * throws on the first one missing.
 */
package com.talmetec.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.driver.R;
import com.talmetec.driver.views.CHOButton;
import com.talmetec.driver.views.CHOTextView;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogFragmentOrderDeclineReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CHOTextView CHOTextView10;

  @NonNull
  public final CHOButton btnCancel;

  @NonNull
  public final CHOButton btnSubmit;

  @NonNull
  public final TextInputEditText etOthersReason;

  /**
   * getCheckedRadioButtonId on this group returns -1 while nothing is selected.
   */
  @NonNull
  public final RadioGroup rgDeclineReason;

  /**
   * Stores the references unchecked; bind has already verified each is present.
   */
  private DialogFragmentOrderDeclineReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CHOTextView CHOTextView10, @NonNull CHOButton btnCancel,
      @NonNull CHOButton btnSubmit, @NonNull TextInputEditText etOthersReason,
      @NonNull RadioGroup rgDeclineReason) {
    this.rootView = rootView;
    this.CHOTextView10 = CHOTextView10;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etOthersReason = etOthersReason;
    this.rgDeclineReason = rgDeclineReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentOrderDeclineReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentOrderDeclineReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_order_decline_reason, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentOrderDeclineReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: a break jumps past the return to the error path, with id left at the failed
    // lookup.
    missingId: {
      id = R.id.CHOTextView10;
      CHOTextView CHOTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (CHOTextView10 == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      CHOButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      CHOButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etOthersReason;
      TextInputEditText etOthersReason = ViewBindings.findChildViewById(rootView, id);
      if (etOthersReason == null) {
        break missingId;
      }

      id = R.id.rgDeclineReason;
      RadioGroup rgDeclineReason = ViewBindings.findChildViewById(rootView, id);
      if (rgDeclineReason == null) {
        break missingId;
      }

      // All five lookups succeeded; the root itself must be a ConstraintLayout or this cast
      // throws.
      return new DialogFragmentOrderDeclineReasonBinding((ConstraintLayout) rootView, CHOTextView10,
          btnCancel, btnSubmit, etOthersReason, rgDeclineReason);
    }
    // The id is resolved to its resource name only on failure, so the successful path does no
    // string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
