/*
 * Uploads one location sample (latitude, longitude, bearing and speed) as a POST to the location
 * upload URL. Any reply handed to getResponse counts as success with an empty BaseResponse.
 */
package com.talmetec.driver.api.request;

import android.location.Location;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.api.response.BaseResponse;

import org.json.JSONObject;

public class UploadLocationRequest extends ApiRequest<BaseResponse> {

    private final Location location;

    public UploadLocationRequest(Location location, Response.Listener<BaseResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, UrlBuilder.getUploadLocationUrl(), BaseResponse.class, listener, errorListener);
        this.location = location;
    }

    @Override
    public byte[] getBody() {
        try {
            JSONObject object = new JSONObject();
            try {
                // A null location sends the empty object {} here, whereas UpdateTimeEntriesRequest
                // sends no body.
                if (location != null) {
                    object.put("latitude", location.getLatitude());
                    object.put("longitude", location.getLongitude());
                    // Bearing and speed default to 0 when the fix lacks them, so all four keys are
                    // present whenever a location is given. For example, a fix without speed sends
                    // "speed":0.0.
                    object.put("bearing", location.hasBearing() ? location.getBearing() : 0F);
                    object.put("speed", location.hasSpeed() ? location.getSpeed() : 0F);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return object.toString().getBytes();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * No parsing is attempted, so the content of the reply can never turn this into an error.
     */
    @Override
    protected Response<BaseResponse> getResponse(NetworkResponse response) {
        return Response.success(
                new BaseResponse(),
                HttpHeaderParser.parseCacheHeaders(response));
    }
}
