/*
 * Wires the three clickable views of the sign-in screen to their handler methods, on top of the
 * form fields bound by the base class's binding. Each listener is kept in a field so unbind can
 * detach it, after which the base binding is released.
 */
package com.talmetec.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmetec.driver.R;

public class SignInActivity_ViewBinding extends BaseRegistrationActivity_ViewBinding {
  private SignInActivity target;

  private View view7f0900be;

  private View view7f0904d6;

  private View view7f0900bf;

  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * super runs first, so the five shared form fields are bound before the click handlers are
   * attached.
   */
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'onClickSignIn'");
    view7f0900be = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first one's handling
    // has finished, so one tap starts one sign-in request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onClickForgotPassword'");
    view7f0904d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "method 'onClickSignUp'");
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignUp();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, and target is cleared before the views so the state is marked
    // released at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;

    // The base binding is released last, after this class's own listeners are removed.
    super.unbind();
  }
}
