/*
 * Assigns the three injected services of EarningReportFragment from providers. injectMembers asks
 * each provider for an instance, in the order alert service, user repository, analytics manager,
 * and writes it straight into the fragment's package-visible field. The static inject methods set
 * one field on their own.
 */
package com.talmetec.driver.fragment.earningReport;

import com.talmetec.driver.di.AlertService;
import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningReportFragment_MembersInjector implements MembersInjector<EarningReportFragment> {
  private final Provider<AlertService> alertServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public EarningReportFragment_MembersInjector(Provider<AlertService> alertServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.alertServiceProvider = alertServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<EarningReportFragment> create(
      Provider<AlertService> alertServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EarningReportFragment_MembersInjector(
        alertServiceProvider, userRepositoryProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(EarningReportFragment instance) {
    // Each call asks the providers afresh, so whether instances are shared depends on how the
    // providers are scoped.
    injectAlertService(instance, alertServiceProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAlertService(EarningReportFragment instance,
      AlertService alertService) {
    instance.alertService = alertService;
  }

  public static void injectUserRepository(EarningReportFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAnalyticsManager(EarningReportFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
