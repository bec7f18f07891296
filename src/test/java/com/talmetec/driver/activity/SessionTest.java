/*
 * Checks what happens when the server rejects the stored token. A refresh that works must keep the
 * driver on home and replace the token. A refused refresh must end the session once and send the
 * driver to sign-in. Each test starts signed in with the agreement stored. server.expireTokens and
 * TestApi.restart make the stored token fail in those two ways.
 */
package com.talmetec.driver.activity;

import static com.talmetec.driver.activity.LaunchTest.screenAfterLaunch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.talmetec.driver.R;
import com.talmetec.driver.TestApi;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.databinding.FragmentEarningReportBinding;
import com.talmetec.driver.di.UserRepository;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.api.ApiServer;

/** Keeping a session over an expired token, and ending it when the server refuses to refresh it. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private ApiServer server;
    private UserRepository users;

    @Before
    public void signIn() {
        server = TestApi.restart();
        users = TalmetecApplication.getInstance().getAppComponent().getUserRepository();
        SignInTest.signIn("driver@example.com", "password1");
        // Without the agreement stored, the launcher and home would lead to the agreement screen
        // instead.
        TalmetecApplication.getInstance().getAppComponent().getSimplePreferences().setDidAgreeToAgreement(true, users.getUser());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheRequestRetried() throws Exception {
        String expired = users.getToken();
        // After this the stored token is rejected, yet the launch must still reach home with a
        // new, non-null token.
        server.expireTokens();
        assertEquals(HomeActivity.class.getName(), screenAfterLaunch());
        assertNotNull(users.getToken());
        assertNotEquals(expired, users.getToken());
    }

    @Test
    public void aTabOfSeveralRequestsRefreshesTheExpiredTokenAndStays() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        server.expireTokens();
        // The earnings tab sends several requests, all with the expired token.
        SignInTest.click(home.findViewById(R.id.item_earning_report));
        FragmentEarningReportBinding earnings = DataBindingUtil.getBinding(
                home.getSupportFragmentManager().findFragmentById(R.id.frag_earning_report).requireView());
        // The balance shows only after bindings run, so each poll runs them first. "$12.00" means
        // a retried request got through.
        TestApi.await(() -> {
            earnings.executePendingBindings();
            return "$12.00".contentEquals(earnings.tvAvailableBalance.getText());
        });
        // With a condition that is never true, await is used as a fixed wait of its timeout.
        TestApi.await(() -> false, 1000); // every refused request has refreshed by then
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aRefusedRefreshReturnsToSignInOnce() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A restarted server no longer knows the session, so the refresh is refused.
        TestApi.restart();
        SignInTest.click(home.get().findViewById(R.id.item_earning_report));
        // A refused refresh finishes home and opens sign-in.
        TestApi.await(() -> home.get().isFinishing());
        assertEquals(SignInActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        // Destroys home so the tab's other refused requests arrive after it is gone.
        home.pause().stop().destroy();
        TestApi.await(() -> false, 1000); // the tab's other requests are refused too, before the driver signs in again
        // Clears what the old home started, so that leftover intents do not count.
        shadowOf(home.get()).clearNextStartedActivities();

        // Launching opens sign-in, so the session is no longer stored.
        assertEquals(SignInActivity.class.getName(), screenAfterLaunch());
        assertEquals(HomeActivity.class.getName(), SignInTest.signIn("driver@example.com", "password1"));
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A new home stays open for 500 ms, so nothing from the old session ends the new one.
        TestApi.await(() -> false, 500);
        assertFalse(next.isFinishing());
    }

    @Test
    public void aRevokedStoredSessionOpensSignInAndTheNextHomeStays() throws Exception {
        // The stored session is revoked before the launch, so the launcher itself must find it
        // refused.
        TestApi.restart();
        assertEquals(SignInActivity.class.getName(), screenAfterLaunch());
        assertEquals(HomeActivity.class.getName(), SignInTest.signIn("driver@example.com", "password1"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestApi.await(() -> false, 500);
        assertFalse(home.isFinishing());
    }
}
