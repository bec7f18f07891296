/*
 * GET request for mileage records between start and end. The body is decoded as a document
 * collection of MileAge by the resource converter and passed on inside GetDriverMileAgeResponse.
 * Failures to read or decode come back as a VolleyError instead of being thrown.
 */
package com.talmetec.driver.api.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.api.response.GetDriverMileAgeResponse;
import com.talmetec.driver.model.MileAge;
import com.talmetec.driver.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class GetDriverMileAgeRequest extends ApiRequest<GetDriverMileAgeResponse> {


    public GetDriverMileAgeRequest(String start, String end, Response.Listener<GetDriverMileAgeResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getMileageData(start, end), GetDriverMileAgeResponse.class, listener, errorListener);
    }

    @Override
    protected Response<GetDriverMileAgeResponse> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);

            // When the body is missing, json is null and getBytes throws, so the catch returns an
            // error.
            List<MileAge> mileAges = AppUtil.getResourceConverter(MileAge.class)
                    .readDocumentCollection(json.getBytes(), MileAge.class).get();
            // Ensures the response gets a non-null list, which may be empty.
            if (mileAges == null) {
                mileAges = new ArrayList<>();
            }

            // The wrapper receives a new ArrayList copy of the decoded list.
            return Response.success(new GetDriverMileAgeResponse(new ArrayList<>(mileAges)), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
