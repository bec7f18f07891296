/*
 * Dagger factory for PusherManager that holds one provider for each dependency the module method
 * takes. get resolves the user repository, the settings repository and the analytics manager in
 * that order, then passes them to the module method. checkNotNullFromProvides throws if the module
 * returns null.
 */
package com.talmetec.driver.di;

import com.talmetec.driver.util.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePusherManagerFactory implements Factory<PusherManager> {
  private final AppModule module;

  /**
   * Providers are kept rather than values, so each dependency is resolved only when get runs.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AppModule_ProvidePusherManagerFactory(AppModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PusherManager get() {
    // Argument order follows the module method's parameters, and it also fixes the order in which
    // the three providers are queried.
    return providePusherManager(module, userRepositoryProvider.get(), settingsRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static AppModule_ProvidePusherManagerFactory create(AppModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AppModule_ProvidePusherManagerFactory(module, userRepositoryProvider, settingsRepositoryProvider, analyticsManagerProvider);
  }

  public static PusherManager providePusherManager(AppModule instance, UserRepository userRepository,
      SettingsRepository settingsRepository, AnalyticsManager analyticsManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePusherManager(userRepository, settingsRepository, analyticsManager));
  }
}
