/*
 * Tests sign-in and the agreement through the real screens against the restarted ApiServer. The
 * static helpers (signIn, click, type, snackbarText) are shared with the other screen tests.
 * signIn drives a full sign-in and returns the class of the next screen. snackbarText reads
 * whatever snackbar message the window shows.
 */
package com.talmetec.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.talmetec.driver.R;
import com.talmetec.driver.TestApi;
import com.talmetec.driver.app.TalmetecApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Signing in and the agreement, from the sign-in screen against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void startApi() {
        TestApi.restart();
    }

    @Test
    public void firstSignInStoresTheSessionAndAsksForTheAgreement() {
        // The first sign-in asks for the agreement and stores the driver's state and a non-empty
        // "authToken" preference.
        assertEquals(AgreementActivity.class.getName(), signIn("driver@example.com", "password1"));
        assertEquals("driver stored", "clocked_out",
                TalmetecApplication.getInstance().getAppComponent().getUserRepository().getUser().getState());
        assertTrue("token stored", TalmetecApplication.getInstance().getAppComponent().getSimplePreferences()
                .get("authToken", "").length() > 0);
    }

    @Test
    public void agreeingIsStoredAndTheNextSignInGoesHome() {
        signIn("driver@example.com", "password1");
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        // The agreement page loads from the app's bundled assets.
        assertEquals("file:///android_asset/agreement.html", shadowOf(agreement.webView).getLastLoadedUrl());
        click(agreement.findViewById(R.id.btn_agree));
        assertEquals(HomeActivity.class.getName(), shadowOf(agreement).getNextStartedActivity().getComponent().getClassName());

        // Agreement is remembered per driver: the same driver goes home, while a second one is
        // asked again.
        assertEquals(HomeActivity.class.getName(), signIn("driver@example.com", "password1"));
        assertEquals("another driver is asked again", AgreementActivity.class.getName(), signIn("fleet@example.com", "password2"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(screen, "driver@example.com", "wrong-password");
        click(screen.findViewById(R.id.btn_sign_in));
        TestApi.await(() -> snackbarText(screen) != null);
        assertEquals("The email or password is incorrect.", snackbarText(screen));
        // After a refused sign-in no other screen is started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anEmptyFieldShowsItsErrorAndSendsNothing() {
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(screen, "driver@example.com", "");
        click(screen.findViewById(R.id.btn_sign_in));
        // Waits 300 ms so that any request would have had time to run. A null token then shows
        // that nothing was sent.
        TestApi.await(() -> false, 300);
        TextInputLayout password = screen.findViewById(R.id.input_layout_password);
        assertEquals(screen.getString(R.string.err_msg_password), String.valueOf(password.getError()));
        assertNull(TalmetecApplication.getInstance().getAppComponent().getUserRepository().getToken());
        // Checks that no loading dialog was left showing.
        assertFalse(screen.alertService.isLoadingDialogShowing());

        // With an empty email, the email field shows its own error instead.
        type(screen, "", "password1");
        click(screen.findViewById(R.id.btn_sign_in));
        TextInputLayout email = screen.findViewById(R.id.input_layout_email);
        assertEquals(screen.getString(R.string.err_msg_email), String.valueOf(email.getError()));
        assertTrue(shadowOf(screen).getNextStartedActivity() == null);
    }

    /** Signs in from a new sign-in screen and returns the class of the screen it opens. */
    static String signIn(String email, String password) {
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(screen, email, password);
        click(screen.findViewById(R.id.btn_sign_in));
        // Sign-in answers asynchronously, so this polls with peek and then takes the intent.
        TestApi.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The sign-in screen finishes itself after starting the next one.
        assertTrue(screen.isFinishing());
        return next.getComponent().getClassName();
    }

    /** Clicks a view and lets the main looper run what the click posted. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An empty string leaves its field empty, which is how the tests leave a field unfilled.
     */
    static void type(Activity screen, String email, String password) {
        ((EditText) screen.findViewById(R.id.input_email)).setText(email);
        ((EditText) screen.findViewById(R.id.input_password)).setText(password);
    }

    /** The text of the snackbar shown on the screen, or null. */
    static String snackbarText(Activity screen) {
        // Searches from the decor view so that the snackbar's text view is found wherever it is
        // attached.
        View text = find(screen.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /**
     * Depth-first; returns the first view with the id, or null when there is none.
     */
    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
