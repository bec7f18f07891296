/*
 * Exposes typed references to the views of the dialog_fragment_dtd_report_issue layout: the
 * CHOTextView10 text view, cancel and submit buttons, a free-text reason field, the rgIssueReason
 * radio group and four radio buttons. Both inflate overloads build the view tree and end in bind,
 * which looks up each view by id and throws if any is absent, so every object this class returns
 * has all its fields set. getRoot returns the ConstraintLayout that bind received.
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
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogFragmentDtdReportIssueBinding implements ViewBinding {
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

  @NonNull
  public final MaterialRadioButton rbNeed15More;

  @NonNull
  public final MaterialRadioButton rbNeed30More;

  @NonNull
  public final MaterialRadioButton rbOrderMissing;

  @NonNull
  public final MaterialRadioButton rbOthers;

  @NonNull
  public final RadioGroup rgIssueReason;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogFragmentDtdReportIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull CHOTextView CHOTextView10, @NonNull CHOButton btnCancel,
      @NonNull CHOButton btnSubmit, @NonNull TextInputEditText etOthersReason,
      @NonNull MaterialRadioButton rbNeed15More, @NonNull MaterialRadioButton rbNeed30More,
      @NonNull MaterialRadioButton rbOrderMissing, @NonNull MaterialRadioButton rbOthers,
      @NonNull RadioGroup rgIssueReason) {
    this.rootView = rootView;
    this.CHOTextView10 = CHOTextView10;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etOthersReason = etOthersReason;
    this.rbNeed15More = rbNeed15More;
    this.rbNeed30More = rbNeed30More;
    this.rbOrderMissing = rbOrderMissing;
    this.rbOthers = rbOthers;
    this.rgIssueReason = rgIssueReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDtdReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDtdReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params, and
    // attaching is done below so that root is the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_dtd_report_issue, parent, false);
    // attachToParent true with a null parent throws NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDtdReportIssueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found;
    // reaching the return means all nine views exist.
    missingId: {
      id = R.id.CHOTextView10;
      // findChildViewById skips the root itself and searches its descendants; the generic result
      // is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of giving null.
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

      id = R.id.rbNeed15More;
      MaterialRadioButton rbNeed15More = ViewBindings.findChildViewById(rootView, id);
      if (rbNeed15More == null) {
        break missingId;
      }

      id = R.id.rbNeed30More;
      MaterialRadioButton rbNeed30More = ViewBindings.findChildViewById(rootView, id);
      if (rbNeed30More == null) {
        break missingId;
      }

      id = R.id.rbOrderMissing;
      MaterialRadioButton rbOrderMissing = ViewBindings.findChildViewById(rootView, id);
      if (rbOrderMissing == null) {
        break missingId;
      }

      id = R.id.rbOthers;
      MaterialRadioButton rbOthers = ViewBindings.findChildViewById(rootView, id);
      if (rbOthers == null) {
        break missingId;
      }

      id = R.id.rgIssueReason;
      RadioGroup rgIssueReason = ViewBindings.findChildViewById(rootView, id);
      if (rgIssueReason == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new DialogFragmentDtdReportIssueBinding((ConstraintLayout) rootView, CHOTextView10,
          btnCancel, btnSubmit, etOthersReason, rbNeed15More, rbNeed30More, rbOrderMissing, rbOthers,
          rgIssueReason);
    }
    // getResourceName turns the id into package:type/entry form, so a missing submit button gives
    // a message ending in :id/btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
