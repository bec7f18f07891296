/*
 * Supplies a PhotoPickerViewModel with its SimplePreferences: injectMembers pulls an instance from
 * the provider on each call and passes it to the static setter, which assigns the view model's
 * package-visible preferences field directly.
 */
package com.talmetec.driver.viewModels;

import com.talmetec.driver.util.SimplePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoPickerViewModel_MembersInjector implements MembersInjector<PhotoPickerViewModel> {
  private final Provider<SimplePreferences> preferencesProvider;

  public PhotoPickerViewModel_MembersInjector(Provider<SimplePreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PhotoPickerViewModel> create(
      Provider<SimplePreferences> preferencesProvider) {
    return new PhotoPickerViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(PhotoPickerViewModel instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Also usable on its own to set the field without an injector instance.
   */
  public static void injectPreferences(PhotoPickerViewModel instance,
      SimplePreferences preferences) {
    instance.preferences = preferences;
  }
}
