/*
 * Drives the forgot-password flow through the real activities under Robolectric, against an
 * ApiServer that is restarted before each test. Each test moves through the three navigation steps
 * (email, code, new password) by finding fields and buttons in the view tree of the fragment
 * currently shown. getCode and awaitStep move to the next step and wait for it. current, fields,
 * button and collect find views only inside the displayed step. After each step change the main
 * looper is idled for 100 ms, so the new fragment's bindings have run before the test types into
 * it. server.lastResetCode reads back the code the app asked for, so the test can type the right
 * one.
 */
package com.talmetec.driver.activity;

import static com.talmetec.driver.activity.SignInTest.click;
import static com.talmetec.driver.activity.SignInTest.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.talmetec.driver.R;
import com.talmetec.driver.TestApi;
import com.talmetec.driver.fragment.forgotPassword.EnterCodeFragment;
import com.talmetec.driver.fragment.forgotPassword.EnterEmailFragment;
import com.talmetec.driver.fragment.forgotPassword.EnterPasswordFragment;
import com.talmetec.driver.viewModels.forgotPassword.EnterCodeViewModel;
import com.talmetec.driver.viewModels.forgotPassword.EnterEmailViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.api.ApiServer;

/** Resetting a forgotten password from the sign-in screen: email, code, new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    /**
     * Typed on the sign-in screen and expected back as the prefilled email. Later sign-ins also
     * use it with "password1", so the server must know it.
     */
    private static final String EMAIL = "driver@example.com";
    private ApiServer server;

    @Before
    public void startApi() {
        // A fresh server per test, so a code or password changed by one test never reaches
        // another.
        server = TestApi.restart();
    }

    @Test
    public void theNewPasswordSignsInAndTheOldOneNoLonger() {
        // Only the email is typed, so the forgot link has something to hand on. The intent that
        // the link starts is then used to build the forgot-password screen, so the email arrives
        // the way the app passes it.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        SignInTest.type(signIn, EMAIL, "");
        click(signIn.findViewById(R.id.tv_forgot_password));
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class,
                shadowOf(signIn).getNextStartedActivity()).setup().get();

        assertEquals(EMAIL, fields(screen).get(0).getText().toString());
        getCode(screen);
        String code = server.lastResetCode(EMAIL);
        // Setting the code's text is enough to move on: this step reacts to the field's text, not
        // to a button.
        fields(screen).get(0).setText(code);
        awaitStep(screen, EnterPasswordFragment.class);

        fields(screen).get(0).setText("newpass1");
        fields(screen).get(1).setText("newpass1");
        // Lets the text watchers compare the two passwords and enable the save button before it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        button(screen, R.string.txt_save_password).performClick();
        // The success alert appears only after the server accepts the password. Its positive
        // button is what finishes the screen.
        TestApi.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(screen.isFinishing());

        // The new password works. The agreement screen follows because no agreement was stored in
        // this test.
        assertEquals(AgreementActivity.class.getName(), SignInTest.signIn(EMAIL, "newpass1"));
        SignInActivity again = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The old password is now refused with the server's own message.
        SignInTest.type(again, EMAIL, "password1");
        click(again.findViewById(R.id.btn_sign_in));
        TestApi.await(() -> "The email or password is incorrect.".equals(snackbarText(again)));
    }

    @Test
    public void aWrongCodeAndUnequalPasswordsShowTheirErrorsAndBackAndOnNavigatesOnce() {
        // Builds the screen from createIntent instead of the sign-in link; it gets the same email.
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class,
                ForgotPasswordActivity.createIntent(Robolectric.setupActivity(SignInActivity.class), EMAIL)).setup().get();
        getCode(screen);
        // Back from the code step must return to the email step.
        screen.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(current(screen) instanceof EnterEmailFragment);
        // Exactly one observer after coming back: if the step added another each time it
        // reappeared, every error would show more than once.
        assertEquals(1, new ViewModelProvider(current(screen)).get(EnterEmailViewModel.class).getShowErrorNotificationEvent().getObserversCount());
        getCode(screen);

        String code = server.lastResetCode(EMAIL);
        // A wrong code that is still six digits: "123456" gives "123457", and "999999" wraps to 0,
        // which formats as "000000".
        String wrong = String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000);
        fields(screen).get(0).setText(wrong);
        TestApi.await(() -> snackbarText(screen) != null);
        assertEquals("The reset code is invalid or has expired.", snackbarText(screen));
        // A wrong code shows the server's message and keeps the driver on the code step.
        assertTrue(current(screen) instanceof EnterCodeFragment);

        fields(screen).get(0).setText(code);
        awaitStep(screen, EnterPasswordFragment.class);
        // Back from the password step must again leave one observer on the code step's error
        // event.
        screen.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, new ViewModelProvider(current(screen)).get(EnterCodeViewModel.class).getShowErrorNotificationEvent().getObserversCount());
        // Emptying the field first makes the same code a fresh change, so the step acts on it
        // again.
        fields(screen).get(0).setText("");
        fields(screen).get(0).setText(code);
        awaitStep(screen, EnterPasswordFragment.class);

        fields(screen).get(0).setText("newpass1");
        fields(screen).get(1).setText("newpass2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The EditText sits in the layout's inner frame, so its grandparent is the TextInputLayout
        // that shows the error.
        TextInputLayout confirm = (TextInputLayout) fields(screen).get(1).getParent().getParent();
        assertEquals(screen.getString(R.string.txt_passwords_not_equal), String.valueOf(confirm.getError()));
        // Unequal passwords show the error and keep save disabled.
        assertFalse(button(screen, R.string.txt_save_password).isEnabled());
        // Back from the password step returns to the code step.
        screen.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(current(screen) instanceof EnterCodeFragment);
    }

    /** Presses "get code" on the email step and waits for the code step. */
    private static void getCode(ForgotPasswordActivity screen) {
        // Idles first so the email step's binding has run and the button's state is current before
        // the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        button(screen, R.string.txt_get_code).performClick();
        awaitStep(screen, EnterCodeFragment.class);
    }

    /** Waits for the step and for its first frame, where its data binding starts. */
    private static void awaitStep(ForgotPasswordActivity screen, Class<? extends Fragment> step) {
        // Polls until the displayed destination is an instance of the wanted class.
        TestApi.await(() -> step.isInstance(current(screen)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The NavHostFragment in nav_host_fragment keeps its steps in its child manager, and its
     * primary navigation fragment is the displayed step.
     */
    private static Fragment current(ForgotPasswordActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Fields come in depth-first tree order, so index 0 is the first field in the layout.
     */
    private static List<EditText> fields(ForgotPasswordActivity screen) {
        List<EditText> found = new ArrayList<>();
        collect(current(screen).requireView(), EditText.class, found);
        return found;
    }

    /**
     * Matches a button by its visible text against the string resource. The first match in tree
     * order wins. If none matches, the AssertionError names the missing text.
     */
    private static TextView button(ForgotPasswordActivity screen, int text) {
        List<TextView> found = new ArrayList<>();
        collect(current(screen).requireView(), TextView.class, found);
        for (TextView view : found) {
            if (screen.getString(text).equals(view.getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no button " + screen.getString(text));
    }

    /**
     * Pre-order walk: a view is added before its children, which keeps the layout order that
     * fields relies on.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
