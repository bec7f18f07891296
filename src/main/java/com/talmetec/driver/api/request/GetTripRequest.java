/*
 * Builds a GET request for one trip, addressed by its id, whose reply the parent request type
 * turns into a Trip.
 */
package com.talmetec.driver.api.request;

import com.android.volley.Response;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.model.Trip;

public class GetTripRequest extends ApiRequest<Trip> {

    public GetTripRequest(String id, Response.Listener<Trip> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getTripUrl(id), Trip.class, listener, errorListener);
    }
}
