/*
 * Fills DeliveryAdapter's two injected fields, the assignment repository and the preferences, from
 * providers stored at construction. injectMembers reads each provider once, repository first, and
 * passes each value to a static setter. The setter writes the adapter's field directly; this works
 * because a lateinit property's backing field has the property's visibility. The adapter reaches
 * this injector through the app component in its init block.
 */
package com.talmetec.driver.adapter;

import com.talmetec.driver.di.AssignmentRepository;
import com.talmetec.driver.util.SimplePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for DeliveryAdapter; must run before rows that read these fields bind.
 */
public final class DeliveryAdapter_MembersInjector implements MembersInjector<DeliveryAdapter> {
  private final Provider<AssignmentRepository> assignmentRepositoryProvider;

  private final Provider<SimplePreferences> simplePreferencesProvider;

  public DeliveryAdapter_MembersInjector(
      Provider<AssignmentRepository> assignmentRepositoryProvider,
      Provider<SimplePreferences> simplePreferencesProvider) {
    this.assignmentRepositoryProvider = assignmentRepositoryProvider;
    this.simplePreferencesProvider = simplePreferencesProvider;
  }

  public static MembersInjector<DeliveryAdapter> create(
      Provider<AssignmentRepository> assignmentRepositoryProvider,
      Provider<SimplePreferences> simplePreferencesProvider) {
    return new DeliveryAdapter_MembersInjector(
        assignmentRepositoryProvider,
        simplePreferencesProvider);
  }

  @Override
  public void injectMembers(DeliveryAdapter instance) {
    // If a provider throws, the later field stays uninitialized, and reading it afterwards throws
    // UninitializedPropertyAccessException.
    injectAssignmentRepository(instance, assignmentRepositoryProvider.get());
    injectSimplePreferences(instance, simplePreferencesProvider.get());
  }

  public static void injectAssignmentRepository(DeliveryAdapter instance,
      AssignmentRepository assignmentRepository) {
    instance.assignmentRepository = assignmentRepository;
  }

  public static void injectSimplePreferences(DeliveryAdapter instance,
      SimplePreferences simplePreferences) {
    instance.simplePreferences = simplePreferences;
  }
}
