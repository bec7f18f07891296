/*
 * Dagger module that wires the app's singletons from one context. Preferences and repositories are
 * built here, and the repositories that talk to the network share the RequestQueue injected from
 * the graph. The notification, analytics and validation helpers are returned as their existing
 * INSTANCE objects. PusherManager depends on the user and settings repositories and the analytics
 * manager, so those are resolved before it.
 */
package com.talmetec.driver.di;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.util.DriverNotificationManager;
import com.talmetec.driver.util.SimplePreferences;
import com.talmetec.driver.util.UriImageExtensions;
import com.talmetec.driver.util.ValidationUtil;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    /**
     * Context passed to SimplePreferences and held for the module's lifetime.
     */
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Singleton
    @Provides
    public SimplePreferences provideSharedPreferences() {
        return new SimplePreferences(context);
    }

    @Singleton
    @Provides
    public AlertService provideAlertService() {
        return new AlertService();
    }

    @Singleton
    @Provides
    public Repository provideRepository() {
        return new Repository();
    }

    /**
     * UserRepository is the only repository here that receives preferences as well as the queue.
     */
    @Singleton
    @Provides
    public UserRepository provideUserRepository(
            RequestQueue queue,
            SimplePreferences preferences) {
        return new UserRepository(queue, preferences);
    }

    @Singleton
    @Provides
    public AssignmentRepository provideAssignmentRepository(RequestQueue queue) {
        return new AssignmentRepository(queue);
    }

    @Singleton
    @Provides
    public SettingsRepository provideSettingsRepository(
            RequestQueue queue) {
        return new SettingsRepository(queue);
    }

    @Singleton
    @Provides
    public ScheduleRepository provideScheduleRepository(
            RequestQueue queue) {
        return new ScheduleRepository(queue);
    }

    @Singleton
    @Provides
    public PusherManager providePusherManager(UserRepository userRepository,
                                             SettingsRepository settingsRepository,
                                             AnalyticsManager analyticsManager) {
        return new PusherManager(userRepository, settingsRepository, analyticsManager);
    }

    @Singleton
    @Provides
    public UriImageExtensions provideUriImageExtensions() {
        return new UriImageExtensions();
    }

    /**
     * Returns the object held in INSTANCE rather than constructing a new one.
     */
    @Singleton
    @Provides
    public DriverNotificationManager provideDriverNotificationManager() {
        return DriverNotificationManager.INSTANCE;
    }

    @Singleton
    @Provides
    public AnalyticsManager providesAnalyticsManager() {
        return AnalyticsManager.INSTANCE;
    }

    @Singleton
    @Provides
    public ValidationUtil providesValidationUtil() {
        return ValidationUtil.INSTANCE;
    }

}
