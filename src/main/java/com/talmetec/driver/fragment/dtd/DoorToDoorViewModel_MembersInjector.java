/*
 * Fills the six injected fields of DoorToDoorViewModel: the assignment repository, the settings
 * repository, analytics, the general repository, the notification manager and preferences. The
 * constructor and the static create each hold one provider per field. injectMembers takes one
 * value from each provider per call and assigns it through a static setter that does nothing but
 * write the field. Nothing here runs after the last field is written, so setup in the view model
 * that needs all six must wait until injection has finished.
 */
package com.talmetec.driver.fragment.dtd;

import com.talmetec.driver.di.AssignmentRepository;
import com.talmetec.driver.di.Repository;
import com.talmetec.driver.di.SettingsRepository;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.util.DriverNotificationManager;
import com.talmetec.driver.util.SimplePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns DoorToDoorViewModel's injected fields from their providers, one get() per field.
 */
public final class DoorToDoorViewModel_MembersInjector implements MembersInjector<DoorToDoorViewModel> {
  private final Provider<AssignmentRepository> assignmentRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * This provider serves the plain Repository type. It is separate from the assignment and
   * settings repository providers above, and each one fills its own field.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<DriverNotificationManager> driverNotificationManagerProvider;

  private final Provider<SimplePreferences> simplePreferencesProvider;

  /**
   * The six parameters all have distinct type arguments, so a swapped pair of arguments fails to
   * compile rather than crossing two fields.
   */
  public DoorToDoorViewModel_MembersInjector(
      Provider<AssignmentRepository> assignmentRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Repository> repositoryProvider,
      Provider<DriverNotificationManager> driverNotificationManagerProvider,
      Provider<SimplePreferences> simplePreferencesProvider) {
    this.assignmentRepositoryProvider = assignmentRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.driverNotificationManagerProvider = driverNotificationManagerProvider;
    this.simplePreferencesProvider = simplePreferencesProvider;
  }

  public static MembersInjector<DoorToDoorViewModel> create(
      Provider<AssignmentRepository> assignmentRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Repository> repositoryProvider,
      Provider<DriverNotificationManager> driverNotificationManagerProvider,
      Provider<SimplePreferences> simplePreferencesProvider) {
    return new DoorToDoorViewModel_MembersInjector(
        assignmentRepositoryProvider,
        settingsRepositoryProvider,
        analyticsManagerProvider,
        repositoryProvider,
        driverNotificationManagerProvider,
        simplePreferencesProvider);
  }

  /**
   * The fields are written in declaration order. If repositoryProvider throws, the first three
   * fields are set and the last three keep their previous values, which are null on a fresh
   * instance.
   */
  @Override
  public void injectMembers(DoorToDoorViewModel instance) {
    injectAssignmentRepository(instance, assignmentRepositoryProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectDriverNotificationManager(instance, driverNotificationManagerProvider.get());
    injectSimplePreferences(instance, simplePreferencesProvider.get());
  }

  public static void injectAssignmentRepository(DoorToDoorViewModel instance,
      AssignmentRepository assignmentRepository) {
    instance.assignmentRepository = assignmentRepository;
  }

  public static void injectSettingsRepository(DoorToDoorViewModel instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectAnalyticsManager(DoorToDoorViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Like the other setters, this takes the value as given and does no null check.
   */
  public static void injectRepository(DoorToDoorViewModel instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectDriverNotificationManager(DoorToDoorViewModel instance,
      DriverNotificationManager driverNotificationManager) {
    instance.driverNotificationManager = driverNotificationManager;
  }

  /**
   * A caller can use any static setter after injectMembers has run to overwrite that one field
   * with a replacement value.
   */
  public static void injectSimplePreferences(DoorToDoorViewModel instance,
      SimplePreferences simplePreferences) {
    instance.simplePreferences = simplePreferences;
  }
}
