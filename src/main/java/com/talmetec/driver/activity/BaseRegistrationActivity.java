/*
 * Base for the sign-in and sign-up screens: it reads the email and password fields, validates them
 * and marks the failing field with an error and keyboard focus. Subclasses call validateEmail and
 * validatePassword before sending anything, and get the coordinator layout as their root view.
 */
package com.talmetec.driver.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.talmetec.driver.R;
import com.talmetec.driver.util.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Email and password form shared by the sign-in and sign-up screens; each layout must hold the
 * five views bound here.
 */
public abstract class BaseRegistrationActivity extends BaseActivity {
    @BindView(R.id.cl_main)
    CoordinatorLayout clMain;
    @BindView(R.id.input_email)
    EditText inputEmail;
    @BindView(R.id.input_password)
    EditText inputPassword;
    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;
    @BindView(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;

    @Override
    View getRootView() {
        return clMain;
    }

    String getEmail() {
        // The email is trimmed, so leading or trailing spaces never reach validation or the
        // server.
        return inputEmail.getText().toString().trim();
    }

    String getPassword() {
        // The password is not trimmed, so spaces the driver types are part of it.
        return inputPassword.getText().toString();
    }

    /**
     * On failure the field shows its error and takes focus, and false stops the caller; on success
     * setErrorEnabled(false) clears any error left from an earlier attempt.
     */
    boolean validateEmail() {
        if (!ValidationUtil.INSTANCE.validateEmail(getEmail())) {
            inputLayoutEmail.setError(getString(R.string.err_msg_email));
            requestFocus(inputEmail);
            return false;
        }
        inputLayoutEmail.setErrorEnabled(false);
        return true;
    }

    boolean validatePassword() {
        if (!ValidationUtil.INSTANCE.validatePassword(getPassword())) {
            inputLayoutPassword.setError(getString(R.string.err_msg_password));
            requestFocus(inputPassword);
            return false;
        }
        inputLayoutPassword.setErrorEnabled(false);
        return true;
    }

    void requestFocus(View view) {
        // The keyboard is forced visible only when the view actually accepted focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
