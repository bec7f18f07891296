/*
 * Sets the validation helper, user repository and analytics manager fields on an
 * EnterPasswordViewModel that already exists, following Dagger's MembersInjector contract.
 * Providers are captured once at construction and only read when injectMembers runs, which hands
 * each fetched value to a static field setter.
 */
package com.talmetec.driver.viewModels.forgotPassword;

import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.util.ValidationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterPasswordViewModel_MembersInjector implements MembersInjector<EnterPasswordViewModel> {
  /**
   * Providers are only stored here; nothing is obtained from them until injectMembers calls get.
   */
  private final Provider<ValidationUtil> validationUtilProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public EnterPasswordViewModel_MembersInjector(Provider<ValidationUtil> validationUtilProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.validationUtilProvider = validationUtilProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<EnterPasswordViewModel> create(
      Provider<ValidationUtil> validationUtilProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EnterPasswordViewModel_MembersInjector(validationUtilProvider, userRepositoryProvider, analyticsManagerProvider);}

  /**
   * One get per provider per call, in field declaration order; a Provider that throws leaves the
   * fields after it unset.
   */
  @Override
  public void injectMembers(EnterPasswordViewModel instance) {
    injectValidationUtil(instance, validationUtilProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectValidationUtil(EnterPasswordViewModel instance,
      ValidationUtil validationUtil) {
    instance.validationUtil = validationUtil;
  }

  /**
   * Assigns straight to the field with no null check, so a null from the Provider is stored as is.
   */
  public static void injectUserRepository(EnterPasswordViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAnalyticsManager(EnterPasswordViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
