package com.talmetec.driver.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.Repository;

import javax.inject.Inject;

/**
 * Counts the started activities. Each time the app comes to the foreground (from none started to
 * one), it asks for the payment settings to be checked again, for example after the driver has
 * set them up in the browser.
 */
public class ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Inject
    Repository repository;

    private int startedActivities = 0;

    public ActivityLifecycleCallbacks() {
        // Injected in the constructor, so the app component must exist before these callbacks are
        // created.
        TalmetecApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivities++;
        // Only the step from zero to one triggers the check; moving between activities starts the
        // new one before stopping the old, so the count stays above zero.
        if (startedActivities == 1) {
            repository.getIsCheckPaymentSetting().setValue(true);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
