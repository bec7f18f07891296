/*
 * Foreground service that, once location settings check out, receives a high-accuracy fix about
 * every ten seconds on the main thread. Each fix is sent over the push channel when pushing is
 * enabled and available, otherwise uploaded through the user repository, then saved as the last
 * known location. The same fix is compared against started restaurant pickups and active
 * deliveries; any within the arrival distance is reported as arrived and, once that call succeeds,
 * marked arrived locally and tracked.
 */
package com.talmetec.driver.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.talmetec.driver.R;
import com.talmetec.driver.activity.HomeActivity;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.AssignmentRepository;
import com.talmetec.driver.di.PusherManager;
import com.talmetec.driver.di.Repository;
import com.talmetec.driver.di.SettingsRepository;
import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.model.DeliveryAssignment;
import com.talmetec.driver.model.RestaurantAssignment;
import com.talmetec.driver.util.AnalyticsManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Background service, which uploads current device's location.
 */
public class LocationService extends Service {

    /**
     * Ten seconds, used alike for the interval, the fastest interval and the maximum wait.
     */
    private static final long LOCATION_REFRESH_INTERVAL = TimeUnit.SECONDS.toMillis(10);
    /**
     * Dependencies are filled from the app component in the constructor, before any lifecycle
     * callback runs.
     */
    @Inject
    UserRepository userRepository;
    @Inject
    AssignmentRepository assignmentRepository;
    @Inject
    SettingsRepository settingsRepository;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    PusherManager pusherManager;
    @Inject
    Repository repository;

    /**
     * Non-null from the first start until onDestroy; it doubles as the started flag and as the
     * check the settings success listener makes.
     */
    private FusedLocationProviderClient locationProviderClient;
    /**
     * Set only when updates are registered; onDestroy needs it to unregister.
     */
    private LocationCallback locationCallback;

