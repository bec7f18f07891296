/*
 * Checks the home screen after a real sign-in with the agreement already stored, so HomeActivity
 * opens directly. Clicking the bottom bar's tab items must show one of three page fragments and
 * hide the others. Only the page just shown has a pending refresh. The chat item must open the
 * Intercom messenger without leaving the current tab. Badges are driven through Intercom's unread
 * count and a local broadcast. shown and refreshing join each page's state into one
 * space-separated string, so a single assertEquals checks every page at once.
 */
package com.talmetec.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talmetec.driver.R;
import com.talmetec.driver.TestApi;
import com.talmetec.driver.app.TalmetecApplication;

import io.intercom.android.sdk.Intercom;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen's tabs and badges. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity home;

    @Before
    public void openHome() {
        TestApi.restart();
        SignInTest.signIn("driver@example.com", "password1");
        // Marks the agreement as accepted for the stored user, which the sign-in alone does not
        // do.
        TalmetecApplication.getInstance().getAppComponent().getSimplePreferences().setDidAgreeToAgreement(true,
                TalmetecApplication.getInstance().getAppComponent().getUserRepository().getUser());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the first page's posted work, so the tests start from a settled screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void tabsSwitchPagesAndTheirRefreshAndChatOpensTheMessenger() throws Exception {
        assertEquals("door to door first", "true false false", shown());
        assertEquals("no refresh but door to door's", "false false", refreshing());

        // Showing earnings leaves only earnings with a pending refresh; schedule's flag is false.
        tab(R.id.item_earning_report);
        assertEquals("false true false", shown());
        assertEquals("true false", refreshing());

        tab(R.id.item_schedule);
        assertEquals("false false true", shown());
        assertEquals("false true", refreshing());

        // Counts how often the messenger is shown, so the chat tab must add exactly one.
        int shownBefore = Intercom.client().getMessengerDisplayCount();
        tab(R.id.item_chat);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(shownBefore + 1, Intercom.client().getMessengerDisplayCount());
        // The chat item leaves the selected tab and the shown page as they were.
        assertEquals(R.id.item_schedule, home.bottomBar.getSelectedItemId());
        assertEquals("false false true", shown());
    }

    @Test
    public void badgesShowUnreadChatsAndNewDoorToDoorWork() {
        // The badge views are found by the tags the bar gives them: 3 for chat and 0 for door to
        // door.
        TextView chat = home.bottomBar.findViewWithTag(3);
        TextView doorToDoor = home.bottomBar.findViewWithTag(0);
        assertEquals(View.GONE, chat.getVisibility());
        // A count of 12 shows "12", and a count of 0 hides the badge again.
        Intercom.client().setUnreadConversationCount(12);
        assertEquals(View.VISIBLE, chat.getVisibility());
        assertEquals("12", chat.getText().toString());
        Intercom.client().setUnreadConversationCount(0);
        assertEquals(View.GONE, chat.getVisibility());

        // While door to door is the selected tab, a request to show its badge is ignored.
        badge(true);
        assertEquals("hidden on its own tab", View.GONE, doorToDoor.getVisibility());
        tab(R.id.item_schedule);
        badge(true);
        assertEquals(View.VISIBLE, doorToDoor.getVisibility());
        badge(false);
        assertEquals(View.GONE, doorToDoor.getVisibility());
        badge(true);
        // Coming back to door to door hides a badge that was shown meanwhile.
        tab(R.id.item_door_to_door);
        assertEquals(View.GONE, doorToDoor.getVisibility());
    }

    private void tab(int item) {
        SignInTest.click(home.findViewById(item));
    }

    private void badge(boolean visible) {
        // The action and extra names must match, letter for letter, those that HomeActivity
        // listens for.
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("ACTION_DOOR_TO_DOOR_BADGE")
                .putExtra("ACTION_DOOR_TO_DOOR_BADGE_VISIBILE_EXTRA", visible));
        // LocalBroadcastManager delivers through the main looper, so idling is needed before the
        // badge changes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Which of door-to-door, earnings and schedule are shown. */
    private String shown() {
        return !page(R.id.frag_door_to_door).isHidden() + " " + !page(R.id.frag_earning_report).isHidden() + " "
                + !page(R.id.frag_schedule).isHidden();
    }

    /** Whether earnings and schedule have a refresh waiting. */
    private String refreshing() throws Exception {
        return pending(page(R.id.frag_earning_report)) + " " + pending(page(R.id.frag_schedule));
    }

    private Fragment page(int id) {
        return home.getSupportFragmentManager().findFragmentById(id);
    }

    /**
     * Reads the page's private "handler" by reflection and checks it for messages with what 0.
     * Renaming that field breaks these tests.
     */
    private static boolean pending(Fragment page) throws Exception {
        Field handler = page.getClass().getDeclaredField("handler");
        handler.setAccessible(true);
        return ((Handler) handler.get(page)).hasMessages(0);
    }
}
