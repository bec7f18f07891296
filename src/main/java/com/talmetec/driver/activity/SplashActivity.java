package com.talmetec.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talmetec.driver.R;
import com.talmetec.driver.api.request.GetUserInfoRequest;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.AppComponent;
import com.talmetec.driver.di.SettingsRepository;
import com.talmetec.driver.di.UserRepository;

import javax.inject.Inject;

/**
 * Launcher screen: loads the app config, then resumes a stored session on the home screen or
 * asks the driver to sign in.
 */
public class SplashActivity extends BaseActivity {
    @Inject SettingsRepository settingsRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before settingsRepository is read below.
        TalmetecApplication.getInstance().getAppComponent().inject(this);
        setContentView(R.layout.activity_splash);
        // The config only tunes defaults, so a failed load still moves on.
        settingsRepository.getAppConfig()
                .then(appInfo -> {
                    openNextScreen();
                    return appInfo;
                })
                .fail(e -> {
                    openNextScreen();
                    return e;
                });
    }

    @Override
    View getRootView() {
        return findViewById(android.R.id.content);
    }

    /**
     * A stored token means a session; the driver is loaded first, since the home screen reads
     * it. Without a token, or when the driver can't be loaded, sign-in opens.
     */
    private void openNextScreen() {
        AppComponent appComponent = TalmetecApplication.getInstance().getAppComponent();
        UserRepository userRepository = appComponent.getUserRepository();
        // A null token means no session, and then the user request is never sent.
        if (userRepository.getToken() == null) {
            open(SignInActivity.class);
            return;
        }
        // On success the user is stored before the next screen opens, and the agreement check
        // picks home or agreement. Any error falls back to sign-in.
        appComponent.getRequestQueue().add(new GetUserInfoRequest(user -> {
            userRepository.setUser(user);
            open(appComponent.getSimplePreferences().getDidAgreeToAgreement(user) ? HomeActivity.class : AgreementActivity.class);
        }, error -> open(SignInActivity.class)));
    }

    private void open(Class<?> activityClass) {
        // finish takes the splash off the back stack, so Back from the next screen does not return
        // here.
        startActivity(new Intent(this, activityClass));
        finish();
    }
}
