/*
 * Dagger factory for SettingsRepository. get asks queueProvider for a RequestQueue, then calls the
 * module method with it, and checkNotNullFromProvides throws if that method returns null.
 */
package com.talmetec.driver.di;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final AppModule module;

  private final Provider<RequestQueue> queueProvider;

  public AppModule_ProvideSettingsRepositoryFactory(AppModule module,
      Provider<RequestQueue> queueProvider) {
    this.module = module;
    this.queueProvider = queueProvider;
  }

  @Override
  public SettingsRepository get() {
    // A fresh call to queueProvider happens each time, so sharing one queue depends on the
    // provider's scoping, not on this class.
    return provideSettingsRepository(module, queueProvider.get());
  }

  public static AppModule_ProvideSettingsRepositoryFactory create(AppModule module,
      Provider<RequestQueue> queueProvider) {
    return new AppModule_ProvideSettingsRepositoryFactory(module, queueProvider);
  }

  public static SettingsRepository provideSettingsRepository(AppModule instance,
      RequestQueue queue) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository(queue));
  }
}
