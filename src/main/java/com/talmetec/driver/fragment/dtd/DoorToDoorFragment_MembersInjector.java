/*
 * Sets the assignment, settings, analytics and user-repository fields of DoorToDoorFragment from
 * four providers. injectMembers asks each provider for one value per call, in the fixed order
 * assignment, settings, analytics, user. Each value is written through the matching static setter,
 * which is a plain field write that takes the value as given.
 */
package com.talmetec.driver.fragment.dtd;

import com.talmetec.driver.di.AssignmentRepository;
import com.talmetec.driver.di.SettingsRepository;
import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for DoorToDoorFragment; assigns the Kotlin lateinit backing fields directly.
 */
public final class DoorToDoorFragment_MembersInjector implements MembersInjector<DoorToDoorFragment> {
  /**
   * Each provider is queried again on every injectMembers call. A new fragment therefore gets
   * whatever its provider hands out at that time, which may be the same object as before if that
   * provider is scoped.
   */
  private final Provider<AssignmentRepository> assignmentRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * All four parameters have different type arguments, so swapping two of them is a compile error.
   */
  public DoorToDoorFragment_MembersInjector(
      Provider<AssignmentRepository> assignmentRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.assignmentRepositoryProvider = assignmentRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<DoorToDoorFragment> create(
      Provider<AssignmentRepository> assignmentRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DoorToDoorFragment_MembersInjector(
        assignmentRepositoryProvider,
        settingsRepositoryProvider,
        analyticsManagerProvider,
        userRepositoryProvider);
  }

  /**
   * If a get() throws, the fields earlier in this order stay set and the later ones stay unset.
   * For example, if analyticsManagerProvider fails, the two repository fields are set and
   * userRepository is not.
   */
  @Override
  public void injectMembers(DoorToDoorFragment instance) {
    injectAssignmentRepository(instance, assignmentRepositoryProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * The static setters let a caller set one field on an existing fragment without building this
   * injector or any provider.
   */
  public static void injectAssignmentRepository(DoorToDoorFragment instance,
      AssignmentRepository assignmentRepository) {
    instance.assignmentRepository = assignmentRepository;
  }

  public static void injectSettingsRepository(DoorToDoorFragment instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectAnalyticsManager(DoorToDoorFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectUserRepository(DoorToDoorFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
