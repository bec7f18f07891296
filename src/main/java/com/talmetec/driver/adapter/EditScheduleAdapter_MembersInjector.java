/*
 * Fills EditScheduleAdapter's injected field: injectMembers takes one ScheduleRepository from the
 * provider on each call and writes it into the adapter's package-private field. Whether repeated
 * calls share one repository depends on the provider's scope.
 */
package com.talmetec.driver.adapter;

import com.talmetec.driver.di.ScheduleRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditScheduleAdapter_MembersInjector implements MembersInjector<EditScheduleAdapter> {
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public EditScheduleAdapter_MembersInjector(
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  public static MembersInjector<EditScheduleAdapter> create(
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new EditScheduleAdapter_MembersInjector(scheduleRepositoryProvider);
  }

  @Override
  public void injectMembers(EditScheduleAdapter instance) {
    injectScheduleRepository(instance, scheduleRepositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a repository can assign it without a provider.
   */
  public static void injectScheduleRepository(EditScheduleAdapter instance,
      ScheduleRepository scheduleRepository) {
    instance.scheduleRepository = scheduleRepository;
  }
}
