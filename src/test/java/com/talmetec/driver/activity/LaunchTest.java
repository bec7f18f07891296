/*
 * Starts the activity that the manifest marks as the launcher and reports which screen it opens
 * next. It checks that a stored session leads to home and that no session leads to sign-in.
 * screenAfterLaunch is also used by SessionTest.
 */
package com.talmetec.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.talmetec.driver.TestApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start from its launcher, as the phone opens it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void startApi() {
        TestApi.restart();
    }

    @Test
    public void withoutASessionTheLauncherOpensSignIn() throws Exception {
        assertEquals(SignInActivity.class.getName(), screenAfterLaunch());
    }

    @Test
    public void aStoredSessionOpensHome() throws Exception {
        // Stores a session before the launch, so the launcher should skip sign-in.
        TestApi.signIn("driver@example.com", "password1");

        assertEquals(HomeActivity.class.getName(), screenAfterLaunch());
    }

    /** Starts the manifest's launcher activity and returns the class of the screen it opens. */
    static String screenAfterLaunch() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // Resolves the launcher from the package manager, so the test follows whatever activity
        // the manifest names.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        // The launcher picks its target asynchronously, so this polls with peek, which leaves the
        // intent in place, and then takes it with get.
        TestApi.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}
