/*
 * Sends a POST asking the server to contact a set of delivery assignments by a given means and for
 * a given purpose, with an optional delay. Only the assignment ids from the list go into the body.
 * The reply body is not read: on success, getResponse always delivers an empty BaseResponse.
 */
package com.talmetec.driver.api.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.api.response.BaseResponse;
import com.talmetec.driver.model.Assignment;
import com.talmetec.driver.model.DeliveryAssignment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactAssignmentsRequest extends ApiRequest<BaseResponse> {

    private final List<DeliveryAssignment> assignments;
    private final String means;
    private final String purpose;
    private final Float delayMins;

    /**
     * assignments must not be null; iterating a null list throws inside getBody, which then
     * returns null.
     */
    public ContactAssignmentsRequest(List<DeliveryAssignment> assignments, String means, String purpose, Float delayMins, Response.Listener<BaseResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, UrlBuilder.getContactAssignmentsUrl(), BaseResponse.class, listener, errorListener);

        this.assignments = assignments;
        this.means = means;
        this.purpose = purpose;
        this.delayMins = delayMins;
    }

    @Override
    public byte[] getBody() {
        try {
            JSONObject request = new JSONObject();
            try {
                request.put("means", means);
                JSONArray assignmentIds = new JSONArray();
                for (Assignment assignment : assignments) {
                    // Each id is passed through Integer.valueOf before it goes into the ids array.
                    assignmentIds.put(Integer.valueOf(assignment.id));
                }
                request.put("ids", assignmentIds);
                request.put("purpose", purpose);
                // The options object appears only with a delay; e.g. 15.0 gives
                // "options":{"delayed_minutes":15.0}.
                if (delayMins != null) {
                    JSONObject options = new JSONObject();
                    options.put("delayed_minutes", delayMins);
                    request.put("options", options);
                }
            } catch (JSONException e) {
                // A JSONException is only printed; the body is still sent with whatever fields
                // were put before it.
                e.printStackTrace();
            }
            return request.toString().getBytes();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any other failure gives a null body.
            return null;
        }
    }

    @Override
    protected Response<BaseResponse> getResponse(NetworkResponse response) {
        try {
            // The response body is ignored; success only means the server accepted the call.
            BaseResponse resp = new BaseResponse();
            return Response.success(resp, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
