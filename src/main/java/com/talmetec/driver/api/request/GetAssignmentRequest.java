/*
 * Fetches the delivery assignments and turns the reply into a GetAssignmentsResponse. getResponse
 * reads the body as text and parses it with AppUtil's converter as a JSON:API collection of
 * DeliveryAssignment. It then wraps a copy of the list with the reply's cache headers. Any
 * exception during this becomes a VolleyError, so the error listener gets it, not the success
 * listener.
 */
package com.talmetec.driver.api.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.api.response.GetAssignmentsResponse;
import com.talmetec.driver.model.DeliveryAssignment;
import com.talmetec.driver.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * GET of the agent's delivery assignments, a JSON:API collection whose restaurant assignments
 * come in through the restaurant_asgmts relationship.
 */
public class GetAssignmentRequest extends ApiRequest<GetAssignmentsResponse> {

    public GetAssignmentRequest(Response.Listener<GetAssignmentsResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getDeliveryAssignmentsUrl(), GetAssignmentsResponse.class, listener, errorListener);
    }

    @Override
    protected Response<GetAssignmentsResponse> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);
            List<DeliveryAssignment> assignments = AppUtil.getResourceConverter(DeliveryAssignment.class)
                    .readDocumentCollection(json.getBytes(), DeliveryAssignment.class).get();
            // A null list stays null here, so receivers must handle null. A non-null list is
            // copied into a new ArrayList that the response owns apart from the converter's list.
            return Response.success(new GetAssignmentsResponse(assignments == null ? null : new ArrayList<>(assignments)),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
