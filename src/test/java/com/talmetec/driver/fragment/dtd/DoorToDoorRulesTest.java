/*
 * Robolectric tests that check three rules of the door-to-door tab through DtdScreen: how
 * restaurant groups are ordered before and after confirming, what an unconfirmed order row shows,
 * and that starting delivery after the server's assignments changed first asks to reload. Each
 * test edits records in the ApiServer's tables before the request that should see them. It then
 * opens the screen or clicks, and waits on the page status and the progress bar before asserting.
 * Shared steps such as accepted and confirmAllPickups come from DoorToDoorJobsTest.
 */
package com.talmetec.driver.fragment.dtd;

import static com.talmetec.driver.fragment.dtd.DoorToDoorJobsTest.accepted;
import static com.talmetec.driver.fragment.dtd.DoorToDoorJobsTest.answerDialog;
import static com.talmetec.driver.fragment.dtd.DoorToDoorJobsTest.confirmAllPickups;
import static com.talmetec.driver.fragment.dtd.DoorToDoorJobsTest.latestDialogSays;
import static com.talmetec.driver.fragment.dtd.DoorToDoorJobsTest.text;
import static com.talmetec.driver.fragment.dtd.DoorToDoorViewModel.DtdPageStatus.CONFIRMED_ORDER;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.talmetec.driver.R;
import com.talmetec.driver.model.RestaurantAssignment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The rules the door-to-door jobs rest on: restaurant order, the order rows, the start-delivery check. */
@RunWith(RobolectricTestRunner.class)
public class DoorToDoorRulesTest {

    @Test
    public void restaurantsAreGroupedByNameWithTheLatestReadyFirstAndUnknownTimesLast() {
        DtdScreen s = DtdScreen.driver();
        s.record("users", 1).addProperty("state", "clocked_in");
        // Green Bowl's kitchen has not started (no time yet); once accepted it needs an hour.
        s.record("orders", 101).getAsJsonArray("pickups").get(1).getAsJsonObject().addProperty("prep_seconds", 3600);
        s.open();
        // Before confirming, Green Bowl has no ready time, so it sorts after Golden Lantern, and
        // the first entry holds two assignments under one restaurant name.
        assertEquals(List.of("Golden Lantern", "Green Bowl"), restaurants(s));
        assertEquals(2, s.repo().getRestaurantEntries().get(0).getValue().size());

        s.view(R.id.btn_confirm_orders).performClick();
        s.await(() -> s.status() == CONFIRMED_ORDER && !s.loading());
        // Confirming gives Green Bowl a ready time an hour out, later than Golden Lantern's, so
        // the latest-ready rule moves it to the front.
        assertEquals(List.of("Green Bowl", "Golden Lantern"), restaurants(s));
    }

    @Test
    public void aRowEstimatesMilesFromTheFarthestPickupAndCountsDownOnlyInTheRegionsTheConfigNames() {
        DtdScreen s = DtdScreen.driver();
        s.record("users", 1).addProperty("state", "clocked_in");
        s.record("users", 1).addProperty("service_region_ref", 2);
        JsonObject greenBowl = s.record("restaurants", 2);
        greenBowl.addProperty("latitude", 37.7793 + 2 * 1609.34 / 111195); // 2 miles north of the drop-off
        greenBowl.addProperty("longitude", -122.4192);
        // A second sign-in, made after the user record was edited; the constructor signed in
        // before the region was set.
        s.signIn("driver@example.com", "password1");
        s.open();

        View row = s.row(R.id.rv_unconfirmed_orders, 0);
        assertEquals("2.8 mi", text(row, R.id.tvEstimateDistance));
        assertEquals(View.GONE, row.findViewById(R.id.tvAcceptCountDownNumber).getVisibility());
        // Runs the looper's clock past two minutes; with no countdown shown, no rejection is
        // recorded and both orders stay listed.
        DtdScreen.wait(Duration.ofSeconds(121));
        DtdScreen.idle();
        assertEquals(0, s.table("rejections").size());
        assertEquals(2, s.rows(R.id.rv_unconfirmed_orders));
    }

    @Test
    public void startingDeliveryAfterTheOrdersChangedAsksToReloadFirst() {
        DtdScreen s = accepted();
        confirmAllPickups(s);
        // Clearing order 102's agent on the server after the pickups are confirmed leaves the
        // app's assignments out of date.
        s.record("orders", 102).add("agent_id", JsonNull.INSTANCE);

        s.view(R.id.btn_start_delivery).performClick();
        DtdScreen.click(s.dialog("Talmetec Alert").getView(), s.string(R.string.txt_yes));
        String changed = s.string(R.string.drop_off_assignments_changed_title) + "\n\nRemoved order: 1002";
        s.await(() -> latestDialogSays(changed));
        answerDialog(changed, DialogInterface.BUTTON_POSITIVE);
        // Accepting the reload leaves one delivery assignment; the checks below show that no
        // activity was started and order 101 stayed unstarted.
        s.await(() -> s.repo().getDeliveryAssignments().size() == 1 && !s.loading());

        assertEquals(null, shadowOf(s.home).peekNextStartedActivityForResult());
        assertEquals("unstarted", s.record("orders", 101).get("delivery_state").getAsString());
        assertEquals(CONFIRMED_ORDER, s.status());
    }

    /**
     * Lists restaurant names in the repository's entry order, so tests compare the order without
     * the assignments.
     */
    static List<String> restaurants(DtdScreen s) {
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, ArrayList<RestaurantAssignment>> entry : s.repo().getRestaurantEntries()) {
            names.add(entry.getKey());
        }
        return names;
    }
}
