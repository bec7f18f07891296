/*
 * Binds the sign-up screen's inputs and phone view into the activity's fields and wires the
 * sign-up button to onClickSignUp. The base registration screen's own bindings are set first by
 * super. unbind clears this level's fields and the listener, then lets the base class clear its
 * own. unbind may run only once.
 */
package com.talmetec.driver.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmetec.driver.R;
import com.talmetec.libraries.phonenumberview.PhoneNumberView;
import com.google.android.material.textfield.TextInputLayout;

public class SignUpActivity_ViewBinding extends BaseRegistrationActivity_ViewBinding {
  private SignUpActivity target;

  private View view7f0900bf;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Searches the whole window, so the layout must already be set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The string
    // names the field in that error.
    target.inputFirstName = Utils.findRequiredViewAsType(source, R.id.input_first_name, "field 'inputFirstName'", EditText.class);
    target.inputLastName = Utils.findRequiredViewAsType(source, R.id.input_last_name, "field 'inputLastName'", EditText.class);
    target.inputLayoutFirstName = Utils.findRequiredViewAsType(source, R.id.input_layout_first_name, "field 'inputLayoutFirstName'", TextInputLayout.class);
    target.inputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.input_layout_last_name, "field 'inputLayoutLastName'", TextInputLayout.class);
    target.phoneNumberView = Utils.findRequiredViewAsType(source, R.id.phone_number_view, "field 'phoneNumberView'", PhoneNumberView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "method 'onClickSignUp'");
    view7f0900bf = view;
    // The debouncing listener ignores a repeat tap that follows too quickly, so a fast double tap
    // calls onClickSignUp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignUp();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputFirstName = null;
    target.inputLastName = null;
    target.inputLayoutFirstName = null;
    target.inputLayoutLastName = null;
    target.phoneNumberView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;

    // The base class clears its bindings last, after this level's.
    super.unbind();
  }
}
