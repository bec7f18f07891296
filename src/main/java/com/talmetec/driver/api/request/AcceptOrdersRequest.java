/*
 * Sends one POST whose JSON body holds the accepted assignment ids; for example, ids 4 and 9 give
 * {"ids":[4,9]}. The reply is parsed as a BaseResponse.
 */
package com.talmetec.driver.api.request;

import com.android.volley.Response;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.api.response.BaseResponse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * POSTs the ids of the delivery assignments the driver accepts.
 */
public class AcceptOrdersRequest extends ApiRequest<BaseResponse> {

    private final List<Integer> ids;

    public AcceptOrdersRequest(List<Integer> ids, Response.Listener<BaseResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, UrlBuilder.getAcceptOrdersUrl(), BaseResponse.class, listener, errorListener);
        this.ids = ids;
    }

    @Override
    public byte[] getBody() {
        JSONObject object = new JSONObject();
        try {
            // The array is built each time getBody runs, so the list's contents at send time are
            // what gets posted.
            object.put("ids", new JSONArray(ids));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // getBytes uses the platform charset, which is UTF-8 on Android.
        return object.toString().getBytes();
    }
}
