/*
 * Dagger factory that yields an AlertService by calling the module's provider, with
 * checkNotNullFromProvides rejecting a null result. Each get call invokes the provider anew, so
 * any single-instance caching is not done here.
 */
package com.talmetec.driver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAlertServiceFactory implements Factory<AlertService> {
  private final AppModule module;

  public AppModule_ProvideAlertServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AlertService get() {
    return provideAlertService(module);
  }

  public static AppModule_ProvideAlertServiceFactory create(AppModule module) {
    return new AppModule_ProvideAlertServiceFactory(module);
  }

  public static AlertService provideAlertService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlertService());
  }
}
