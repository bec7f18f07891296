/*
 * Drives a signed-in driver through the door-to-door page of the home screen. It covers clocking
 * in and out, offered orders with their 60 s poll and per-row countdown, accepting and declining,
 * confirming pickups, and starting delivery. It also covers issue reports, orders arriving while
 * on the confirmed list, the order map, and navigation and calls. Each test builds a DtdScreen,
 * may edit server records through record before or after open(), and then clicks views. It waits
 * on the view model's page status together with the loading flag before asserting on views and db
 * tables. Helpers place the phone, answer AlertDialogs, confirm pickups and read a table's last
 * row.
 */
package com.talmetec.driver.fragment.dtd;

import static com.talmetec.driver.fragment.dtd.DoorToDoorViewModel.DtdPageStatus.CONFIRMED_ORDER;
import static com.talmetec.driver.fragment.dtd.DoorToDoorViewModel.DtdPageStatus.NOT_RECEIVING_ORDER;
import static com.talmetec.driver.fragment.dtd.DoorToDoorViewModel.DtdPageStatus.RECEIVING_ORDER_BUT_EMPTY;
import static com.talmetec.driver.fragment.dtd.DoorToDoorViewModel.DtdPageStatus.UNCONFIRMED_ORDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.google.gson.JsonNull;
import com.talmetec.driver.R;
import com.talmetec.driver.TestApi;
import com.talmetec.driver.activity.DeliveryActivity;
import com.talmetec.driver.activity.MapActivity;
import com.talmetec.driver.activity.SendMessageActivity;
import com.talmetec.driver.service.LocationService;
import com.talmetec.driver.views.CHOSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The door-to-door jobs from the home screen of a signed-in driver, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DoorToDoorJobsTest {

    /** Clocks the driver in on the server, as an earlier shift left it, and opens home. */
    static DtdScreen onlineWithOrders() {
        DtdScreen s = DtdScreen.driver();
        // User 1 is the signed-in driver, and setting state before open() means the first load
        // already sees the driver clocked in.
        s.record("users", 1).addProperty("state", "clocked_in");
        return s.open();
    }

    @Test
    public void seeMyOrders() throws Exception {
        DtdScreen s = DtdScreen.driver().open();
        // A driver who is not clocked in gets the offline status and empty-state texts.
        assertEquals(NOT_RECEIVING_ORDER, s.status());
        assertEquals(View.VISIBLE, s.view(R.id.clEmptyView).getVisibility());
        assertEquals(s.string(R.string.txt_empty_orders_refresh_description), s.text(R.id.tvEmptyDescription));
        assertEquals(s.string(R.string.txt_not_receiving_order), s.text(R.id.tv_order_count));

        // The driver is clocked in only on the server. The refresh icon reloads, and the page
        // moves to the offered orders 101 and 102 (numbers 1001 and 1002).
        s.record("users", 1).addProperty("state", "clocked_in");
        s.view(R.id.iv_refresh).performClick();
        s.await(() -> s.status() == UNCONFIRMED_ORDER && !s.loading());
        assertEquals(View.VISIBLE, s.view(R.id.clUnconfirmedOrders).getVisibility());
        assertEquals("2 new orders", s.text(R.id.tv_order_count));
        assertTrue(s.text(R.id.tv_last_updated).startsWith("Last refreshed "));
        assertEquals(2, s.rows(R.id.rv_unconfirmed_orders));
        View row = s.row(R.id.rv_unconfirmed_orders, 0);
        assertEquals("1001", text(row, R.id.tvOrderNumber));
        assertEquals("1.8 mi", text(row, R.id.tvEstimateDistance));
        assertEquals("$9.50", text(row, R.id.tvPay));
        ViewGroup restaurants = row.findViewById(R.id.llPickupRestaurants);
        // The pickup restaurants are one TextView each, in order.
        assertEquals("Golden Lantern 金灯笼", ((TextView) restaurants.getChildAt(0)).getText().toString());
        assertEquals("Green Bowl", ((TextView) restaurants.getChildAt(1)).getText().toString());
        assertEquals("1 Civic Plaza,", text(row, R.id.tvDropOffAddress));
        // Each offered row shows its acceptance countdown.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvAcceptCountDownNumber).getVisibility());

        // A dispatcher takes order 1002 back; the 60 s poll finds it out.
        s.record("orders", 102).add("agent_id", JsonNull.INSTANCE);
        // DtdScreen.wait receives the 60 s poll interval.
        DtdScreen.wait(Duration.ofSeconds(60));
        s.await(() -> s.rows(R.id.rv_unconfirmed_orders) == 1 && !s.loading());
        // The count text switches to the singular form for one order.
        assertEquals("1 new order", s.text(R.id.tv_order_count));

        // Pull to refresh, with no orders left: the online empty state.
        s.record("orders", 101).add("agent_id", JsonNull.INSTANCE);
        SwipeRefreshLayout pull = s.view(R.id.srl_refresh_unconfirmed_orders);
        // onRefresh is called through SwipeRefreshLayout's private listener, as a pull gesture
        // would trigger it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        s.await(() -> s.status() == RECEIVING_ORDER_BUT_EMPTY && !s.loading());
        assertEquals(View.VISIBLE, s.view(R.id.clEmptyView).getVisibility());
        assertEquals(s.string(R.string.txt_empty_orders_refresh_description_when_clocked_in), s.text(R.id.tvEmptyDescription));
        assertEquals(s.string(R.string.txt_receiving_order), s.text(R.id.tv_order_count));
        // The spinner is cleared once the refresh load ends.
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void goOnlineAndOffline() {
        DtdScreen s = DtdScreen.driver();
        s.open();
        // Sets a last known gps location for the clock-in to record.
        at(s, 37.78, -122.41);
        CHOSwitch online = s.view(R.id.sw_state);

        // Clicking the switch opens a confirm dialog, and the switch is asserted checked only
        // after the server accepts the clock-in.
        online.performClick();
        answerDialog(s.string(R.string.txt_clock_in_title), DialogInterface.BUTTON_POSITIVE);
        s.await(() -> s.status() == UNCONFIRMED_ORDER && !s.loading());
        assertTrue(online.isChecked());
        assertEquals("clocked_in", s.record("users", 1).get("state").getAsString());
        // The newest time_entries row holds the latitude passed to at.
        JsonObject entry = last(s.table("time_entries"));
        assertEquals(37.78, entry.get("latitude").getAsDouble(), 1e-6);
        // Clocking in starts LocationService, and clocking out stops it.
        assertEquals(LocationService.class.getName(), shadowOf(s.home).getNextStartedService().getComponent().getClassName());

        online.performClick();
        answerDialog(s.string(R.string.txt_clock_out_title), DialogInterface.BUTTON_POSITIVE);
        s.await(() -> s.status() == NOT_RECEIVING_ORDER && !s.loading());
        assertFalse(online.isChecked());
        assertEquals("clocked_out", s.record("users", 1).get("state").getAsString());
        assertEquals(LocationService.class.getName(), shadowOf(s.home).getNextStoppedService().getComponent().getClassName());

        // A driver the office has not activated stays offline and is told why.
        s.record("users", 1).addProperty("status", "inactive");
        online.performClick();
        answerDialog(s.string(R.string.txt_clock_in_title), DialogInterface.BUTTON_POSITIVE);
        s.await(() -> latestDialogSays(s.string(R.string.txt_need_active)));
        assertFalse(online.isChecked());
        assertEquals("clocked_out", s.record("users", 1).get("state").getAsString());

        // With the server out of reach, clocking in shows the error and the switch goes back off.
        s.api.stop();
        online.performClick();
        answerDialog(s.string(R.string.txt_clock_in_title), DialogInterface.BUTTON_POSITIVE);
        s.await(() -> s.model().getErrorMessage().getValue() != null && !s.loading());
        assertFalse(online.isChecked());
    }

    @Test
    public void acceptNewOrders() {
        DtdScreen s = onlineWithOrders();
        s.row(R.id.rv_unconfirmed_orders, 1); // both rows count down
        s.view(R.id.btn_confirm_orders).performClick();
        s.await(() -> s.status() == CONFIRMED_ORDER && !s.loading());

        // Accepting sets accepted_at on both orders and moves order 102's first pickup to started.
        assertFalse(s.record("orders", 101).get("accepted_at").isJsonNull());
        assertFalse(s.record("orders", 102).get("accepted_at").isJsonNull());
        assertEquals("started", s.record("orders", 102).getAsJsonArray("pickups").get(0).getAsJsonObject().get("delivery_state").getAsString());
        assertEquals(View.VISIBLE, s.view(R.id.clConfirmedOrders).getVisibility());
        // The confirmed list is grouped by restaurant. The first restaurant row lists two orders
        // and the second lists one.
        assertEquals("2 restaurants to pick up from", s.text(R.id.tv_order_count));
        assertEquals(2, s.rows(R.id.rv_confirmed_orders));
        View goldenLantern = s.row(R.id.rv_confirmed_orders, 0);
        assertEquals("Golden Lantern 金灯笼", text(goldenLantern, R.id.tvRestaurantName));
        assertEquals(2, ((ViewGroup) goldenLantern.findViewById(R.id.llOrder)).getChildCount());
        assertEquals("Green Bowl", text(s.row(R.id.rv_confirmed_orders, 1), R.id.tvRestaurantName));

        // Past the countdown the confirmed orders stay accepted, not declined.
        DtdScreen.wait(Duration.ofSeconds(121));
        TestApi.await(() -> false, 1000);
        assertEquals(0, s.table("rejections").size());
        assertFalse(s.record("orders", 101).get("accepted_at").isJsonNull());
        assertFalse(s.record("orders", 102).get("accepted_at").isJsonNull());
        assertEquals(CONFIRMED_ORDER, s.status());
    }

    @Test
    public void declineAnOrderWithAReason() {
        DtdScreen s = onlineWithOrders();
        // Row 1 is order 1002.
        s.row(R.id.rv_unconfirmed_orders, 1).findViewById(R.id.btnDeclineOrder).performClick();
        View warning = s.dialog("Talmetec Alert").getView();
        // The warning's message is formatted with an acceptance rate of 90.
        assertNotNull(DtdScreen.find(warning, s.string(R.string.txt_acceptance_rate_warning_message, 90)));
        DtdScreen.click(warning, s.string(R.string.txt_decline));

        View reasons = s.dialog("Order decline reason").getView();
        assertNotNull(DtdScreen.find(reasons, "Too far away"));
        // The time-out reason is not among the choices offered to the driver.
        assertEquals(null, DtdScreen.find(reasons, "Not accepted in time"));
        DtdScreen.click(reasons, "Other");
        // Submitting "Other" with no text shows a toast and keeps the dialog open.
        reasons.findViewById(R.id.btnSubmit).performClick();
        assertEquals(s.string(R.string.txt_input_decline_reason), ShadowToast.getTextOfLatestToast());
        ((EditText) reasons.findViewById(R.id.etOthersReason)).setText("Car trouble");
        reasons.findViewById(R.id.btnSubmit).performClick();
        s.await(() -> s.rows(R.id.rv_unconfirmed_orders) == 1 && !s.loading());

        assertEquals("1001", text(s.row(R.id.rv_unconfirmed_orders, 0), R.id.tvOrderNumber));
        JsonObject rejection = last(s.table("rejections"));
        // The rejection carries the order id and the typed note.
        assertEquals("102", rejection.get("order_id").getAsString());
        assertEquals("Car trouble", rejection.get("note").getAsString());
        assertNotNull(DtdScreen.find(s.home.getWindow().getDecorView(), s.string(R.string.txt_order_declined)));

        // Cancelled while its decline is under way, the dialog is gone when the answer comes; the order is declined.
        s.row(R.id.rv_unconfirmed_orders, 0).findViewById(R.id.btnDeclineOrder).performClick();
        DtdScreen.click(s.dialog("Talmetec Alert").getView(), s.string(R.string.txt_decline));
        View again = s.dialog("Order decline reason").getView();
        DtdScreen.click(again, "Too far away");
        again.findViewById(R.id.btnSubmit).performClick();
        // Cancel is pressed right after Submit, yet the decline still reaches the server.
        again.findViewById(R.id.btnCancel).performClick();
        s.await(() -> s.status() == RECEIVING_ORDER_BUT_EMPTY && !s.loading());
        assertEquals("101", last(s.table("rejections")).get("order_id").getAsString());
    }

    @Test
    public void anOrderNotAcceptedInTimeIsDeclined() {
        DtdScreen s = DtdScreen.driver();
        s.record("users", 1).addProperty("state", "clocked_in");
        s.open();
        s.row(R.id.rv_unconfirmed_orders, 1); // both rows count down
        // A dispatcher takes 1002 back; the 60 s poll drops its row, and that row's countdown stops with it.
        s.record("orders", 102).add("agent_id", JsonNull.INSTANCE);
        DtdScreen.wait(Duration.ofSeconds(60));
        s.await(() -> s.rows(R.id.rv_unconfirmed_orders) == 1 && !s.loading());
        // Row 0 is order 1001, whose countdown kept running through the poll.
        int secondsLeft = Integer.parseInt(text(s.row(R.id.rv_unconfirmed_orders, 0), R.id.tvAcceptCountDownNumber));
        assertTrue(secondsLeft > 55 && secondsLeft <= 60);
        // 61 more seconds run the remaining countdown out, so the app declines order 1001 by
        // itself.
        DtdScreen.wait(Duration.ofSeconds(61));
        s.await(() -> s.status() == RECEIVING_ORDER_BUT_EMPTY && !s.loading());

        JsonObject rejection = last(s.table("rejections"));
        assertEquals("101", rejection.get("order_id").getAsString());
        // reason_code driver.time_out marks the automatic decline.
        assertEquals("driver.time_out", rejection.get("reason_code").getAsString());
        assertNotNull(DtdScreen.find(s.home.getWindow().getDecorView(), s.string(R.string.txt_order_declined_timeout)));
        // After a half-second pause there is still exactly one rejection and no error message, so
        // the time-out declined once.
        TestApi.await(() -> false, 500);
        assertEquals(1, s.table("rejections").size());
        assertEquals(null, s.model().getErrorMessage().getValue());
    }

    @Test
    public void confirmAndUndoPickups() {
        DtdScreen s = accepted();
        // Start delivery stays hidden until every pickup is confirmed.
        assertEquals(View.GONE, s.view(R.id.btn_start_delivery).getVisibility());
        pickupButton(s, 0, 0).performClick();
        s.await(() -> pickupButton(s, 0, 0).getText().toString().equals(s.string(R.string.txt_unconfirm_pickup)) && !s.loading());
        // Confirming a pickup sets its agent_completed_at on the server.
        assertFalse(s.record("orders", 101).getAsJsonArray("pickups").get(0).getAsJsonObject().get("agent_completed_at").isJsonNull());

        confirmAllPickups(s);
        assertEquals(View.VISIBLE, s.view(R.id.btn_start_delivery).getVisibility());
        // Undoing any one pickup hides start delivery again.
        pickupButton(s, 1, 0).performClick();
        s.await(() -> pickupButton(s, 1, 0).getText().toString().equals(s.string(R.string.txt_confirm_pickup)) && !s.loading());
        assertEquals(View.GONE, s.view(R.id.btn_start_delivery).getVisibility());

        // When the check for changed orders fails, the delivery does not start and the error shows.
        confirmAllPickups(s);
        // The server stops after all pickups are confirmed, so only the changed-orders check made
        // after "Yes" can fail.
        s.api.stop();
        s.view(R.id.btn_start_delivery).performClick();
        DtdScreen.click(s.dialog("Talmetec Alert").getView(), s.string(R.string.txt_yes));
        s.await(() -> s.model().getErrorMessage().getValue() != null && !s.loading());
        // No activity was started for a result.
        assertEquals(null, shadowOf(s.home).peekNextStartedActivityForResult());
    }

    @Test
    public void startDelivery() {
        DtdScreen s = accepted();
        confirmAllPickups(s);
        // This latitude is the one the trip record must carry.
        at(s, 37.8, -122.4);

        s.view(R.id.btn_start_delivery).performClick();
        DtdScreen.click(s.dialog("Talmetec Alert").getView(), s.string(R.string.txt_yes));
        // After "Yes", a second dialog asks the driver to confirm pickup.
        s.await(() -> latestDialogSays(s.string(R.string.txt_confirm_pickup_title)));
        answerDialog(s.string(R.string.txt_confirm_pickup_title), DialogInterface.BUTTON_POSITIVE);
        s.await(() -> shadowOf(s.home).peekNextStartedActivityForResult() != null);

        Intent delivery = shadowOf(s.home).getNextStartedActivityForResult().intent;
        assertEquals(DeliveryActivity.class.getName(), delivery.getComponent().getClassName());
        // Starting delivery marks order 101 started, completes order 102's first pickup and adds a
        // trip row with job_status complete.
        assertEquals("started", s.record("orders", 101).get("delivery_state").getAsString());
        assertEquals("completed", s.record("orders", 102).getAsJsonArray("pickups").get(0).getAsJsonObject().get("delivery_state").getAsString());
        JsonObject trip = last(s.table("trips"));
        assertEquals("complete", trip.get("job_status").getAsString());
        assertEquals(37.8, trip.get("latitude").getAsDouble(), 1e-6);

        // The deliveries are done in DeliveryActivity; back on this page the list reloads.
        s.record("orders", 101).addProperty("delivery_state", "completed");
        s.record("orders", 102).addProperty("delivery_state", "completed");
        shadowOf(s.home).receiveResult(delivery, Activity.RESULT_OK, null);
        s.await(() -> s.status() == RECEIVING_ORDER_BUT_EMPTY && !s.loading());
    }

    @Test
    public void reportAnIssueAtPickup() {
        DtdScreen s = accepted();
        // Opens the issue report for the first confirmed restaurant row.
        s.row(R.id.rv_confirmed_orders, 0).findViewById(R.id.btnIssueReport).performClick();
        View report = s.dialog("Order status report").getView();
        // Submitting without a reason toasts, and choosing Others then requires text before the
        // report goes through.
        report.findViewById(R.id.btnSubmit).performClick();
        assertEquals(s.string(R.string.txt_choose_issue_reason), ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.rbOthers).performClick();
        report.findViewById(R.id.btnSubmit).performClick();
        assertEquals(s.string(R.string.txt_input_status), ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.etOthersReason)).setText("The shop is closed");
        report.findViewById(R.id.btnSubmit).performClick();

        // A submitted report closes its dialog and shows a thank-you alert.
        assertEquals(null, s.dialog("Order status report"));
        assertNotNull(DtdScreen.find(s.dialog("Talmetec Alert").getView(), s.string(R.string.txt_thanks_for_letting_us_know)));
    }

    @Test
    public void newOrdersArriveOnTheConfirmedList() {
        DtdScreen s = DtdScreen.driver();
        s.record("users", 1).addProperty("state", "clocked_in");
        // Only order 101 is assigned when the page opens.
        s.record("orders", 102).add("agent_id", JsonNull.INSTANCE);
        s.open();
        s.view(R.id.btn_confirm_orders).performClick();
        s.await(() -> s.status() == CONFIRMED_ORDER && !s.loading());
        BottomNavigationView tabs = s.home.findViewById(R.id.bottom_bar);
        // The schedule tab is showing when order 102 arrives.
        tabs.setSelectedItemId(R.id.item_schedule);

        // Order 102 is reassigned to the driver, and the next 60 s poll raises the new-orders
        // dialog over the other tab.
        s.record("orders", 102).addProperty("agent_id", "1");
        DtdScreen.wait(Duration.ofSeconds(60));
        s.await(() -> s.dialog("New orders arrived") != null);
        // A view tagged 0 in the bottom bar becomes visible.
        assertEquals(View.VISIBLE, tabs.findViewWithTag(0).getVisibility());
        View dialog = s.dialog("New orders arrived").getView();
        assertEquals("1 new order", text(dialog, R.id.tvTitle));
        RecyclerView list = dialog.findViewById(R.id.rvNewOrders);
        assertEquals(1, list.getAdapter().getItemCount());

        dialog.findViewById(R.id.btnConfirmOrders).performClick();
        // Waits until the dialog has closed, the repository holds both assignments and loading has
        // ended.
        s.await(() -> s.dialog("New orders arrived") == null && s.repo().getDeliveryAssignments().size() == 2 && !s.loading());
        assertFalse(s.record("orders", 102).get("accepted_at").isJsonNull());
        assertEquals(CONFIRMED_ORDER, s.status());
        // Both orders now appear under the first restaurant row.
        assertEquals(2, ((ViewGroup) s.row(R.id.rv_confirmed_orders, 0).findViewById(R.id.llOrder)).getChildCount());

        // Past the dialog's countdown the order confirmed there stays accepted, not declined.
        DtdScreen.wait(Duration.ofSeconds(121));
        TestApi.await(() -> false, 1000);
        assertEquals(0, s.table("rejections").size());
        assertFalse(s.record("orders", 102).get("accepted_at").isJsonNull());
    }

    @Test
    public void seeTheOrderMap() {
        DtdScreen s = onlineWithOrders();
        s.view(R.id.tv_restaurant_map).performClick();
        // The map link's intent is used to build MapActivity directly.
        Intent intent = shadowOf(s.home).getNextStartedActivity();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        GoogleMap[] shown = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> shown[0] = m);
        // Idling lets getMapAsync deliver the map to the callback before its markers are read.
        DtdScreen.idle();
        List<String> titles = new ArrayList<>();
        shown[0].getMarkers().forEach(m -> titles.add(m.getTitle()));
        // Sorting makes the comparison independent of marker order. The markers are titled by
        // order numbers and restaurant names.
        titles.sort(null);
        assertEquals(List.of("1001", "1002", "Golden Lantern", "Green Bowl"), titles);
    }

    @Test
    public void navigateToAndCallARestaurant() {
        DtdScreen s = onlineWithOrders();
        s.row(R.id.rv_unconfirmed_orders, 0).findViewById(R.id.btnViewRoute).performClick();
        // View route on an offered row opens an intent whose data contains the restaurant's
        // address.
        assertTrue(Uri.decode(shadowOf(s.home).getNextStartedActivity().getDataString()).contains("88 Lantern Alley"));

        s.view(R.id.btn_confirm_orders).performClick();
        s.await(() -> s.status() == CONFIRMED_ORDER && !s.loading());
        View greenBowl = s.row(R.id.rv_confirmed_orders, 1);
        greenBowl.findViewById(R.id.btnNavigate).performClick();
        Intent navigate = shadowOf(s.home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        assertTrue(Uri.decode(navigate.getDataString()).contains("12 Market Street"));

        greenBowl.findViewById(R.id.btnCall).performClick();
        // Calling first requests CALL_PHONE. Granting it and passing the result under
        // SendMessageActivity.PERMISSION_CALL leads to an ACTION_CALL with a tel: URI.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(s.home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        s.home.onRequestPermissionsResult(SendMessageActivity.PERMISSION_CALL,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(s.home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+15550101002", call.getDataString());
    }

    /** The orders accepted, on the confirmed list. */
    static DtdScreen accepted() {
        // Same setup as onlineWithOrders, then every offered order is accepted.
        DtdScreen s = onlineWithOrders();
        s.view(R.id.btn_confirm_orders).performClick();
        s.await(() -> s.status() == CONFIRMED_ORDER && !s.loading());
        return s;
    }

    /**
     * restaurant is the confirmed-list row, and order is the child index within that row's
     * llOrder.
     */
    static Button pickupButton(DtdScreen s, int restaurant, int order) {
        ViewGroup orders = s.row(R.id.rv_confirmed_orders, restaurant).findViewById(R.id.llOrder);
        return orders.getChildAt(order).findViewById(R.id.btnTogglePickup);
    }

    static void confirmAllPickups(DtdScreen s) {
        // The three (restaurant, order) pairs are the two orders under restaurant 0 and the one
        // under restaurant 1. Only buttons still reading "confirm" are clicked, so the helper can
        // run after some pickups are done, and each flip is awaited before the next click.
        for (int[] p : new int[][]{{0, 0}, {0, 1}, {1, 0}}) {
            Button b = pickupButton(s, p[0], p[1]);
            if (b.getText().toString().equals(s.string(R.string.txt_confirm_pickup))) {
                b.performClick();
                s.await(() -> !s.loading() && pickupButton(s, p[0], p[1]).getText().toString().equals(s.string(R.string.txt_unconfirm_pickup)));
            }
        }
    }

    /** The phone's last known place. */
    static void at(DtdScreen s, double latitude, double longitude) {
        Location here = new Location("gps");
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // Location time is set, and location and the gps provider are enabled, so a
        // last-known-location lookup can return this fix.
        here.setTime(1000);
        ShadowLocationManager gps = shadowOf(s.home.getSystemService(LocationManager.class));
        gps.setLocationEnabled(true);
        gps.setProviderEnabled("gps", true);
        gps.setLastKnownLocation("gps", here);
    }

    static boolean latestDialogSays(String message) {
        Dialog d = ShadowDialog.getLatestDialog();
        // True only when the latest dialog is showing and the message appears somewhere in its
        // window.
        return d != null && d.isShowing() && DtdScreen.find(d.getWindow().getDecorView(), message) != null;
    }

    /** Checks the showing dialog asks this and presses one of its buttons. */
    static void answerDialog(String message, int button) {
        // Asserting first makes a wrong or missing dialog fail before any button is pressed. The
        // idle afterwards runs the click's work.
        assertTrue(latestDialogSays(message));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        DtdScreen.idle();
    }

    static JsonObject last(JsonArray table) {
        // Returns the last element, so an empty table throws IndexOutOfBoundsException.
        return table.get(table.size() - 1).getAsJsonObject();
    }

    static String text(View root, int id) {
        // Assumes the view with this id is a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
