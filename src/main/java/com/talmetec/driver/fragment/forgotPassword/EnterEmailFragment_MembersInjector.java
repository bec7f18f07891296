/*
 * Dagger members injector for EnterEmailFragment that sets its alertService field. Each
 * injectMembers call asks the Provider for a value and hands it to the static injectAlertService,
 * which can also be called directly when the AlertService is already at hand.
 */
package com.talmetec.driver.fragment.forgotPassword;

import com.talmetec.driver.di.AlertService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterEmailFragment_MembersInjector implements MembersInjector<EnterEmailFragment> {
  private final Provider<AlertService> alertServiceProvider;

  public EnterEmailFragment_MembersInjector(Provider<AlertService> alertServiceProvider) {
    this.alertServiceProvider = alertServiceProvider;
  }

  public static MembersInjector<EnterEmailFragment> create(
      Provider<AlertService> alertServiceProvider) {
    return new EnterEmailFragment_MembersInjector(alertServiceProvider);
  }

  @Override
  public void injectMembers(EnterEmailFragment instance) {
    // The provider's scope decides whether separate fragments share one AlertService, because get
    // runs on every call.
    injectAlertService(instance, alertServiceProvider.get());
  }

  public static void injectAlertService(EnterEmailFragment instance, AlertService alertService) {
    instance.alertService = alertService;
  }
}
