/*
 * GET request for the agent's available balance. It adds no parsing of its own, so the body is
 * read into AvailableBalance by the inherited class-based path.
 */
package com.talmetec.driver.api.request;

import com.android.volley.Response;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.model.AvailableBalance;

public class AvailableBalanceRequest extends ApiRequest<AvailableBalance> {

    public AvailableBalanceRequest(Response.Listener<AvailableBalance> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getAvailableBalance(), AvailableBalance.class, listener, errorListener);
    }
}
