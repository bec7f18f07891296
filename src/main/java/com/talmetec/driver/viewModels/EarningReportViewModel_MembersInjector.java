/*
 * Assigns the user repository to an EarningReportViewModel: injectMembers takes an instance from
 * the provider, and the static setter writes the view model's package-visible field.
 */
package com.talmetec.driver.viewModels;

import com.talmetec.driver.di.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningReportViewModel_MembersInjector implements MembersInjector<EarningReportViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public EarningReportViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<EarningReportViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new EarningReportViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(EarningReportViewModel instance) {
    // Each call queries the provider again, so whether repeated injection yields the same instance
    // depends on its binding.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(EarningReportViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
