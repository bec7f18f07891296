/*
 * Sends a POST to the decline address of one assignment id. The JSON body has the key reason_code,
 * taken from the DeclineReason, and the key note, holding the driver's text. The body is built
 * when Volley asks for it, not in the constructor.
 */
package com.talmetec.driver.api.request;

import com.android.volley.Response;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.api.response.BaseResponse;
import com.talmetec.driver.model.DeclineReason;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POSTs the driver's decline of a delivery assignment with the chosen reason code and a free-text
 * note.
 */
public class DeclineDeliveryAssignmentRequest extends ApiRequest<BaseResponse> {

    private final DeclineReason reason;
    private final String note;

    public DeclineDeliveryAssignmentRequest(String assignmentId, DeclineReason reason, String note, Response.Listener<BaseResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, UrlBuilder.getDeclineDeliveryAssignmentUrl(assignmentId), BaseResponse.class, listener, errorListener);
        this.reason = reason;
        this.note = note;
    }

    @Override
    public byte[] getBody() {
        JSONObject object = new JSONObject();
        try {
            // reason must not be null, or this line throws NullPointerException when the request
            // is sent. With a null note, JSONObject.put removes the key, so the body holds only
            // reason_code.
            object.put("reason_code", reason.getCode());
            object.put("note", note);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString().getBytes();
    }
}
