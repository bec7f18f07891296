/*
 * Base for the app's activities. Every base context is wrapped through LocaleManager so resources
 * follow the chosen locale. The class also shows success and error snack bars on a root view that
 * each subclass supplies through getRootView.
 */
package com.talmetec.driver.activity;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talmetec.driver.util.LocaleManager;
import com.talmetec.driver.util.SnackBarInterface;

public abstract class BaseActivity extends AppCompatActivity {

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(LocaleManager.setLocale(newBase));
  }

  public void showSuccessNotificationBar(String message) {
    // With no root view, no bar is shown and the message is dropped.
    if (getRootView() == null) {
      return;
    }
    SnackBarInterface.showNotificationBar(true, getRootView(), message);
  }

  public void showErrorNotificationBar(String message) {
    if (getRootView() == null) {
      return;
    }

    SnackBarInterface.showNotificationBar(false, getRootView(), message);
  }

  abstract View getRootView();
}
