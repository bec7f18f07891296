/*
 * Dagger factory for Repository, which has no dependencies. get calls the module's provider method
 * each time, and checkNotNullFromProvides throws on a null result, so any single-instance caching
 * sits outside this class.
 */
package com.talmetec.driver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRepositoryFactory implements Factory<Repository> {
  private final AppModule module;

  public AppModule_ProvideRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Repository get() {
    return provideRepository(module);
  }

  public static AppModule_ProvideRepositoryFactory create(AppModule module) {
    return new AppModule_ProvideRepositoryFactory(module);
  }

  public static Repository provideRepository(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository());
  }
}
