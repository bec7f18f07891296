/*
 * Fills the three injected fields of a DeliveryViewModel from providers. injectMembers asks each
 * provider for an instance, in the order repository, image URI helper, analytics, and hands each
 * to a static setter that writes the field directly. The static setters can also assign a single
 * field without an injector instance, and they need the fields to be visible within this package.
 */
package com.talmetec.driver.viewModels;

import com.talmetec.driver.di.AssignmentRepository;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.util.UriImageExtensions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryViewModel_MembersInjector implements MembersInjector<DeliveryViewModel> {
  private final Provider<AssignmentRepository> assignmentRepositoryProvider;

  private final Provider<UriImageExtensions> uriImageExtensionsProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DeliveryViewModel_MembersInjector(
      Provider<AssignmentRepository> assignmentRepositoryProvider,
      Provider<UriImageExtensions> uriImageExtensionsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.assignmentRepositoryProvider = assignmentRepositoryProvider;
    this.uriImageExtensionsProvider = uriImageExtensionsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<DeliveryViewModel> create(
      Provider<AssignmentRepository> assignmentRepositoryProvider,
      Provider<UriImageExtensions> uriImageExtensionsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DeliveryViewModel_MembersInjector(assignmentRepositoryProvider, uriImageExtensionsProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(DeliveryViewModel instance) {
    // The providers are queried on every injectMembers call, so whether instances are shared
    // depends on how each provider is bound.
    injectAssignmentRepository(instance, assignmentRepositoryProvider.get());
    injectUriImageExtensions(instance, uriImageExtensionsProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAssignmentRepository(DeliveryViewModel instance,
      AssignmentRepository assignmentRepository) {
    instance.assignmentRepository = assignmentRepository;
  }

  public static void injectUriImageExtensions(DeliveryViewModel instance,
      UriImageExtensions uriImageExtensions) {
    instance.uriImageExtensions = uriImageExtensions;
  }

  public static void injectAnalyticsManager(DeliveryViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
