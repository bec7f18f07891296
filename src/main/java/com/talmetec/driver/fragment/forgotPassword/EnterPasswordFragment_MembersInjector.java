/*
 * Dagger members injector for EnterPasswordFragment that fills its alertService field. Each
 * injectMembers call asks the Provider for a value and hands it to the static injectAlertService,
 * which can also be called directly when the caller already has an AlertService to set.
 */
package com.talmetec.driver.fragment.forgotPassword;

import com.talmetec.driver.di.AlertService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterPasswordFragment_MembersInjector implements MembersInjector<EnterPasswordFragment> {
  private final Provider<AlertService> alertServiceProvider;

  public EnterPasswordFragment_MembersInjector(Provider<AlertService> alertServiceProvider) {
    this.alertServiceProvider = alertServiceProvider;
  }

  public static MembersInjector<EnterPasswordFragment> create(
      Provider<AlertService> alertServiceProvider) {
    return new EnterPasswordFragment_MembersInjector(alertServiceProvider);
  }

  @Override
  public void injectMembers(EnterPasswordFragment instance) {
    // The provider's scope decides whether separate fragments share one AlertService, since get
    // runs on every call.
    injectAlertService(instance, alertServiceProvider.get());
  }

  public static void injectAlertService(EnterPasswordFragment instance, AlertService alertService) {
    instance.alertService = alertService;
  }
}
