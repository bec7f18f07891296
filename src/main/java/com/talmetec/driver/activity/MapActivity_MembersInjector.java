/*
 * Fills MapActivity's single injected field from the provider it was built with.
 */
package com.talmetec.driver.activity;

import com.talmetec.driver.di.AssignmentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for MapActivity; the map reads its assignments from the shared repository.
 */
public final class MapActivity_MembersInjector implements MembersInjector<MapActivity> {
  private final Provider<AssignmentRepository> assignmentRepositoryProvider;

  public MapActivity_MembersInjector(Provider<AssignmentRepository> assignmentRepositoryProvider) {
    this.assignmentRepositoryProvider = assignmentRepositoryProvider;
  }

  public static MembersInjector<MapActivity> create(
      Provider<AssignmentRepository> assignmentRepositoryProvider) {
    return new MapActivity_MembersInjector(assignmentRepositoryProvider);
  }

  /**
   * Asks the provider once per call and assigns the result directly to the activity's field.
   */
  @Override
  public void injectMembers(MapActivity instance) {
    injectAssignmentRepository(instance, assignmentRepositoryProvider.get());
  }

  /**
   * Static so the field can be set without building an injector.
   */
  public static void injectAssignmentRepository(MapActivity instance,
      AssignmentRepository assignmentRepository) {
    instance.assignmentRepository = assignmentRepository;
  }
}
