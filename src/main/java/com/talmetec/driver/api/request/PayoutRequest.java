/*
 * Fetches payouts for a date range, given as strings that go into the URL, and wraps the resulting
 * list in a PayoutResponse.
 */
package com.talmetec.driver.api.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.api.response.PayoutResponse;
import com.talmetec.driver.model.Payout;
import com.talmetec.driver.util.AppUtil;

import java.util.ArrayList;

public class PayoutRequest extends ApiRequest<PayoutResponse> {

    public PayoutRequest(String dateFrom, String dateTo, Response.Listener<PayoutResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getAgentsPayoutUrl(dateFrom, dateTo), PayoutResponse.class, listener, errorListener);
    }

    /**
     * Reads the body as a collection document of Payout resources and copies the converter's list
     * into a new ArrayList before wrapping it. Any read or conversion error gives a VolleyError,
     * so a malformed reply never produces a partial list.
     */
    @Override
    protected Response<PayoutResponse> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);
            ArrayList<Payout> payouts = new ArrayList<Payout>(
                    AppUtil.getResourceConverter(Payout.class)
                    .readDocumentCollection(json.getBytes(), Payout.class)
                    .get());
            PayoutResponse payoutResponse = new PayoutResponse(payouts);
            return Response.success(payoutResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
