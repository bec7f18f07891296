/*
 * GET request for service regions, decoded in one step with the app's default Gson into
 * GetServiceRegionsResponse.
 */
package com.talmetec.driver.api.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.api.response.GetServiceRegionsResponse;
import com.talmetec.driver.util.GsonUtil;
import com.google.gson.Gson;

public class GetServiceRegionsRequest extends ApiRequest<GetServiceRegionsResponse> {

    public GetServiceRegionsRequest(Response.Listener<GetServiceRegionsResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getServiceRegionsUrl(), GetServiceRegionsResponse.class, listener, errorListener);
    }

    @Override
    protected Response<GetServiceRegionsResponse> getResponse(NetworkResponse response) {
        try {
            // Null when there is no response data; Gson.fromJson then returns null, which is
            // delivered as a success.
            String json = getStringResponse(response);

            Gson gson = GsonUtil.getDefaultGson();
            // An empty body arrives here as {} and gives an object with default field values;
            // malformed JSON throws and becomes an error below.
            GetServiceRegionsResponse serviceRegionsResponse = gson.fromJson(json, GetServiceRegionsResponse.class);
            return Response.success(serviceRegionsResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }

}
