/*
 * Runs one long scenario on the edit-schedule bottom sheet that opens over the schedule tab,
 * against the ApiServer's JSON db. It seeds three blocks, joins and drops rows, and changes the db
 * behind the app's back so the server refuses two taps. It then closes the sheet and checks the
 * tab's rows. Rows and taps go through view holders created and bound afresh for a position, so
 * they reflect what the adapter binds there. The fixtures it imports come from
 * ScheduleFragmentTest, and the last step reads the sheet's private handler by reflection.
 */
package com.talmetec.driver.fragment;

import static com.talmetec.driver.fragment.ScheduleFragmentTest.block;
import static com.talmetec.driver.fragment.ScheduleFragmentTest.date;
import static com.talmetec.driver.fragment.ScheduleFragmentTest.day;
import static com.talmetec.driver.fragment.ScheduleFragmentTest.openScheduleTab;
import static com.talmetec.driver.fragment.ScheduleFragmentTest.rows;
import static com.talmetec.driver.fragment.ScheduleFragmentTest.setBlocks;
import static com.talmetec.driver.fragment.ScheduleFragmentTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talmetec.driver.R;
import com.talmetec.driver.TestApi;
import com.talmetec.driver.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

import stubs.api.ApiServer;

/** Editing the schedule from the schedule tab: join, drop, a block the server finds full, then closing. */
@RunWith(RobolectricTestRunner.class)
public class EditScheduleBlockFragmentTest {

