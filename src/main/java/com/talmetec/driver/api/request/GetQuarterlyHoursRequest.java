/*
 * GET request for the driver's quarterly hours, read as one document into DriverQuarter by the
 * resource converter.
 */
package com.talmetec.driver.api.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.model.DriverQuarter;
import com.talmetec.driver.util.AppUtil;

public final class GetQuarterlyHoursRequest extends ApiRequest<DriverQuarter> {
    public GetQuarterlyHoursRequest(Response.Listener<DriverQuarter> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getDriverQuarterlyHour(), DriverQuarter.class, listener, errorListener);
    }

    @Override
    protected Response<DriverQuarter> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);

            // The decoded value goes to the listener without a check, even when null. With no
            // response data, json is null and getBytes throws, which the catch turns into an error
            // response.
            DriverQuarter driverQuarter = AppUtil.getResourceConverter(DriverQuarter.class)
                    .readDocument(json.getBytes(), DriverQuarter.class).get();
            return Response.success(driverQuarter, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
