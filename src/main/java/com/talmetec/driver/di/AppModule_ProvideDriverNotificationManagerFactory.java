/*
 * Dagger factory that returns the notification manager from the module, which hands back its
 * INSTANCE object. A null result there makes checkNotNullFromProvides throw.
 */
package com.talmetec.driver.di;

import com.talmetec.driver.util.DriverNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDriverNotificationManagerFactory implements Factory<DriverNotificationManager> {
  private final AppModule module;

  public AppModule_ProvideDriverNotificationManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DriverNotificationManager get() {
    return provideDriverNotificationManager(module);
  }

  public static AppModule_ProvideDriverNotificationManagerFactory create(AppModule module) {
    return new AppModule_ProvideDriverNotificationManagerFactory(module);
  }

  /**
   * Only the module is needed here, since the provider method takes no dependencies.
   */
  public static DriverNotificationManager provideDriverNotificationManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDriverNotificationManager());
  }
}
