/*
 * GET request for driver hours between two dates. It parses the body as a document collection of
 * DriverHour through the app's resource converter and wraps the list in GetDriverHoursResponse.
 * Any parse failure becomes a Volley error instead of a thrown exception.
 */
package com.talmetec.driver.api.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.api.response.GetDriverHoursResponse;
import com.talmetec.driver.model.DriverHour;
import com.talmetec.driver.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public final class GetDriverHoursRequest extends ApiRequest<GetDriverHoursResponse> {
    public GetDriverHoursRequest(String startDate, String endDate, Response.Listener<GetDriverHoursResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getDriverHours(startDate, endDate), GetDriverHoursResponse.class, listener, errorListener);
    }

    @Override
    protected Response<GetDriverHoursResponse> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);

            // A null json (no response data) throws on getBytes and ends in the catch, giving an
            // error response.
            List<DriverHour> driverHours = AppUtil.getResourceConverter(DriverHour.class)
                    .readDocumentCollection(json.getBytes(), DriverHour.class).get();
            // A document with no collection gives an empty list instead of null.
            if (driverHours == null) {
                driverHours = new ArrayList<>();
            }

            // Copied into a new ArrayList before wrapping.
            return Response.success(new GetDriverHoursResponse(new ArrayList<>(driverHours)), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
