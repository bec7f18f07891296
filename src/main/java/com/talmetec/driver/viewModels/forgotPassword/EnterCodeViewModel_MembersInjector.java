/*
 * Assigns the user repository and analytics manager fields of an already constructed
 * EnterCodeViewModel through Dagger's MembersInjector contract. injectMembers pulls one value from
 * each held Provider and hands it to the matching static setter.
 */
package com.talmetec.driver.viewModels.forgotPassword;

import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterCodeViewModel_MembersInjector implements MembersInjector<EnterCodeViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public EnterCodeViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<EnterCodeViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EnterCodeViewModel_MembersInjector(userRepositoryProvider, analyticsManagerProvider);}

  /**
   * Each call asks both providers for a value, so whether the view model gets a shared or a fresh
   * object depends on how the binding behind each Provider is scoped.
   */
  @Override
  public void injectMembers(EnterCodeViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field on the view model must stay visible to this package.
   */
  public static void injectUserRepository(EnterCodeViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAnalyticsManager(EnterCodeViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
