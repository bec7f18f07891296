/*
 * Posts to the payout-initiation URL without setting a body here, and expects the reply to be
 * parsed as an AvailableBalance.
 */
package com.talmetec.driver.api.request;

import com.android.volley.Response;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.model.AvailableBalance;

public class InitiatePayoutRequest extends ApiRequest<AvailableBalance> {

    public InitiatePayoutRequest(Response.Listener<AvailableBalance> listener, Response.ErrorListener errorListener) {
        super(Method.POST, UrlBuilder.getInitiatePayoutUrl(), AvailableBalance.class, listener, errorListener);
    }

}
