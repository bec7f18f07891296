/*
 * GET request for the most recent payout, decoded as a single document into Payout by the resource
 * converter.
 */
package com.talmetec.driver.api.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.model.Payout;
import com.talmetec.driver.util.AppUtil;

public class GetLastPayoutRequest extends ApiRequest<Payout> {

    public GetLastPayoutRequest(Response.Listener<Payout> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getLastPayoutUrl(), Payout.class, listener, errorListener);
    }

    @Override
    protected Response<Payout> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);

            // No null check follows, so whatever get() returns, null included, goes to the
            // listener. A missing body fails on getBytes and gives an error response instead.
            Payout payout = AppUtil.getResourceConverter(Payout.class)
                    .readDocument(json.getBytes(), Payout.class).get();
            return Response.success(payout, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
