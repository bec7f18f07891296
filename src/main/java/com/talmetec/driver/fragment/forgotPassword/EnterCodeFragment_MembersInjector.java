/*
 * Dagger members injector for EnterCodeFragment that sets its alertService field. Each
 * injectMembers call takes a fresh value from the Provider and passes it to the static
 * injectAlertService, which callers may also use directly with an instance they already hold.
 */
package com.talmetec.driver.fragment.forgotPassword;

import com.talmetec.driver.di.AlertService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterCodeFragment_MembersInjector implements MembersInjector<EnterCodeFragment> {
  private final Provider<AlertService> alertServiceProvider;

  public EnterCodeFragment_MembersInjector(Provider<AlertService> alertServiceProvider) {
    this.alertServiceProvider = alertServiceProvider;
  }

  public static MembersInjector<EnterCodeFragment> create(Provider<AlertService> alertServiceProvider) {
    return new EnterCodeFragment_MembersInjector(alertServiceProvider);
  }

  @Override
  public void injectMembers(EnterCodeFragment instance) {
    // The provider's scope decides whether separate fragments share one AlertService, since get
    // runs on every call.
    injectAlertService(instance, alertServiceProvider.get());
  }

  public static void injectAlertService(EnterCodeFragment instance, AlertService alertService) {
    instance.alertService = alertService;
  }
}
