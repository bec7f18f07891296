/*
 * Dagger factory for SimplePreferences. get calls the module's provider, which builds preferences
 * from the module's context, and checkNotNullFromProvides throws if it returns null.
 */
package com.talmetec.driver.di;

import com.talmetec.driver.util.SimplePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SimplePreferences> {
  private final AppModule module;

  public AppModule_ProvideSharedPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SimplePreferences get() {
    return provideSharedPreferences(module);
  }

  public static AppModule_ProvideSharedPreferencesFactory create(AppModule module) {
    return new AppModule_ProvideSharedPreferencesFactory(module);
  }

  /**
   * This method can be called without a factory instance when the module is already at hand.
   */
  public static SimplePreferences provideSharedPreferences(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences());
  }
}
