/*
 * Sets the three injected fields of HomeActivity from providers handed in at construction.
 * injectMembers asks each provider for one instance per call, in the order repository, user
 * repository, analytics, and assigns it straight into the activity's fields, which therefore
 * cannot be private.
 */
package com.talmetec.driver.activity;

import com.talmetec.driver.di.Repository;
import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for HomeActivity; onCreate runs it before the fragments read the repositories.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public HomeActivity_MembersInjector(
      Provider<Repository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor, for callers that only hold the
   * providers.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<Repository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new HomeActivity_MembersInjector(
        repositoryProvider,
        userRepositoryProvider,
        analyticsManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectRepository(instance, repositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Each setter is static so a single field can be set without building the injector.
   */
  public static void injectRepository(HomeActivity instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectUserRepository(HomeActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAnalyticsManager(HomeActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
