/*
 * Shows a map with one marker for each restaurant group and each delivery held in the assignment
 * repository, and centres the camera on the first marker added. The map fragment delivers the map
 * asynchronously through onMapReady, which reads the repository only at that moment, so markers
 * reflect what it holds when the map is ready.
 */
package com.talmetec.driver.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.talmetec.driver.R;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.AssignmentRepository;
import com.talmetec.driver.model.DeliveryAssignment;
import com.talmetec.driver.model.RestaurantAssignment;
import com.talmetec.driver.util.StringUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

/**
 * Map of the current orders: a marker for each restaurant to pick up from and each drop-off, as
 * last loaded by the door-to-door screen.
 */
public class MapActivity extends BaseActivity implements OnMapReadyCallback {
    @Inject AssignmentRepository assignmentRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TalmetecApplication.getInstance().getAppComponent().inject(this);
        setContentView(R.layout.activity_map);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar's up arrow behaves like the back button.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // If the layout has no fragment with this id, no callback is registered and the map stays
        // empty.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    View getRootView() {
        return findViewById(android.R.id.content);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Restaurants are added before deliveries, so the camera centres on the first restaurant
        // if there is any, otherwise on the first delivery.
        LatLng first = null;
        for (Map.Entry<String, ArrayList<RestaurantAssignment>> entry : assignmentRepository.getRestaurantEntries()) {
            // Assignments of one restaurant share its location, so one marker per entry is enough.
            RestaurantAssignment restaurant = entry.getValue().get(0);
            LatLng latLng = new LatLng(restaurant.getLatitude(), restaurant.getLongitude());
            // The marker title is the map key of the restaurant group.
            googleMap.addMarker(new MarkerOptions().position(latLng).title(entry.getKey()));
            if (first == null) {
                first = latLng;
            }
        }
        for (DeliveryAssignment deliveryAssignment : assignmentRepository.getDeliveryAssignments()) {
            LatLng latLng = new LatLng(deliveryAssignment.getLatitude(), deliveryAssignment.getLongitude());
            // The delivery marker's title is the order reference, upper-cased.
            googleMap.addMarker(new MarkerOptions().position(latLng)
                    .title(StringUtil.safeString(deliveryAssignment.getOrder_ref()).toUpperCase()));
            if (first == null) {
                first = latLng;
            }
        }
        // With no assignments at all, no marker is added and the camera is left where the map
        // starts.
        if (first != null) {
            // Zoom level 12 is applied together with the move, in one camera update.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(first, 12f));
        }
    }
}
