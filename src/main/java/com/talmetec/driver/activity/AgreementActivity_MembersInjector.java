/*
 * Fills the four injectable fields of an AgreementActivity from Dagger providers. The constructor
 * or create stores one Provider per dependency. injectMembers then calls get() on each provider
 * and passes the result to a matching static setter, which writes straight into the activity's
 * field, so those fields must be visible from this package. The static setters can also be called
 * on their own to set a single field.
 */
package com.talmetec.driver.activity;

import com.talmetec.driver.di.AlertService;
import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.util.SimplePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("QualifierOrScopeAnnotationOnInjectMethod")
public final class AgreementActivity_MembersInjector implements MembersInjector<AgreementActivity> {
  private final Provider<SimplePreferences> simplePreferencesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AlertService> alertServiceProvider;

  /**
   * Only holds the providers and calls none of them. Nothing is resolved until injectMembers runs,
   * so each injection gets whatever the provider yields at that moment.
   */
  public AgreementActivity_MembersInjector(Provider<SimplePreferences> simplePreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AlertService> alertServiceProvider) {
    this.simplePreferencesProvider = simplePreferencesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.alertServiceProvider = alertServiceProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<AgreementActivity> create(
      Provider<SimplePreferences> simplePreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AlertService> alertServiceProvider) {
    return new AgreementActivity_MembersInjector(simplePreferencesProvider, analyticsManagerProvider, userRepositoryProvider, alertServiceProvider);
  }

  @Override
  public void injectMembers(AgreementActivity instance) {
    // Fields are assigned in this order: preferences, analytics, user repository, alert service.
    // Each provider's get() is called once per injectMembers call.
    injectSimplePreferences(instance, simplePreferencesProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAlertService(instance, alertServiceProvider.get());
  }

  public static void injectSimplePreferences(AgreementActivity instance,
      SimplePreferences simplePreferences) {
    instance.simplePreferences = simplePreferences;
  }

  public static void injectAnalyticsManager(AgreementActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectUserRepository(AgreementActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAlertService(AgreementActivity instance, AlertService alertService) {
    instance.alertService = alertService;
  }
}
