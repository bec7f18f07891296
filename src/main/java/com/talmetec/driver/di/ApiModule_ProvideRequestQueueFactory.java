/*
 * Dagger factory for the request queue. get delegates to the module's provider method, and
 * checkNotNullFromProvides throws if that method returns null.
 */
package com.talmetec.driver.di;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideRequestQueueFactory implements Factory<RequestQueue> {
  private final ApiModule module;

  public ApiModule_ProvideRequestQueueFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public RequestQueue get() {
    return provideRequestQueue(module);
  }

  public static ApiModule_ProvideRequestQueueFactory create(ApiModule module) {
    return new ApiModule_ProvideRequestQueueFactory(module);
  }

  /**
   * This static form lets callers that already hold the module get a queue without a factory
   * instance.
   */
  public static RequestQueue provideRequestQueue(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestQueue());
  }
}
