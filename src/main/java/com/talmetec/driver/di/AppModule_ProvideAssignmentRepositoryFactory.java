/*
 * Dagger factory for AssignmentRepository. get first pulls a RequestQueue from its provider and
 * passes it to the module method; checkNotNullFromProvides throws if the module returns null.
 */
package com.talmetec.driver.di;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAssignmentRepositoryFactory implements Factory<AssignmentRepository> {
  private final AppModule module;

  private final Provider<RequestQueue> queueProvider;

  public AppModule_ProvideAssignmentRepositoryFactory(AppModule module,
      Provider<RequestQueue> queueProvider) {
    this.module = module;
    this.queueProvider = queueProvider;
  }

  @Override
  public AssignmentRepository get() {
    // The queue is fetched on each get, so whether repositories share one queue depends on how
    // queueProvider is scoped.
    return provideAssignmentRepository(module, queueProvider.get());
  }

  public static AppModule_ProvideAssignmentRepositoryFactory create(AppModule module,
      Provider<RequestQueue> queueProvider) {
    return new AppModule_ProvideAssignmentRepositoryFactory(module, queueProvider);
  }

  public static AssignmentRepository provideAssignmentRepository(AppModule instance,
      RequestQueue queue) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssignmentRepository(queue));
  }
}
