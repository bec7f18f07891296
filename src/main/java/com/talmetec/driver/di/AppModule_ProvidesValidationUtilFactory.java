/*
 * Supplies a ValidationUtil to Dagger by calling AppModule.providesValidationUtil on every get().
 * The static method passes the result through Preconditions.checkNotNullFromProvides, so a null
 * from the module throws instead of being injected.
 */
package com.talmetec.driver.di;

import com.talmetec.driver.util.ValidationUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesValidationUtilFactory implements Factory<ValidationUtil> {
  private final AppModule module;

  public AppModule_ProvidesValidationUtilFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ValidationUtil get() {
    return providesValidationUtil(module);
  }

  public static AppModule_ProvidesValidationUtilFactory create(AppModule module) {
    return new AppModule_ProvidesValidationUtilFactory(module);
  }

  public static ValidationUtil providesValidationUtil(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesValidationUtil());
  }
}
