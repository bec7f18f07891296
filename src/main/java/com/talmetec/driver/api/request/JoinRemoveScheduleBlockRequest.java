/*
 * Joins or leaves a schedule block. The same block URL is hit with POST to join and DELETE to
 * leave, and the reply is exposed as a raw JSONObject.
 */
package com.talmetec.driver.api.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.driver.api.UrlBuilder;

import org.json.JSONObject;

public class JoinRemoveScheduleBlockRequest extends ApiRequest<JSONObject> {

    public JoinRemoveScheduleBlockRequest(boolean join, String blockId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(join ? Method.POST : Method.DELETE, UrlBuilder.getUpdateScheduleBlockUrl(blockId), JSONObject.class, listener, errorListener);
    }

    @Override
    protected Response<JSONObject> getResponse(NetworkResponse response) {
        try {
            // parse string to json
            String json = getStringResponse(response);
            // A body that is not valid JSON, such as an empty one, still counts as success and
            // yields an empty JSONObject. Only a failure to read the body reaches the error
            // listener.
            try {
                return Response.success(
                        new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
            } catch (Throwable t) {
                return Response.success(
                        new JSONObject(), HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
