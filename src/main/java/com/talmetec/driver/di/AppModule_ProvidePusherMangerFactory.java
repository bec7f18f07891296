package com.talmetec.driver.di;

import com.talmetec.driver.util.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory; all three dependencies are pulled from their providers on each get.
 */
public final class AppModule_ProvidePusherMangerFactory implements Factory<PusherManager> {
  private final AppModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AppModule_ProvidePusherMangerFactory(AppModule module,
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
    // Dependencies are resolved in argument order: user repository, settings repository, then
    // analytics manager.
    return providePusherManger(module, userRepositoryProvider.get(), settingsRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static AppModule_ProvidePusherMangerFactory create(AppModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AppModule_ProvidePusherMangerFactory(module, userRepositoryProvider, settingsRepositoryProvider, analyticsManagerProvider);
  }

  public static PusherManager providePusherManger(AppModule instance, UserRepository userRepository,
      SettingsRepository settingsRepository, AnalyticsManager analyticsManager) {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePusherManger(userRepository, settingsRepository, analyticsManager));
  }
}
