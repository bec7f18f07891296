/*
 * Dagger factory for UriImageExtensions. get calls the module's no-argument provider each time,
 * and checkNotNullFromProvides throws if that provider returns null.
 */
package com.talmetec.driver.di;

import com.talmetec.driver.util.UriImageExtensions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUriImageExtensionsFactory implements Factory<UriImageExtensions> {
  private final AppModule module;

  public AppModule_ProvideUriImageExtensionsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UriImageExtensions get() {
    return provideUriImageExtensions(module);
  }

  public static AppModule_ProvideUriImageExtensionsFactory create(AppModule module) {
    return new AppModule_ProvideUriImageExtensionsFactory(module);
  }

  /**
   * This static form needs only the module, since the provider method takes no dependencies.
   */
  public static UriImageExtensions provideUriImageExtensions(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUriImageExtensions());
  }
}
