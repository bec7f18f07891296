/*
 * Sets the Repository field of ActivityLifecycleCallbacks from a provider. injectMembers takes one
 * value and assigns it through the static setter, which can also be called on its own.
 * onActivityStarted reads this field, so it must be set before the first activity starts.
 */
package com.talmetec.driver.util;

import com.talmetec.driver.di.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for the app's activity lifecycle callbacks; they only receive the Repository.
 */
public final class ActivityLifecycleCallbacks_MembersInjector implements MembersInjector<ActivityLifecycleCallbacks> {
  private final Provider<Repository> repositoryProvider;

  public ActivityLifecycleCallbacks_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ActivityLifecycleCallbacks> create(
      Provider<Repository> repositoryProvider) {
    return new ActivityLifecycleCallbacks_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ActivityLifecycleCallbacks instance) {
    // Makes one get() per call, and a repeated call replaces the field.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(ActivityLifecycleCallbacks instance, Repository repository) {
    instance.repository = repository;
  }
}
