/*
 * GET request for payment settings with no parsing override, so the body is read into
 * PaymentSettingsResponse by the inherited class-based path.
 */
package com.talmetec.driver.api.request;

import com.android.volley.Response;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.api.response.PaymentSettingsResponse;

public class GetPaymentSettingRequest extends ApiRequest<PaymentSettingsResponse> {
    public GetPaymentSettingRequest(Response.Listener<PaymentSettingsResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getPaymentSettingsUrl(), PaymentSettingsResponse.class, listener, errorListener);
    }
}
