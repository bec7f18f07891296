/*
 * Sets up process-wide state at launch: a static handle to itself, a dependency graph built from
 * the app and API modules, chat and analytics services, notification setup and activity lifecycle
 * callbacks. It applies the locale from LocaleManager to the base context and again on every
 * configuration change. Other code reaches the graph through getInstance().getAppComponent(),
 * which holds null until onCreate has run.
 */
package com.talmetec.driver.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.talmetec.driver.di.ApiModule;
import com.talmetec.driver.di.AppComponent;
import com.talmetec.driver.di.AppModule;
import com.talmetec.driver.di.DaggerAppComponent;
import com.talmetec.driver.util.LocaleManager;

import io.intercom.android.sdk.Intercom;

import java.io.File;

public class TalmetecApplication extends Application {
    private static TalmetecApplication mInstance;
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        AppModule appModule = new AppModule(this);
        ApiModule apiModule = new ApiModule(this);
        appComponent = DaggerAppComponent.builder().appModule(appModule).apiModule(apiModule).build();

        initIntercom();
        // Uses appComponent, so it must come after the build above.
        getAppComponent().getAnalyticsManager().initializeAnalytics();
        checkGoogleMapBug();
        appComponent.getDriverNotificationManager().applicationLaunchSetup();

        registerActivityLifecycleCallbacks(new com.talmetec.driver.util.ActivityLifecycleCallbacks());
    }

    public static TalmetecApplication getInstance() {
        return mInstance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so that resources resolve through the context LocaleManager
        // returns.
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleManager.setLocale(this);
    }

    private void checkGoogleMapBug() {
        try {
            SharedPreferences prefs = getSharedPreferences("google_maps_bug_20200423", Context.MODE_PRIVATE);

            // Delete the cached Maps zoom tables once and remember that it was done
            if (!prefs.contains("fixed")) {
                File file = new File(getFilesDir(), "ZoomTables.data");
                // The flag is stored only when the delete succeeds, so if the file is absent the
                // check runs again on every launch.
                if (file.delete()) {
                    prefs.edit().putBoolean("fixed", true).apply();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initIntercom() {
        Intercom.initialize(this,
                "INTERCOM_API_KEY",
                "INTERCOM_APP_ID");
        // Hides in-app messages right after setup.
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE);
    }
}
