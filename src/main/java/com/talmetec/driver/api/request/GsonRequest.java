/*
 * Generic request that turns a JSON reply into an instance of the given class with Gson and keeps
 * the cache headers Volley parsed from the response.
 */
package com.talmetec.driver.api.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.driver.util.GsonUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonRequest<T> extends BaseRequest<T> {

    private final Type mType;
    private final Gson mGson;

    public GsonRequest(int method, String url, Class<T> clazz,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Passes a null Gson so that the shared default from GsonUtil is used.
        this(method, url, clazz, listener, errorListener, null);
    }

    public GsonRequest(int method, String url, Class<T> type,
                       Response.Listener<T> listener, Response.ErrorListener errorListener, Gson gson) {
        super(method, url, listener, errorListener);
        this.mType = type;
        // A caller-supplied Gson lets a subclass use its own adapters, and null falls back to the
        // shared default instance.
        this.mGson = gson == null ? GsonUtil.getDefaultGson() : gson;
    }

    /**
     * Any exception from reading or parsing the body is wrapped in a VolleyError, so the error
     * listener gets it rather than the success listener.
     */
    @Override
    protected Response<T> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);
            return Response.success(
                    mGson.fromJson(json, mType),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }

}