    public LocationService() {
        TalmetecApplication.getInstance().getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager mNotificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist from Android O; below that the channel id given to the
        // builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Must match the id the builder uses below.
            String channelId = "talmetec_driver";
            NotificationChannel notificationChannel =
                    new NotificationChannel(
                            channelId,
                            "Talmetec Driver Notification", NotificationManager.IMPORTANCE_DEFAULT);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // Tapping the notification opens HomeActivity; the PendingIntent is immutable, and the
        // ongoing flag keeps the notification from being swiped away.
        Notification notification = new NotificationCompat.Builder(this, "talmetec_driver")
                .setContentTitle("Talmetec Driver")
                .setTicker("Uploading location")
                .setContentText("Talmetec Driver app is uploading your location")
                .setSmallIcon(R.drawable.ic_location_searching)
                .setColor(Color.WHITE)
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, HomeActivity.class), PendingIntent.FLAG_IMMUTABLE))
                .setOngoing(true).build();
        // Promotes the service to the foreground with this notification before location work
        // starts.
        startForeground(1003, notification);

        startUploadingLocation();

        // START_STICKY asks the system to restart the service after killing it; the intent
        // argument is not read here, so a restart with a null intent takes the same path.
        return Service.START_STICKY;
    }

    private void startUploadingLocation() {
        // onStartCommand can run many times; a non-null client means the settings check has
        // already started, and updates are registered once it succeeds.
        if (locationProviderClient != null) {
            return;
        }
        locationProviderClient = LocationServices.getFusedLocationProviderClient(LocationService.this);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        // Location updates are requested only after the settings check succeeds; on failure
        // nothing is registered and no retry happens. The success runs on the main thread, as
        // onDestroy does.
        task.addOnSuccessListener(ContextCompat.getMainExecutor(this), new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // A service destroyed before the check succeeded registers nothing.
                if (locationProviderClient == null) {
                    return;
                }
                // A maximum wait equal to the interval means fixes arrive one at a time rather
                // than batched.
                final LocationRequest locationRequest = new LocationRequest();
                locationRequest.setInterval(LOCATION_REFRESH_INTERVAL);
                locationRequest.setMaxWaitTime(LOCATION_REFRESH_INTERVAL);
                locationRequest.setFastestInterval(LOCATION_REFRESH_INTERVAL);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                //set the location callback
                locationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        // Fixes are ignored while no user is present.
                        if (locationResult != null && userRepository.getUser() != null) {
                            if (!locationResult.getLocations().isEmpty()) {
                                // Only the first location of a batch is used.
                                Location location = locationResult.getLocations().get(0);
                                // Pushing needs both the setting on and the push manager
                                // available; otherwise the fix goes through the user repository.
                                if (settingsRepository.isShouldPushEnabled() && pusherManager.isPusherAvailable()) {
                                    pusherManager.triggerLocationEvent(location);
                                } else {
                                    userRepository.uploadLocation(location);
                                }
                                repository.setLastKnownLocation(location);
                                // Arrival checks run on every fix, after the last known location
                                // is stored.
                                updateAssignmentsState(location);
                            }
                        }
                    }

                    @Override
                    public void onLocationAvailability(LocationAvailability locationAvailability) {
                        super.onLocationAvailability(locationAvailability);
                    }
                };
                //register listener
                locationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
            }
        });
    }

    /**
     * Walks restaurant groups, then deliveries, and reports arrival for each one closer to this
     * fix than the arrival distance.
     */
    private void updateAssignmentsState(Location location) {
        // Each entry's first assignment stands for the whole group: its state and coordinates
        // decide, and all assignments in the list are updated together.
        for (Map.Entry<String, ArrayList<RestaurantAssignment>> entry : assignmentRepository.getRestaurantEntries()) {
            if (entry.getValue() == null || entry.getValue().isEmpty()) {
                continue;
            }

            String state = entry.getValue().get(0).getDelivery_state();
            if (state == null || !state.equals("started")) {
                continue;
            }

            Location assignmentLocation = new Location("destination");
            assignmentLocation.setLatitude(entry.getValue().get(0).getLatitude());
            assignmentLocation.setLongitude(entry.getValue().get(0).getLongitude());

            // distanceTo returns metres, so the arrival distance is read as metres; with the 120
            // fallback, 85 m reports arrival and 150 m does not.
            float distanceInMetres = assignmentLocation.distanceTo(location);
            if (distanceInMetres < (settingsRepository.getAppInfo() != null ? settingsRepository.getAppInfo().getOnDemandArrivalDistance() : 120.0)) {
                // The state stays started until this call succeeds, so each fix inside the radius
                // before then sends the update again; a failure is dropped by the empty fail
                // handler.
                assignmentRepository.updateRestaurantAssignments(entry.getValue(), "agent_arrive")
                        .then(result -> {
                            for (RestaurantAssignment assignment: entry.getValue()) {
                                assignment.setDelivery_state("arrived");
                                assignmentRepository.trackPickupEvent(assignment);
                            }

                            return null;
                        })
                        .fail((error) -> null);
            }
        }

        // Deliveries are checked only when app info is present; restaurant groups above fall back
        // to 120 metres instead.
        if (settingsRepository.getAppInfo() == null) {
            return;
        }

        for (DeliveryAssignment assignment : assignmentRepository.getDeliveryAssignments()) {
            // Completed, arrived and unstarted deliveries are skipped, as are those with no state.
            if (assignment.getDelivery_state() == null) {
                continue;
            }
            // Any other non-null state goes on to the distance check.
            switch (assignment.getDelivery_state()) {
                case "completed":
                case "arrived":
                case "unstarted":
                    continue;
            }

            Location assignmentLocation = new Location("destination");
            assignmentLocation.setLatitude(assignment.getLatitude());
            assignmentLocation.setLongitude(assignment.getLongitude());

            float distanceInMetres = assignmentLocation.distanceTo(location);
            if (distanceInMetres < (settingsRepository.getAppInfo() != null ? settingsRepository.getAppInfo().getOnDemandArrivalDistance() : 120.0)) {
                // Each delivery in range is sent on its own in a one-item list.
                ArrayList<DeliveryAssignment> deliveryAssignments = new ArrayList<>();
                deliveryAssignments.add(assignment);
                assignmentRepository.updateDeliveryAssignments(deliveryAssignments, "agent_arrive")
                        .then(result -> {
                            // Marking it arrived after success makes the switch above skip this
                            // delivery on later fixes.
                            assignment.setDelivery_state("arrived");
                            assignmentRepository.trackDropOffEvent(assignment);

                            return null;
                        })
                        .fail((error) -> null);
            }

        }
    }

    @Override
    public void onDestroy() {
        // The callback is set only after the settings check succeeds, so nothing is unregistered
        // if it never completed; a check that succeeds later finds no client and registers nothing.
        if (locationProviderClient != null && locationCallback != null) {
            locationProviderClient.removeLocationUpdates(locationCallback);
        }
        locationProviderClient = null;
        super.onDestroy();
    }
}
