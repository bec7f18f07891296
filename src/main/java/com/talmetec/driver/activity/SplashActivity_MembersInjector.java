/*
 * Sets SplashActivity's one injected field, the settings repository, from a provider this injector
 * keeps. injectMembers reads the provider once per call and passes the value to the static setter,
 * which assigns the field directly.
 */
package com.talmetec.driver.activity;

import com.talmetec.driver.di.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for SplashActivity; the splash screen only needs the settings repository.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SplashActivity_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SplashActivity_MembersInjector(settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The activity calls this through the app component at the top of onCreate, before it reads
    // settingsRepository.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  public static void injectSettingsRepository(SplashActivity instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
