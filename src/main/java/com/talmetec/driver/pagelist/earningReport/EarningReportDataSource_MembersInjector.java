/*
 * Dagger members injector that fills the userRepository field of an EarningReportDataSource.
 * injectMembers draws a value from the provider on each call; the static injectUserRepository
 * assigns a given value directly, which needs the field to be visible in this package.
 */
package com.talmetec.driver.pagelist.earningReport;

import com.talmetec.driver.di.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningReportDataSource_MembersInjector implements MembersInjector<EarningReportDataSource> {
  private final Provider<UserRepository> userRepositoryProvider;

  public EarningReportDataSource_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<EarningReportDataSource> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new EarningReportDataSource_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(EarningReportDataSource instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(EarningReportDataSource instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
