/*
 * Checks the home screen's schedule tab: joined blocks grouped by day with time totals, the week
 * strip's circle and dots, the empty state, and the per-minute reload. It also holds the fixtures
 * EditScheduleBlockFragmentTest imports. signedIn resets the server and signs in, block and
 * setBlocks write scheduling_blocks into the ApiServer's db under its lock, and openScheduleTab
 * builds HomeActivity and switches tabs. rows, texts and weekStrip flatten views into strings for
 * assertions. Tests sign in, seed blocks and only then open the tab, and expected dates are
 * computed from LocalDate.now() in the system zone.
 */
package com.talmetec.driver.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talmetec.driver.R;
import com.talmetec.driver.TestApi;
import com.talmetec.driver.activity.HomeActivity;
import com.talmetec.driver.views.ScheduleCalendarWeekView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubs.api.ApiServer;

/** The schedule tab of a signed-in driver: joined blocks by day, the week strip, the minute refresh. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {
    /**
     * Replaced before each test by signIn.
     */
    private ApiServer api;

    @Before
    public void signIn() {
        api = signedIn();
    }

    /** The stand-in afresh, with the seed's driver signed in as the sign-in screen leaves it. */
    public static ApiServer signedIn() {
        ApiServer api = TestApi.restart();
        // Android's DateUtils reads Robolectric's clock, the app's Calendar the real one: both at now.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        TestApi.signIn("driver@example.com", "password1");
        return api;
    }

    @Test
    public void theTabShowsJoinedBlocksByDayAndRefreshes() {
        // Only blocks listing agent "1" belong to the driver. Today's blocks 1 and 2 last 60 and
        // 90 minutes, which gives the header "2 hours, 30 minutes". Block 4 (agent "2") and block
        // 5 (unjoined) are left out.
        setBlocks(api, block(1, 0, 180, 60, null, "1"), block(2, 0, 60, 90, "downtown", "1"), block(3, 1, 600, 120, "Harbour", "1"),
                block(4, 1, 900, 60, "Harbour", "2"), block(5, 3, 600, 45, "Harbour"));
        HomeActivity home = openScheduleTab();
        RecyclerView list = home.findViewById(R.id.rv_schedule);
        TestApi.await(() -> list.getAdapter().getItemCount() > 0);

        // Eight rows: for each day a header with its total, then zone rows and block times. A null
        // zone reads "All Zones".
        assertEquals(Arrays.asList("Today, " + day(0) + " | 2 hours, 30 minutes", "All Zones", "3:00AM - 4:00AM", "Downtown",
                "1:00AM - 2:30AM", "Tomorrow, " + day(1) + " | 2 hours", "Harbour", "10:00AM - 12:00PM"), rows(list));
        // Day 0 is circled and dotted, and day 1 is dotted. Day 3 has block 5 but no dot, since
        // the driver has not joined it.
        assertEquals("today circled, dots on days with joined blocks", "O* .* . . . . . ", weekStrip(home));

        // The driver joins a block elsewhere: the open tab shows it after its minute.
        synchronized (api) {
            // Index 4 is block 5, three days out, in the order passed to setBlocks.
            api.db.getAsJsonArray("scheduling_blocks").get(4).getAsJsonObject().getAsJsonArray("agents").add("1");
        }
        // A tick that comes while an earlier load still runs is skipped; that load then sets the next minute.
        for (int minute = 0; minute < 3 && list.getAdapter().getItemCount() <= 8; minute++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            TestApi.await(() -> list.getAdapter().getItemCount() > 8, 3000);
        }
        // Row 8 is the new header for day 3, with block 5's 45 minutes as its total.
        assertEquals(new SimpleDateFormat("EEEE, MMM dd", Locale.getDefault()).format(date(3)) + " | 45 minutes", rows(list).get(8));
        assertEquals("O* .* . .* . . . ", weekStrip(home));
    }

    @Test
    public void withNoJoinedBlocksTheTabSaysSoAndNoDayHasADot() {
        // The only block belongs to agent "2", so the driver has none.
        setBlocks(api, block(1, 1, 600, 60, "Harbour", "2"));
        HomeActivity home = openScheduleTab();
        TextView empty = home.findViewById(R.id.tv_empty);
        // The item count is 0 both before and after loading, so the last-updated text is what
        // shows the load has finished.
        TestApi.await(() -> ((TextView) home.findViewById(R.id.tv_last_updated)).length() > 0);

        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rv_schedule)).getAdapter().getItemCount());
        assertEquals("O . . . . . . ", weekStrip(home));
    }

    /** Home as it opens (on door-to-door after its 100 ms), then the schedule tab tapped. */
    static HomeActivity openScheduleTab() {
        // setup() takes the activity through create, start and resume, and the 100 ms idle lets
        // home settle before the tab changes.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((BottomNavigationView) home.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.item_schedule);
        return home;
    }

    /** A block on today + dayOffset from startMinute local time, joined by the given agents. */
    static JsonObject block(int id, int dayOffset, int startMinute, int minutes, String zone, String... agents) {
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        // start_at is the UTC instant of local midnight plus startMinute. For example, dayOffset 1
        // and startMinute 600 give tomorrow at 10:00 local time, and end_at adds minutes more.
        b.addProperty("start_at", LocalDate.now().plusDays(dayOffset).atStartOfDay(ZoneId.systemDefault()).plusMinutes(startMinute).toInstant().toString());
        b.addProperty("end_at", LocalDate.now().plusDays(dayOffset).atStartOfDay(ZoneId.systemDefault()).plusMinutes(startMinute + minutes).toInstant().toString());
        b.addProperty("max_slots", 2);
        // A null zone is stored as JSON null.
        b.addProperty("distribution_zone", zone);
        JsonArray joined = new JsonArray();
        for (String agent : agents) joined.add(agent);
        b.add("agents", joined);
        return b;
    }

    static void setBlocks(ApiServer api, JsonObject... blocks) {
        JsonArray all = new JsonArray();
        for (JsonObject b : blocks) all.add(b);
        synchronized (api) {
            // Replaces any earlier scheduling_blocks array, under the same api lock the tests take
            // for their other db edits.
            api.db.add("scheduling_blocks", all);
        }
    }

    static Date date(int dayOffset) {
        // Local midnight of the day, formatted by day() and by the full-date headers.
        return Date.from(LocalDate.now().plusDays(dayOffset).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    static String day(int dayOffset) {
        return new SimpleDateFormat("MMM dd", Locale.getDefault()).format(date(dayOffset));
    }

    /** Each row of the list as it binds: its texts joined by " | ". */
    static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets its own bound holder, so rows scrolled off screen are included
            // too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(texts(holder.itemView));
        }
        return rows;
    }

    static String texts(View view) {
        // Views that are not visible add nothing, and empty parts are dropped before joining, so
        // hidden labels leave no stray separators.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        List<String> parts = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) parts.add(text);
        }
        return String.join(" | ", parts);
    }

    /** Each day of the strip: "O" circled or "." not, then "*" for a dot. */
    static String weekStrip(HomeActivity home) {
        ScheduleCalendarWeekView week = home.findViewById(R.id.view_calendar_week);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < week.getChildCount(); i++) {
            View day = week.getChildAt(i);
            // A visible day background counts as circled, and a visible view_dot adds "*". Each
            // day ends with a space.
            out.append(day.findViewById(R.id.view_bg_day).getVisibility() == View.VISIBLE ? "O" : ".");
            out.append(day.findViewById(R.id.view_dot).getVisibility() == View.VISIBLE ? "* " : " ");
        }
        return out.toString();
    }
}
