/*
 * Dagger factory for ScheduleRepository. get obtains a RequestQueue from its provider and hands it
 * to the module method, which must not return null or checkNotNullFromProvides throws.
 */
package com.talmetec.driver.di;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideScheduleRepositoryFactory implements Factory<ScheduleRepository> {
  private final AppModule module;

  private final Provider<RequestQueue> queueProvider;

  public AppModule_ProvideScheduleRepositoryFactory(AppModule module,
      Provider<RequestQueue> queueProvider) {
    this.module = module;
    this.queueProvider = queueProvider;
  }

  @Override
  public ScheduleRepository get() {
    // The provider is queried on every get, so the repository shares a queue only if queueProvider
    // returns the same instance each time.
    return provideScheduleRepository(module, queueProvider.get());
  }

  public static AppModule_ProvideScheduleRepositoryFactory create(AppModule module,
      Provider<RequestQueue> queueProvider) {
    return new AppModule_ProvideScheduleRepositoryFactory(module, queueProvider);
  }

  public static ScheduleRepository provideScheduleRepository(AppModule instance,
      RequestQueue queue) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleRepository(queue));
  }
}
