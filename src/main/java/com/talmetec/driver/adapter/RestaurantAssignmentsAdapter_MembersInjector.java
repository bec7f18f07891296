/*
 * Sets the adapter's two injected fields from providers. injectMembers takes one value from each
 * provider on every call and assigns the repository first, then the preferences. The static inject
 * methods assign a given value directly, and create only wraps the two providers.
 */
package com.talmetec.driver.adapter;

import com.talmetec.driver.di.AssignmentRepository;
import com.talmetec.driver.util.SimplePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantAssignmentsAdapter_MembersInjector implements MembersInjector<RestaurantAssignmentsAdapter> {
  private final Provider<AssignmentRepository> assignmentRepositoryProvider;

  private final Provider<SimplePreferences> simplePreferencesProvider;

  public RestaurantAssignmentsAdapter_MembersInjector(
      Provider<AssignmentRepository> assignmentRepositoryProvider,
      Provider<SimplePreferences> simplePreferencesProvider) {
    this.assignmentRepositoryProvider = assignmentRepositoryProvider;
    this.simplePreferencesProvider = simplePreferencesProvider;
  }

  public static MembersInjector<RestaurantAssignmentsAdapter> create(
      Provider<AssignmentRepository> assignmentRepositoryProvider,
      Provider<SimplePreferences> simplePreferencesProvider) {
    return new RestaurantAssignmentsAdapter_MembersInjector(assignmentRepositoryProvider, simplePreferencesProvider);
  }

  @Override
  public void injectMembers(RestaurantAssignmentsAdapter instance) {
    // Each call asks the provider again, so whether the adapter receives a shared or a new
    // instance depends on how the provider is scoped.
    injectAssignmentRepository(instance, assignmentRepositoryProvider.get());
    injectSimplePreferences(instance, simplePreferencesProvider.get());
  }

  public static void injectAssignmentRepository(RestaurantAssignmentsAdapter instance,
      AssignmentRepository assignmentRepository) {
    // The field is package-private, so this assignment works only because this class is in the
    // adapter's package.
    instance.assignmentRepository = assignmentRepository;
  }

  public static void injectSimplePreferences(RestaurantAssignmentsAdapter instance,
      SimplePreferences simplePreferences) {
    instance.simplePreferences = simplePreferences;
  }
}
