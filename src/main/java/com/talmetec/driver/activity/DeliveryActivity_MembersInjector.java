/*
 * Supplies DeliveryActivity with its assignment repository, alert service and analytics manager
 * from Dagger providers. Each provider is stored at construction. injectMembers resolves them in
 * that order and passes each value to a static setter that assigns the activity's package-visible
 * field directly. The static setters can also set one field without the others.
 */
package com.talmetec.driver.activity;

import com.talmetec.driver.di.AlertService;
import com.talmetec.driver.di.AssignmentRepository;
import com.talmetec.driver.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("QualifierOrScopeAnnotationOnInjectMethod")
public final class DeliveryActivity_MembersInjector implements MembersInjector<DeliveryActivity> {
  private final Provider<AssignmentRepository> assignmentRepositoryProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers; no dependency is created here.
   */
  public DeliveryActivity_MembersInjector(
      Provider<AssignmentRepository> assignmentRepositoryProvider,
      Provider<AlertService> alertServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.assignmentRepositoryProvider = assignmentRepositoryProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Factory equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<DeliveryActivity> create(
      Provider<AssignmentRepository> assignmentRepositoryProvider,
      Provider<AlertService> alertServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DeliveryActivity_MembersInjector(assignmentRepositoryProvider, alertServiceProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(DeliveryActivity instance) {
    // Calls get() once per provider on each injection, so an unscoped binding yields a fresh
    // object every time the activity is injected.
    injectAssignmentRepository(instance, assignmentRepositoryProvider.get());
    injectAlertService(instance, alertServiceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAssignmentRepository(DeliveryActivity instance,
      AssignmentRepository assignmentRepository) {
    instance.assignmentRepository = assignmentRepository;
  }

  public static void injectAlertService(DeliveryActivity instance, AlertService alertService) {
    instance.alertService = alertService;
  }

  public static void injectAnalyticsManager(DeliveryActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
