/*
 * Sets the repository and analytics fields of ScheduleFragment from two providers. The constructor
 * and the static create store the providers, and injectMembers takes one value from each provider
 * per call, in the order repository then analytics. Each value goes through a static setter that
 * writes the field directly, and these setters can also be called alone with a ready value.
 */
package com.talmetec.driver.fragment;

import com.talmetec.driver.di.ScheduleRepository;
import com.talmetec.driver.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for ScheduleFragment; the schedule shares one ScheduleRepository with its editors.
 */
public final class ScheduleFragment_MembersInjector implements MembersInjector<ScheduleFragment> {
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ScheduleFragment_MembersInjector(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ScheduleFragment> create(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ScheduleFragment_MembersInjector(
        scheduleRepositoryProvider,
        analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ScheduleFragment instance) {
    // Nothing is cached here, so whether two fragments get the same repository depends on how its
    // provider is scoped.
    injectScheduleRepository(instance, scheduleRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectScheduleRepository(ScheduleFragment instance,
      ScheduleRepository scheduleRepository) {
    // This is a plain field write, so the field must be visible to this package, and a null
    // argument is stored as it is.
    instance.scheduleRepository = scheduleRepository;
  }

  public static void injectAnalyticsManager(ScheduleFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
