/*
 * Injects the user repository into an EarningReportHeaderViewModel: injectMembers takes one
 * instance from the provider, and the static setter assigns it to the view model's package-visible
 * field.
 */
package com.talmetec.driver.viewModels;

import com.talmetec.driver.di.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningReportHeaderViewModel_MembersInjector implements MembersInjector<EarningReportHeaderViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public EarningReportHeaderViewModel_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<EarningReportHeaderViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new EarningReportHeaderViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(EarningReportHeaderViewModel instance) {
    // Queries the provider on each call rather than caching an instance here.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(EarningReportHeaderViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
