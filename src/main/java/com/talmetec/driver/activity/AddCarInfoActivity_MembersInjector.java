/*
 * Fills AddCarInfoActivity's four injected fields by taking one value from each Provider and
 * writing it straight into the activity's package-visible fields. The providers are captured once,
 * through create or the constructor. Each injectMembers call then asks every provider again, in
 * the order settings, user, alerts, analytics. The static inject methods each set a single field,
 * so a dependency can also be assigned on its own.
 */
package com.talmetec.driver.activity;

import com.talmetec.driver.di.AlertService;
import com.talmetec.driver.di.SettingsRepository;
import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCarInfoActivity_MembersInjector implements MembersInjector<AddCarInfoActivity> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AddCarInfoActivity_MembersInjector(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AlertService> alertServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<AddCarInfoActivity> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AlertService> alertServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AddCarInfoActivity_MembersInjector(
        settingsRepositoryProvider,
        userRepositoryProvider,
        alertServiceProvider,
        analyticsManagerProvider);
  }

  @Override
  public void injectMembers(AddCarInfoActivity instance) {
    // Provider.get runs on every injection, so whether the activity receives a shared or a fresh
    // instance depends on how that provider is scoped.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAlertService(instance, alertServiceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Direct field writes like these are why the activity's injected fields cannot be private.
   */
  public static void injectSettingsRepository(AddCarInfoActivity instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectUserRepository(AddCarInfoActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAlertService(AddCarInfoActivity instance, AlertService alertService) {
    instance.alertService = alertService;
  }

  public static void injectAnalyticsManager(AddCarInfoActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
