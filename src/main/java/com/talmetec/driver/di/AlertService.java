/*
 * Keeps at most one loading dialog reference and touches that dialog only while its window can
 * still take the call. showLoadingAlert dismisses any current dialog first. It then shows a new
 * one only if the activity is neither finishing nor destroyed and its decor view is attached.
 * dismissLoadingDialog applies the same window checks before calling dismiss and then drops the
 * reference, which is the only state shared by all callers of the singleton.
 */
package com.talmetec.driver.di;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.Window;

import androidx.annotation.Nullable;

import com.talmetec.driver.util.LoadingDialog;

import javax.inject.Singleton;

@Singleton
public class AlertService {
    private LoadingDialog loadingAlert;

    public AlertService() {

    }

    public void dismissAlerts() {
        dismissLoadingDialog();
    }

    public void dismissLoadingDialog() {
        if (loadingAlert != null && loadingAlert.isShowing()) {
            if (loadingAlert.getContext() instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) loadingAlert.getContext();
                if (contextWrapper instanceof Activity) {
                    // When the window check fails, the method returns early and loadingAlert stays
                    // set.
                    if (!isActivityWindowAvailable((Activity) contextWrapper)) {
                        return;
                    }
                } else if (!isWindowAvailable(loadingAlert.getWindow())) {
                    return;
                }
            }
            loadingAlert.dismiss();
            // A dismissed dialog is not kept, nor its activity with it.
            loadingAlert = null;
        }
    }

    public void showLoadingAlert(Activity activity) {
        dismissAlerts();

        if (!isActivityWindowAvailable(activity)) return;

        loadingAlert = LoadingDialog.show(activity);
    }

    public boolean isLoadingDialogShowing() {
        return loadingAlert != null && loadingAlert.isShowing();
    }

    private boolean isActivityWindowAvailable(Activity activity) {
        return !activity.isFinishing() &&
                !activity.isDestroyed() &&
                isWindowAvailable(activity.getWindow());

    }

    private boolean isWindowAvailable(@Nullable Window window) {
        // A decor view with no parent is not currently attached to a window.
        return window != null && window.getDecorView() != null &&
                window.getDecorView().getParent() != null;
    }
}
