/*
 * Sets three dependencies straight into the adapter's fields. The injector holds one Provider per
 * field, and injectMembers asks each provider for a value and writes it through the static
 * setters, in order: preferences, settings, then user repository. Each static setter can also be
 * called on its own to set a single field. The fields cannot be private, because this class
 * assigns them directly from the same package.
 */
package com.talmetec.driver.fragment.dtd;

import com.talmetec.driver.di.SettingsRepository;
import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.util.SimplePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for UnconfirmedOrdersAdapter; must run before rows that read these fields bind.
 */
public final class UnconfirmedOrdersAdapter_MembersInjector implements MembersInjector<UnconfirmedOrdersAdapter> {
  /**
   * Holds the provider rather than a value. Each injectMembers call makes a new get(), so whether
   * adapters share one instance depends on how the provider is scoped.
   */
  private final Provider<SimplePreferences> simplePreferencesProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UnconfirmedOrdersAdapter_MembersInjector(
      Provider<SimplePreferences> simplePreferencesProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.simplePreferencesProvider = simplePreferencesProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<UnconfirmedOrdersAdapter> create(
      Provider<SimplePreferences> simplePreferencesProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UnconfirmedOrdersAdapter_MembersInjector(
        simplePreferencesProvider,
        settingsRepositoryProvider,
        userRepositoryProvider);
  }

  /**
   * All three fields are overwritten on every call, so injecting the same adapter twice replaces
   * the earlier values.
   */
  @Override
  public void injectMembers(UnconfirmedOrdersAdapter instance) {
    injectSimplePreferences(instance, simplePreferencesProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectSimplePreferences(UnconfirmedOrdersAdapter instance,
      SimplePreferences simplePreferences) {
    instance.simplePreferences = simplePreferences;
  }

  public static void injectSettingsRepository(UnconfirmedOrdersAdapter instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectUserRepository(UnconfirmedOrdersAdapter instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
