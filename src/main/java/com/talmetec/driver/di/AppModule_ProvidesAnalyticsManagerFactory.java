/*
 * Supplies an AnalyticsManager to Dagger by calling AppModule.providesAnalyticsManager each time
 * get() runs. The static method wraps the result in Preconditions.checkNotNullFromProvides, so a
 * null from the module throws instead of being injected.
 */
package com.talmetec.driver.di;

import com.talmetec.driver.util.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final AppModule module;

  public AppModule_ProvidesAnalyticsManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsManager get() {
    return providesAnalyticsManager(module);
  }

  public static AppModule_ProvidesAnalyticsManagerFactory create(AppModule module) {
    return new AppModule_ProvidesAnalyticsManagerFactory(module);
  }

  public static AnalyticsManager providesAnalyticsManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsManager());
  }
}
