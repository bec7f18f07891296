/*
 * Posts the device location to the time entries URL and ignores the reply content, reporting
 * success with an empty BaseResponse.
 */
package com.talmetec.driver.api.request;

import android.location.Location;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.api.response.BaseResponse;
import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;

public class UpdateTimeEntriesRequest extends ApiRequest<BaseResponse> {

    private final Location location;

    public UpdateTimeEntriesRequest(Location location, Response.Listener<BaseResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, UrlBuilder.getTimeEntriesUrl(), BaseResponse.class, listener, errorListener);
        this.location = location;
    }

    /**
     * A null location sends no body at all rather than an empty JSON object. A failure while
     * building the JSON also yields null.
     */
    @Override
    public byte[] getBody() {
        if (location == null) {
            return null;
        } else {
            try {
                JSONObject object = new JSONObject();
                object.put("latitude", location.getLatitude());
                object.put("longitude", location.getLongitude());
                return object.toString().getBytes();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * The reply body is never read. Success carries only a new BaseResponse and the cache headers,
     * so callers learn nothing from the content.
     */
    @Override
    protected Response<BaseResponse> getResponse(NetworkResponse response) {
        try {
            return Response.success(
                    new BaseResponse(),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(response));
        }
    }
}
