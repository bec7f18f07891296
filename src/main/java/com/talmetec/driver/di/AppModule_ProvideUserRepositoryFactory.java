/*
 * Supplies a UserRepository to Dagger's object graph by handing the module, a RequestQueue and a
 * SimplePreferences to AppModule.provideUserRepository. The constructor and create only store the
 * module and the two providers, and nothing is resolved until get() runs.
 * Preconditions.checkNotNullFromProvides throws if the module method returns null, so null never
 * reaches an injection site.
 */
package com.talmetec.driver.di;

import com.android.volley.RequestQueue;
import com.talmetec.driver.util.SimplePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final AppModule module;

  private final Provider<RequestQueue> queueProvider;

  private final Provider<SimplePreferences> simplePreferencesProvider;

  public AppModule_ProvideUserRepositoryFactory(AppModule module,
      Provider<RequestQueue> queueProvider, Provider<SimplePreferences> simplePreferencesProvider) {
    this.module = module;
    this.queueProvider = queueProvider;
    this.simplePreferencesProvider = simplePreferencesProvider;
  }

  @Override
  public UserRepository get() {
    // Both providers are asked again on every call; whether the queue and preferences are shared
    // instances depends on their own bindings.
    return provideUserRepository(module, queueProvider.get(), simplePreferencesProvider.get());
  }

  public static AppModule_ProvideUserRepositoryFactory create(AppModule module,
      Provider<RequestQueue> queueProvider, Provider<SimplePreferences> simplePreferencesProvider) {
    return new AppModule_ProvideUserRepositoryFactory(module, queueProvider, simplePreferencesProvider);
  }

  public static UserRepository provideUserRepository(AppModule instance, RequestQueue queue,
      SimplePreferences simplePreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(queue, simplePreferences));
  }
}
