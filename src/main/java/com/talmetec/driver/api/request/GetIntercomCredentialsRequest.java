/*
 * GET request for Intercom credentials, decoded as a single document by the resource converter
 * into IntercomCredential.
 */
package com.talmetec.driver.api.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.model.IntercomCredential;
import com.talmetec.driver.util.AppUtil;

public class GetIntercomCredentialsRequest extends ApiRequest<IntercomCredential> {

    public GetIntercomCredentialsRequest(Response.Listener<IntercomCredential> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getIntercomCredentials(), IntercomCredential.class, listener, errorListener);
    }

    @Override
    protected Response<IntercomCredential> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);

            // Unlike the collection requests, a null decoded value is not replaced and is
            // delivered as a success with null. A missing body instead throws on getBytes and
            // becomes an error.
            IntercomCredential intercomCredential = AppUtil.getResourceConverter(IntercomCredential.class)
                    .readDocument(json.getBytes(), IntercomCredential.class).get();
            return Response.success(intercomCredential, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any read or decode exception is wrapped in a VolleyError.
            return Response.error(new VolleyError(e));
        }
    }
}
