/*
 * Collects a new driver's first and last name, email, phone and password, validates them in screen
 * order and creates the account through the user repository. On success it opens the car info form
 * and closes itself; on failure it stays open and shows the server error. The phone view needs
 * this activity set in onCreate before its country picker is used.
 */
package com.talmetec.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talmetec.driver.R;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.AlertService;
import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.promise.ThrowableCallback;
import com.talmetec.driver.util.APIErrorUtils;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.util.DriverNotificationManager;
import com.talmetec.driver.util.SimplePreferences;
import com.talmetec.libraries.phonenumberview.PhoneNumberView;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

/**
 * Creates a driver account; once it exists and is signed in, the car info form follows.
 */
public class SignUpActivity extends BaseRegistrationActivity {
    @BindView(R.id.input_first_name)
    EditText inputFirstName;
    @BindView(R.id.input_last_name)
    EditText inputLastName;
    @BindView(R.id.input_layout_first_name)
    TextInputLayout inputLayoutFirstName;
    @BindView(R.id.input_layout_last_name)
    TextInputLayout inputLayoutLastName;
    @BindView(R.id.phone_number_view)
    PhoneNumberView phoneNumberView;

    @Inject UserRepository userRepository;
    @Inject AlertService alertService;
    @Inject SimplePreferences simplePreferences;
    @Inject DriverNotificationManager driverNotificationManager;
    @Inject AnalyticsManager analyticsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TalmetecApplication.getInstance().getAppComponent().inject(this);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar's up arrow behaves like the back button.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // The country picker needs this activity to show its bottom sheet.
        phoneNumberView.setActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        analyticsManager.pageViewed("Sign Up", null);
    }

    @OnClick(R.id.btn_sign_up)
    public void onClickSignUp() {
        // Fields are checked top to bottom and checking stops at the first failure, so only one
        // problem is reported per tap.
        if (!validateRequired(inputLayoutFirstName, inputFirstName)
                || !validateRequired(inputLayoutLastName, inputLastName)
                || !validateEmail()) {
            return;
        }
        // The phone number has no text input layout of its own, so its error goes to the
        // notification bar instead of under the field.
        if (!phoneNumberView.isValidPhoneNumber()) {
            showErrorNotificationBar(getString(R.string.txt_invalid_phone_number));
            return;
        }
        if (!validatePassword()) {
            return;
        }
        analyticsManager.buttonPress("Sign Up", null);
        alertService.showLoadingAlert(this);
        // Names and email are trimmed before sending; the password is sent as typed.
        userRepository.signUpWithEmail(getEmail(), inputFirstName.getText().toString().trim(),
                inputLastName.getText().toString().trim(), phoneNumberView.getE164PhoneNumber(), getPassword())
                .then(user -> {
                    alertService.dismissLoadingDialog();
                    // Finishing removes the sign-up screen, so back from the car info form does
                    // not return to it.
                    startActivity(new Intent(this, AddCarInfoActivity.class));
                    finish();
                    return user;
                })
                .fail((ThrowableCallback<VolleyError, Object>) e -> {
                    alertService.dismissLoadingDialog();
                    showErrorNotificationBar(APIErrorUtils.getMessageForVolleyError(e));
                    return e;
                });
    }

    /**
     * A value of only spaces, such as "   ", trims to "" and counts as empty; on success the
     * layout's error is cleared from any earlier attempt.
     */
    private boolean validateRequired(TextInputLayout inputLayout, EditText editText) {
        if (editText.getText().toString().trim().isEmpty()) {
            inputLayout.setError(getString(R.string.txt_car_required_field));
            requestFocus(editText);
            return false;
        }
        inputLayout.setErrorEnabled(false);
        return true;
    }
}
