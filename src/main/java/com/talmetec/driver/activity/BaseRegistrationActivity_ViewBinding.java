/*
 * Looks up BaseRegistrationActivity's main coordinator layout, its email and password fields and
 * their TextInputLayout wrappers in a source view, and assigns them to the activity's fields. No
 * click listeners are attached, so unbind only nulls these five fields. Each lookup throws if the
 * id is missing or the view has another type.
 */
package com.talmetec.driver.activity;

import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmetec.driver.R;
import com.google.android.material.textfield.TextInputLayout;

public class BaseRegistrationActivity_ViewBinding implements Unbinder {
  private BaseRegistrationActivity target;

  public BaseRegistrationActivity_ViewBinding(BaseRegistrationActivity target) {
    // The default lookup root is the window's decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BaseRegistrationActivity_ViewBinding(BaseRegistrationActivity target, View source) {
    this.target = target;

    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", CoordinatorLayout.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", EditText.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    BaseRegistrationActivity target = this.target;
    // Guards against unbinding twice: the first call clears target, and the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clMain = null;
    target.inputEmail = null;
    target.inputPassword = null;
    target.inputLayoutEmail = null;
    target.inputLayoutPassword = null;
  }
}