    @Test
    public void theDriverJoinsAndDropsBlocksAndTheTabReloadsOnClose() throws Exception {
        // signedIn runs before setBlocks, so the blocks seeded next land in the server it returns.
        ApiServer api = signedIn();
        // Block 3 starts two days out at 10:00 with no agents. Its max_slots drops from the block
        // default of 2 to 1, so a single extra agent fills it later.
        JsonObject full = block(3, 2, 600, 60, null);
        full.addProperty("max_slots", 1);
        // Block 1 (tomorrow 10:00, Harbour, unjoined) and block 2 (tomorrow 12:00, joined by agent
        // "1") give one day with a joinable row and a joined row. The full block has a null zone.
        setBlocks(api, block(1, 1, 600, 60, "Harbour"), block(2, 1, 720, 60, "Harbour", "1"), full);
        HomeActivity home = openScheduleTab();
        // Waits for the tab's first load to list rows before the edit button is tapped.
        TestApi.await(() -> ((RecyclerView) home.findViewById(R.id.rv_schedule)).getAdapter().getItemCount() > 0);

        home.findViewById(R.id.btn_edit_schedule).performClick();
        // Idling the main looper runs the transaction that shows the sheet, so findFragmentByTag
        // can find it.
        shadowOf(Looper.getMainLooper()).idle();
        EditScheduleBlockFragment sheet = (EditScheduleBlockFragment) home.getSupportFragmentManager().findFragmentByTag("Edit Schedule");
        // The confirmation texts are searched for in the dialog window's decor view rather than in
        // the fragment's own view.
        View root = sheet.getDialog().getWindow().getDecorView();
        RecyclerView list = sheet.getView().findViewById(R.id.rv_schedule);
        TestApi.await(() -> list.getAdapter().getItemCount() > 0);
        // Each block row reads "start - end | status". Status is "Scheduled" when agent "1" is
        // among its agents, otherwise max_slots minus agents left. Block 1 has 2 slots and none
        // taken, giving "2 left", and the full block has 1 and none, giving "1 left".
        assertEquals(Arrays.asList("Tomorrow, " + day(1), "Harbour", "10:00AM - 11:00AM | 2 left", "12:00PM - 1:00PM | Scheduled",
                new SimpleDateFormat("EEEE, MMM dd", Locale.getDefault()).format(date(2)), "All Zones", "10:00AM - 11:00AM | 1 left"), rows(list));

        RecyclerView schedule = home.findViewById(R.id.rv_schedule);
        // Position 2 is block 1. Joining it adds a row to the tab, from 3 to 4, and dropping
        // position 3 (block 2) brings it back to 3.
        click(list, 2);
        TestApi.await(() -> shows(root, "Block added") && rows(schedule).size() == 4);
        click(list, 3);
        TestApi.await(() -> shows(root, "Block dropped") && rows(schedule).size() == 3);
        // After both taps the two rows for tomorrow have swapped statuses.
        assertEquals(Arrays.asList("10:00AM - 11:00AM | Scheduled", "12:00PM - 1:00PM | 2 left"), rows(list).subList(2, 4));

        // The driver joins the dropped block again from another device: the server refuses this tap.
        synchronized (api) {
            // Index 1 of the db array is block 2, in the order setBlocks received them. The sheet
            // still shows it as "2 left".
            api.db.getAsJsonArray("scheduling_blocks").get(1).getAsJsonObject().getAsJsonArray("agents").add("1");
        }
        click(list, 3);
        TestApi.await(() -> shows(root, "You already joined this scheduling block"));
        // After the refusal, the row at position 3 binds with its add/remove button invisible.
        assertEquals(View.INVISIBLE, bound(list, 3).itemView.findViewById(R.id.iv_add_remove_block).getVisibility());

        // Another driver takes the last slot before this driver's tap reaches the server.
        synchronized (api) {
            // Index 2 is the full block, and with max_slots 1 agent "2" takes its only slot.
            api.db.getAsJsonArray("scheduling_blocks").get(2).getAsJsonObject().getAsJsonArray("agents").add("2");
        }
        // Position 6 is the full block: the day after tomorrow's header sits at 4 and its zone row
        // at 5.
        click(list, 6);
        TestApi.await(() -> shows(root, "No available slots in scheduling block"));
        RecyclerView.ViewHolder fullRow = bound(list, 6);
        // Lets 50 ms of main-looper time pass before the row bound just above is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(0.3f, fullRow.itemView.findViewById(R.id.cl_main_edit_block).getAlpha(), 0.001);
        assertFalse(fullRow.itemView.findViewById(R.id.iv_add_remove_block).isEnabled());

        // The update button closes the sheet, and idling runs the dismissal.
        sheet.getView().findViewById(R.id.btn_update_schedule).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
        assertEquals(Arrays.asList("Tomorrow, " + day(1) + " | 1 hour", "Harbour", "10:00AM - 11:00AM"), rows(schedule));

        // Closed while its first load is under way, the sheet arms no more reloads when the answer comes.
        home.findViewById(R.id.btn_edit_schedule).performClick();
        // executePendingTransactions shows the sheet without idling the looper, so its first load
        // is still outstanding when dismissNow runs.
        home.getSupportFragmentManager().executePendingTransactions();
        EditScheduleBlockFragment closed = (EditScheduleBlockFragment) home.getSupportFragmentManager().findFragmentByTag("Edit Schedule");
        closed.dismissNow();
        // The condition never holds, so this serves only as a one-second pause for the outstanding
        // load to answer.
        TestApi.await(() -> false, 1000);
        // hasMessages(0) looks for any queued message whose what is 0 on the sheet's private
        // handler.
        Field reloads = EditScheduleBlockFragment.class.getDeclaredField("handler");
        reloads.setAccessible(true);
        assertFalse(((Handler) reloads.get(closed)).hasMessages(0));
    }

    /**
     * Creates and binds a new holder for the position, whatever RecyclerView has laid out. Clicks
     * on its views run the listeners the adapter bound for that position.
     */
    static RecyclerView.ViewHolder bound(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** Taps the add/remove button of the row at position, as bound. */
    static void click(RecyclerView list, int position) {
        bound(list, position).itemView.findViewById(R.id.iv_add_remove_block).performClick();
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly. Unlike texts, it
     * does not skip hidden views.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
