/*
 * Fills the validation helper, user repository and analytics manager fields of an existing
 * EnterEmailViewModel under Dagger's MembersInjector contract. The constructor or create stores
 * one Provider per field, and injectMembers later draws a value from each and passes it to the
 * static setter for that field.
 */
package com.talmetec.driver.viewModels.forgotPassword;

import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.util.ValidationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterEmailViewModel_MembersInjector implements MembersInjector<EnterEmailViewModel> {
  private final Provider<ValidationUtil> validationUtilProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public EnterEmailViewModel_MembersInjector(Provider<ValidationUtil> validationUtilProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.validationUtilProvider = validationUtilProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static factory with the same arguments as the constructor; it caches nothing, so each call
   * builds a new injector.
   */
  public static MembersInjector<EnterEmailViewModel> create(
      Provider<ValidationUtil> validationUtilProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EnterEmailViewModel_MembersInjector(validationUtilProvider, userRepositoryProvider, analyticsManagerProvider);}

  /**
   * Fields are set in the order validation helper, repository, analytics, with one Provider.get
   * each per call, so injecting the same view model twice replaces all three fields.
   */
  @Override
  public void injectMembers(EnterEmailViewModel instance) {
    injectValidationUtil(instance, validationUtilProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Plain field assignment that can also be called on its own, for example to place a test double;
   * no null check is made.
   */
  public static void injectValidationUtil(EnterEmailViewModel instance,
      ValidationUtil validationUtil) {
    instance.validationUtil = validationUtil;
  }

  public static void injectUserRepository(EnterEmailViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAnalyticsManager(EnterEmailViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
