/*
 * Assigns the seven injected fields of SignInActivity from the providers given at construction.
 * injectMembers calls each provider once, in the order the fields are declared here, and writes
 * the result straight into the activity.
 */
package com.talmetec.driver.activity;

import com.talmetec.driver.di.AlertService;
import com.talmetec.driver.di.Repository;
import com.talmetec.driver.di.SettingsRepository;
import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.util.DriverNotificationManager;
import com.talmetec.driver.util.SimplePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for SignInActivity; fills the seven shared instances the sign-in screen uses.
 */
public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<SimplePreferences> simplePreferencesProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DriverNotificationManager> driverNotificationManagerProvider;

  /**
   * Keeps the providers only; no instance is requested until injectMembers runs.
   */
  public SignInActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AlertService> alertServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Repository> repositoryProvider,
      Provider<SimplePreferences> simplePreferencesProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DriverNotificationManager> driverNotificationManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.simplePreferencesProvider = simplePreferencesProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.driverNotificationManagerProvider = driverNotificationManagerProvider;
  }

  /**
   * Static factory with the same seven providers in the same order as the constructor.
   */
  public static MembersInjector<SignInActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AlertService> alertServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Repository> repositoryProvider,
      Provider<SimplePreferences> simplePreferencesProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DriverNotificationManager> driverNotificationManagerProvider) {
    return new SignInActivity_MembersInjector(
        userRepositoryProvider,
        alertServiceProvider,
        analyticsManagerProvider,
        repositoryProvider,
        simplePreferencesProvider,
        settingsRepositoryProvider,
        driverNotificationManagerProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAlertService(instance, alertServiceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectSimplePreferences(instance, simplePreferencesProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectDriverNotificationManager(instance, driverNotificationManagerProvider.get());
  }

  /**
   * Setters are static and public so one field can be set alone; the activity's fields must
   * therefore be visible to this package.
   */
  public static void injectUserRepository(SignInActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAlertService(SignInActivity instance, AlertService alertService) {
    instance.alertService = alertService;
  }

  public static void injectAnalyticsManager(SignInActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRepository(SignInActivity instance, Repository repository) {
    instance.repository = repository;
  }

  /**
   * Writes the same preference store the agreement screen later updates, read here to choose the
   * next screen.
   */
  public static void injectSimplePreferences(SignInActivity instance,
      SimplePreferences simplePreferences) {
    instance.simplePreferences = simplePreferences;
  }

  public static void injectSettingsRepository(SignInActivity instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  /**
   * Assigned like the others although onClickSignIn does not read it.
   */
  public static void injectDriverNotificationManager(SignInActivity instance,
      DriverNotificationManager driverNotificationManager) {
    instance.driverNotificationManager = driverNotificationManager;
  }
}
