/*
 * Dagger members injector for LocationService: it holds one provider per injected field and, in
 * injectMembers, takes a value from each and writes it into the service's package-visible fields.
 * The static inject methods each assign a single field and need no injector instance; create
 * builds an injector just as the constructor does.
 */
package com.talmetec.driver.service;

import com.talmetec.driver.di.AssignmentRepository;
import com.talmetec.driver.di.PusherManager;
import com.talmetec.driver.di.Repository;
import com.talmetec.driver.di.SettingsRepository;
import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationService_MembersInjector implements MembersInjector<LocationService> {
  /**
   * One provider per field of LocationService, kept for the life of the injector.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AssignmentRepository> assignmentRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PusherManager> pusherManagerProvider;

  private final Provider<Repository> repositoryProvider;

  /**
   * Providers are only stored here; no value is fetched until injectMembers runs.
   */
  public LocationService_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<AssignmentRepository> assignmentRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PusherManager> pusherManagerProvider, Provider<Repository> repositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.assignmentRepositoryProvider = assignmentRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.pusherManagerProvider = pusherManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same six providers.
   */
  public static MembersInjector<LocationService> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AssignmentRepository> assignmentRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PusherManager> pusherManagerProvider, Provider<Repository> repositoryProvider) {
    return new LocationService_MembersInjector(userRepositoryProvider, assignmentRepositoryProvider, settingsRepositoryProvider, analyticsManagerProvider, pusherManagerProvider, repositoryProvider);
  }

  /**
   * Fields are set one after another in this order; a provider that throws stops the run and
   * leaves the later fields at their earlier values.
   */
  @Override
  public void injectMembers(LocationService instance) {
    // Whether get returns a shared or a new object is decided by the provider's binding, not by
    // this class.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAssignmentRepository(instance, assignmentRepositoryProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPusherManager(instance, pusherManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Each static setter assigns the value as given, with no null check, so a null is stored as is.
   */
  public static void injectUserRepository(LocationService instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAssignmentRepository(LocationService instance,
      AssignmentRepository assignmentRepository) {
    instance.assignmentRepository = assignmentRepository;
  }

  public static void injectSettingsRepository(LocationService instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectAnalyticsManager(LocationService instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPusherManager(LocationService instance,
      PusherManager pusherManager) {
    instance.pusherManager = pusherManager;
  }

  /**
   * Repository gets the same plain assignment as the other fields.
   */
  public static void injectRepository(LocationService instance, Repository repository) {
    instance.repository = repository;
  }
}
