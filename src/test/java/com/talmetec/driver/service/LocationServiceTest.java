/*
 * Runs the real LocationService under Robolectric while signed in to the ApiServer, feeds it GPS
 * fixes through the shadow LocationManager, and checks what reaches the servers. Each test starts
 * the service with goOnline, and tests that change app config call config before goOnline. Fixes
 * are sent through locate, which moves the main looper's clock forward first. Uploads arrive
 * asynchronously, so conditions are polled with TestApi.await. The server's state in api.db is
 * only read inside synchronized(api), and records() returns deep copies so later server writes
 * cannot change what a test asserts on.
 */
package com.talmetec.driver.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.talmetec.driver.TestApi;
import com.talmetec.driver.activity.HomeActivity;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.fragment.ScheduleFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.api.ApiServer;
import stubs.pusher.PusherServer;

/** Sharing the driver's location while online: HTTP or Pusher, arrival at pickups and drop-offs, and stopping. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {
    private ApiServer api;
    private LocationManager locationManager;
    /**
     * This field is only set by the Pusher tests; stopPusher skips it when it is null.
     */
    private PusherServer pusher;

    @Before
    public void signInWithLocationOn() {
        api = ScheduleFragmentTest.signedIn();
        locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Location and the GPS provider are switched on in the shadow so that simulated GPS fixes
        // reach the service's listener.
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void onlineTheServiceShowsItsNotificationAndUploadsEachLocation() {
        ServiceController<LocationService> service = goOnline();
        assertEquals("Talmetec Driver app is uploading your location",
                shadowOf(shadowOf(service.get()).getLastForegroundNotification()).getContentText());

        locate(37.7, -122.4);
        // The upload completes after locate returns, so the test polls until the server holds
        // exactly one record.
        TestApi.await(() -> records("locations").size() == 1);
        assertEquals(37.7, records("locations").get(0).get("latitude").getAsDouble(), 1e-9);
        assertEquals(-122.4, records("locations").get(0).get("longitude").getAsDouble(), 1e-9);
    }

    @Test
    public void withPusherEnabledLocationsGoOverTheDriversPrivateChannel() throws Exception {
        ServiceController<LocationService> service = goOnlineWithPusher();

        locate(37.71, -122.41);
        TestApi.await(() -> !pusher.events().isEmpty());
        JsonObject event = pusher.events().get(0);
        // The event name and channel both carry driver id 1, the same id sent as agent_id in the
        // data.
        assertEquals("client-driver-1-location", event.get("event").getAsString());
        assertEquals("private-driver-locations-1", event.get("channel").getAsString());
        assertEquals(37.71, event.getAsJsonObject("data").get("latitude").getAsDouble(), 1e-9);
        assertEquals(1, event.getAsJsonObject("data").get("agent_id").getAsInt());
        // With Pusher on, nothing goes to the HTTP locations list.
        assertEquals(0, records("locations").size());
    }

    @Test
    public void aRefusedPusherChannelIsReportedWhenTheConfigDoesNotIgnorePusherErrors() throws Exception {
        goOnlineWithPusher();
        // With the tokens expired, authorizing the private channel is refused. The app then logs a
        // pusher_failed_to_subscribe analytics event and sends no Pusher event.
        api.expireTokens();

        locate(37.71, -122.41);
        TestApi.await(() -> ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith("pusher_failed_to_subscribe")));
        assertTrue(pusher.events().isEmpty());
    }

    @After
    public void stopPusher() throws Exception {
        // The field is null for tests that never started Pusher.
        if (pusher != null) pusher.stop();
    }

    /** The Pusher stand-in, the app pointed at it with Pusher on in its config, then online once connected. */
    private ServiceController<LocationService> goOnlineWithPusher() throws Exception {
        // Port 0 lets the system pick a free port, which getPort reads back for the properties
        // below.
        pusher = PusherServer.start(0, ApiServer.DEFAULT_SEED);
        System.setProperty("talmetec.pusher.host", "127.0.0.1");
        System.setProperty("talmetec.pusher.port", String.valueOf(pusher.getPort()));
        System.setProperty("talmetec.pusher.encrypted", "false");
        // The config is set before goOnline so the service already sees the Pusher flag when it
        // starts.
        config("should_enable_pusher_for_driver_location", "true");
        ServiceController<LocationService> service = goOnline();
        // The test waits until the Pusher connection is available so the first fix is not sent
        // before it.
        TestApi.await(() -> service.get().pusherManager.isPusherAvailable());
        return service;
    }

    @Test
    public void withinTheConfiguredDistanceAStartedPickupAndAStartedDropOffAreArrived() {
        // Arrival radius is 250 m. Each nearby fix below sits 0.0018° of latitude north of a stop,
        // which is about 200 m at roughly 111 km per degree, so it falls inside the radius.
        config("on_demand_arrival_distance", "250");
        synchronized (api) {
            JsonArray orders = api.db.getAsJsonArray("orders");
            // Order 0 has two started pickups, of which only the first is near the coming fix.
            // Order 1's pickup is completed and the order itself is started, so its drop-off is
            // the open stop. Order 0's own delivery_state is set to null.
            pickup(orders, 0, 0).addProperty("delivery_state", "started");
            pickup(orders, 0, 1).addProperty("delivery_state", "started");
            pickup(orders, 1, 0).addProperty("delivery_state", "completed");
            orders.get(1).getAsJsonObject().addProperty("delivery_state", "started");
            orders.get(0).getAsJsonObject().add("delivery_state", JsonNull.INSTANCE);
        }
        ServiceController<LocationService> service = goOnline();
        boolean[] loaded = {false};
        // Assignments are loaded and awaited before any fix, so the service knows the stops when
        // the first location comes in.
        service.get().assignmentRepository.getAssignments().then(r -> loaded[0] = true);
        TestApi.await(() -> loaded[0]);

        // 200 m north of Golden Lantern (pickup 201); Green Bowl (202) and the drop-off of order 102 are far.
        locate(37.7946 + 0.0018, -122.4069);
        // Only the nearby started pickup of order 101 becomes arrived.
        TestApi.await(() -> events("pickup").contains("101"));
        assertEquals("arrived", state(pickup(api.db.getAsJsonArray("orders"), 0, 0)));
        // The far pickup stays started, order 102 is not yet at its drop-off, and no drop_off
        // event was sent.
        assertEquals("started", state(pickup(api.db.getAsJsonArray("orders"), 0, 1)));
        assertEquals("started", state(api.db.getAsJsonArray("orders").get(1).getAsJsonObject()));
        assertEquals(new ArrayList<>(), events("drop_off"));

        // 200 m north of Blair Diner, the drop-off of order 102.
        locate(37.7701 + 0.0018, -122.4260);
        // The app marks it arrived 50 ms after the server's answer.
        TestApi.await(() -> {
            // Each poll advances the main looper by 50 ms, so the delayed arrival marking gets to
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return events("drop_off").contains("102");
        });
        assertEquals("arrived", state(api.db.getAsJsonArray("orders").get(1).getAsJsonObject()));
    }

    @Test
    public void aForcedLogoutStopsTheServiceAndNoMoreLocationsAreSent() {
        // Home is built and set up first so it is active when the sign-in screen is requested.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ServiceController<LocationService> service = goOnline();
        locate(37.7, -122.4);
        TestApi.await(() -> records("locations").size() == 1);

        // The server refuses the session (as when a token refresh fails): home goes back to sign-in.
        TalmetecApplication.getInstance().getAppComponent().getRepository().getShowLoginScreen().call();
        shadowOf(Looper.getMainLooper()).idle();
        // The application recorded a stop request for LocationService.
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(LocationService.class.getName(), stopped.getComponent().getClassName());
        assertTrue(home.isFinishing());

        // Robolectric only records stopService without running the service's lifecycle, so the
        // test destroys the service itself and then checks that its listener is gone.
        service.destroy();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        shadowOf(locationManager).simulateLocation(location(37.8, -122.5));
        // The condition is never true, so this waits out the 500 ms to give any late upload time
        // to arrive; the count must still be 1.
        TestApi.await(() -> false, 500);
        assertEquals(1, records("locations").size());
    }

    /** Starts the service as going online does, and waits until it listens for locations. */
    private ServiceController<LocationService> goOnline() {
        // startCommand passes flags 0 and start id 1. Returning only once a location listener
        // exists means locate never fires before the service listens.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        TestApi.await(() -> !shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        return service;
    }

    /** A new GPS fix ten seconds after the last, delivered as the device would. */
    private void locate(double latitude, double longitude) {
        // Robolectric's SystemClock follows the looper clock, so each fix carries an elapsed time
        // ten seconds later than the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        shadowOf(locationManager).simulateLocation(location(latitude, longitude));
        // Idling runs the listener callbacks that simulateLocation posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /** Sets an app config value on the server and loads the config into the app, as its start does. */
    private void config(String key, String value) {
        synchronized (api) {
            // Writing the value only changes the server; the app sees it after getAppConfig below
            // reloads the config.
            api.db.getAsJsonObject("app_config").addProperty(key, value);
        }
        boolean[] loaded = {false};
        TalmetecApplication.getInstance().getAppComponent().getSettingsRepository().getAppConfig().then(info -> loaded[0] = true);
        TestApi.await(() -> loaded[0]);
    }

    private List<JsonObject> records(String name) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (api) {
            // A name the server has never written gives an empty list.
            if (api.db.has(name)) api.db.getAsJsonArray(name).forEach(e -> out.add(e.getAsJsonObject().deepCopy()));
        }
        return out;
    }

    /** The delivery ids of the assignment events of this type. */
    private List<String> events(String type) {
        List<String> ids = new ArrayList<>();
        for (JsonObject e : records("assignment_events")) {
            // Ids are compared as strings, as the assertions expect, for example "101".
            if (type.equals(e.get("event_type").getAsString())) ids.add(e.get("delivery_asgmt_id").getAsString());
        }
        return ids;
    }

    private static JsonObject pickup(JsonArray orders, int order, int pickup) {
        return orders.get(order).getAsJsonObject().getAsJsonArray("pickups").get(pickup).getAsJsonObject();
    }

    private String state(JsonObject assignment) {
        synchronized (api) {
            // pickup() returns the server's live objects, so their state is read under the same
            // lock the server writes under.
            return assignment.get("delivery_state").getAsString();
        }
    }
}
