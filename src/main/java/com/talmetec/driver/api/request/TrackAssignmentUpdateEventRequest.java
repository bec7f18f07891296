/*
 * Builds a POST to the assignment-update-event URL and parses the reply as a BaseResponse for the
 * listeners. The constructor only stores the event type and both assignments, and getBody turns
 * them into a JSON object when the request body is needed.
 */
package com.talmetec.driver.api.request;

import com.android.volley.Response;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.api.response.BaseResponse;
import com.talmetec.driver.model.DeliveryAssignment;
import com.talmetec.driver.model.RestaurantAssignment;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POSTs a pickup or drop-off event of a delivery assignment; a pickup also names its restaurant
 * assignment.
 */
public class TrackAssignmentUpdateEventRequest extends ApiRequest<BaseResponse> {

    private final TrackAssignmentUpdateEventType eventType;
    private final DeliveryAssignment deliveryAssignment;
    /**
     * May be null; getBody then leaves the restaurant key out of the body.
     */
    private final RestaurantAssignment restaurantAssignment;

    public TrackAssignmentUpdateEventRequest(TrackAssignmentUpdateEventType eventType, DeliveryAssignment deliveryAssignment, RestaurantAssignment restaurantAssignment, Response.Listener<BaseResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, UrlBuilder.getAssignmentUpdateEventUrl(), BaseResponse.class, listener, errorListener);
        this.eventType = eventType;
        this.deliveryAssignment = deliveryAssignment;
        this.restaurantAssignment = restaurantAssignment;
    }

    @Override
    public byte[] getBody() {
        JSONObject object = new JSONObject();
        try {
            // Locale.US keeps the lowercasing independent of the device language; a constant named
            // FOO_BAR is sent as foo_bar.
            object.put("event_type", eventType.name().toLowerCase(Locale.US));
            object.put("delivery_asgmt_id", deliveryAssignment.id);
            if (restaurantAssignment != null) {
                object.put("restaurant_asgmt_id", restaurantAssignment.id);
            }
        } catch (JSONException e) {
            // The exception is only printed, and any keys already added are still sent.
            e.printStackTrace();
        }
        // getBytes() without an argument uses the platform default charset.
        return object.toString().getBytes();
    }
}
