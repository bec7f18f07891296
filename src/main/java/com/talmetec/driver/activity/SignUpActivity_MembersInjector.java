/*
 * Fills the five injected fields of a SignUpActivity from providers this injector keeps. The
 * constructor, or create with the same arguments, stores one provider per dependency.
 * injectMembers then calls get on each provider in a fixed order and hands each value to the
 * matching static setter, which writes the activity's field directly. No null checks are made, so
 * a provider that returns null leaves that field null.
 */
package com.talmetec.driver.activity;

import com.talmetec.driver.di.AlertService;
import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.util.DriverNotificationManager;
import com.talmetec.driver.util.SimplePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for SignUpActivity; fills the shared instances the sign-up screen uses.
 */
public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  /**
   * These are providers, not instances, so each injectMembers call asks for a value again; whether
   * that gives a shared object or a new one depends on how the provider is bound.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<SimplePreferences> simplePreferencesProvider;

  private final Provider<DriverNotificationManager> driverNotificationManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SignUpActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AlertService> alertServiceProvider,
      Provider<SimplePreferences> simplePreferencesProvider,
      Provider<DriverNotificationManager> driverNotificationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.simplePreferencesProvider = simplePreferencesProvider;
    this.driverNotificationManagerProvider = driverNotificationManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Takes the same arguments, in the same order, as the constructor and only forwards them.
   */
  public static MembersInjector<SignUpActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AlertService> alertServiceProvider,
      Provider<SimplePreferences> simplePreferencesProvider,
      Provider<DriverNotificationManager> driverNotificationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SignUpActivity_MembersInjector(
        userRepositoryProvider,
        alertServiceProvider,
        simplePreferencesProvider,
        driverNotificationManagerProvider,
        analyticsManagerProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // Each provider is read once per call, in this order: repository, alert service, preferences,
    // notification manager, analytics. If one get throws, the fields before it are already set and
    // the ones after it stay unset.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAlertService(instance, alertServiceProvider.get());
    injectSimplePreferences(instance, simplePreferencesProvider.get());
    injectDriverNotificationManager(instance, driverNotificationManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * The setter assigns the field directly, so the activity field cannot be private. Whatever value
   * is passed is stored, null included.
   */
  public static void injectUserRepository(SignUpActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAlertService(SignUpActivity instance, AlertService alertService) {
    instance.alertService = alertService;
  }

  public static void injectSimplePreferences(SignUpActivity instance,
      SimplePreferences simplePreferences) {
    instance.simplePreferences = simplePreferences;
  }

  public static void injectDriverNotificationManager(SignUpActivity instance,
      DriverNotificationManager driverNotificationManager) {
    instance.driverNotificationManager = driverNotificationManager;
  }

  public static void injectAnalyticsManager(SignUpActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
