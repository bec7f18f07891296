/*
 * Fills the two @Inject fields of EditScheduleBlockFragment from Dagger Providers. create builds
 * an injector around the providers; injectMembers asks each provider for one value per call and
 * writes it through the static setters, which other code can also call to set a single field
 * directly.
 */
package com.talmetec.driver.fragment;

import com.talmetec.driver.di.ScheduleRepository;
import com.talmetec.driver.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditScheduleBlockFragment_MembersInjector implements MembersInjector<EditScheduleBlockFragment> {
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Keeps the providers rather than values, so each injectMembers call gets whatever the providers
   * supply at that moment.
   */
  public EditScheduleBlockFragment_MembersInjector(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<EditScheduleBlockFragment> create(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EditScheduleBlockFragment_MembersInjector(scheduleRepositoryProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(EditScheduleBlockFragment instance) {
    // The repository is set before the analytics manager; neither field depends on the other.
    injectScheduleRepository(instance, scheduleRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectScheduleRepository(EditScheduleBlockFragment instance,
      ScheduleRepository scheduleRepository) {
    // Writes the field directly, which needs the field to be non-private and in this package.
    instance.scheduleRepository = scheduleRepository;
  }

  public static void injectAnalyticsManager(EditScheduleBlockFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
