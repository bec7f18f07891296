/*
 * Fills the preferences, user repository and analytics fields of SettingsFragment from three
 * providers. injectMembers calls get() on each provider once, in the order preferences, user
 * repository, analytics. It passes each value to the matching static setter, which only assigns
 * the field. A setter can also be called alone to replace one field without going through a
 * provider.
 */
package com.talmetec.driver.fragment;

import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.util.SimplePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for SettingsFragment; fills the preferences, user repository and analytics.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SimplePreferences> simplePreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SettingsFragment_MembersInjector(
      Provider<SimplePreferences> simplePreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.simplePreferencesProvider = simplePreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * A static factory that builds the same injector as the constructor.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<SimplePreferences> simplePreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SettingsFragment_MembersInjector(
        simplePreferencesProvider,
        userRepositoryProvider,
        analyticsManagerProvider);
  }

  /**
   * If a provider throws, injection stops partway. For example, if userRepositoryProvider fails,
   * simplePreferences is already set but userRepository and analyticsManager stay null.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectSimplePreferences(instance, simplePreferencesProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Each setter is a bare assignment, so a null value is stored without a check.
   */
  public static void injectSimplePreferences(SettingsFragment instance,
      SimplePreferences simplePreferences) {
    instance.simplePreferences = simplePreferences;
  }

  public static void injectUserRepository(SettingsFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAnalyticsManager(SettingsFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
