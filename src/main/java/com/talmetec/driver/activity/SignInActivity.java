/*
 * Checks the typed email and password, asks the user repository to sign in, and routes to the
 * agreement or the home screen depending on whether this driver has agreed before. Injection runs
 * right after super.onCreate, before the region request and before any click can use the injected
 * fields. A loading alert covers the request and is dismissed in both the success and the failure
 * branch.
 */
package com.talmetec.driver.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talmetec.driver.R;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.AlertService;
import com.talmetec.driver.di.Repository;
import com.talmetec.driver.di.SettingsRepository;
import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.model.User;
import com.talmetec.driver.promise.ThrowableCallback;
import com.talmetec.driver.util.APIErrorUtils;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.util.DriverNotificationManager;
import com.talmetec.driver.util.SimplePreferences;

import javax.inject.Inject;

/**
 * Signs a driver in with email and password, then opens the agreement the first time this driver
 * signs in on the device, or the home screen.
 */
public class SignInActivity extends BaseRegistrationActivity {
    @Inject UserRepository userRepository;
    @Inject AlertService alertService;
    @Inject AnalyticsManager analyticsManager;
    @Inject Repository repository;
    @Inject SimplePreferences simplePreferences;
    @Inject SettingsRepository settingsRepository;
    @Inject DriverNotificationManager driverNotificationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TalmetecApplication.getInstance().getAppComponent().inject(this);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        // The sign-up flow ends on the car info form, which offers the regions loaded here.
        settingsRepository.getServiceRegionsFromServer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        analyticsManager.pageViewed("Sign In", null);
    }

    @OnClick(R.id.btn_sign_in)
    public void onClickSignIn() {
        // Short-circuit order: the password is validated only when the email passes, so at most
        // one field shows an error.
        if (!validateEmail() || !validatePassword()) {
            return;
        }
        analyticsManager.buttonPress("Sign In", null);
        alertService.showLoadingAlert(this);
        userRepository.getUser(getEmail(), getPassword())
                .then(user -> {
                    alertService.dismissLoadingDialog();
                    // The promise hands the value over untyped, hence the cast back to User before
                    // reading the per-driver flag.
                    boolean didAgree = simplePreferences.getDidAgreeToAgreement((User) user);
                    // False from the flag sends the driver to AgreementActivity; true goes
                    // straight to HomeActivity.
                    startActivity(new Intent(this, didAgree ? HomeActivity.class : AgreementActivity.class));
                    // Finishing keeps the sign-in screen out of the back stack once signed in.
                    finish();
                    return user;
                })
                .fail((ThrowableCallback<VolleyError, Object>) e -> {
                    alertService.dismissLoadingDialog();
                    showErrorNotificationBar(APIErrorUtils.getMessageForVolleyError(e));
                    return e;
                });
    }

    @OnClick(R.id.tv_forgot_password)
    public void onClickForgotPassword() {
        analyticsManager.buttonPress("Forgot Password", null);
        // Passes the trimmed email typed so far, which may be empty or not yet validated.
        startActivity(ForgotPasswordActivity.createIntent(this, getEmail()));
    }

    @OnClick(R.id.btn_sign_up)
    public void onClickSignUp() {
        analyticsManager.buttonPress("Sign Up", null);
        // This screen is not finished, so back from sign-up returns here.
        startActivity(new Intent(this, SignUpActivity.class));
    }
}
