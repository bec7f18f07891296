/*
 * Fills the four lateinit fields of NewOrdersArrivedDialogFragment: the assignment repository, the
 * user repository, the settings repository and preferences. injectMembers reads each provider once
 * per call, in that order, and writes the value through a static setter that only assigns the
 * field. Unlike the door-to-door injectors there is no analytics provider, because the dialog
 * calls AnalyticsManager statically.
 */
package com.talmetec.driver.fragment.dtd;

import com.talmetec.driver.di.AssignmentRepository;
import com.talmetec.driver.di.SettingsRepository;
import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.util.SimplePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for the new-orders dialog; it shares the preferences with the door-to-door screen.
 */
public final class NewOrdersArrivedDialogFragment_MembersInjector implements MembersInjector<NewOrdersArrivedDialogFragment> {
  /**
   * The assignment repository serves the accept, start, decline and decline-reason calls, and the
   * confirmed-order check.
   */
  private final Provider<AssignmentRepository> assignmentRepositoryProvider;

  /**
   * The dialog reads the user repository only for the acceptance rate shown in the decline
   * warning.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The dialog reads the settings repository only for the time-out reject reason code in the app
   * config.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Preferences are used only to clear an order's stored accept time after a time-out decline.
   */
  private final Provider<SimplePreferences> simplePreferencesProvider;

  public NewOrdersArrivedDialogFragment_MembersInjector(
      Provider<AssignmentRepository> assignmentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SimplePreferences> simplePreferencesProvider) {
    this.assignmentRepositoryProvider = assignmentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.simplePreferencesProvider = simplePreferencesProvider;
  }

  public static MembersInjector<NewOrdersArrivedDialogFragment> create(
      Provider<AssignmentRepository> assignmentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SimplePreferences> simplePreferencesProvider) {
    return new NewOrdersArrivedDialogFragment_MembersInjector(
        assignmentRepositoryProvider,
        userRepositoryProvider,
        settingsRepositoryProvider,
        simplePreferencesProvider);
  }

  /**
   * A Kotlin lateinit field throws if it is read before it is set. If one get() fails, the fields
   * after it stay uninitialised.
   */
  @Override
  public void injectMembers(NewOrdersArrivedDialogFragment instance) {
    injectAssignmentRepository(instance, assignmentRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectSimplePreferences(instance, simplePreferencesProvider.get());
  }

  public static void injectAssignmentRepository(NewOrdersArrivedDialogFragment instance,
      AssignmentRepository assignmentRepository) {
    instance.assignmentRepository = assignmentRepository;
  }

  public static void injectUserRepository(NewOrdersArrivedDialogFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectSettingsRepository(NewOrdersArrivedDialogFragment instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectSimplePreferences(NewOrdersArrivedDialogFragment instance,
      SimplePreferences simplePreferences) {
    instance.simplePreferences = simplePreferences;
  }
}
