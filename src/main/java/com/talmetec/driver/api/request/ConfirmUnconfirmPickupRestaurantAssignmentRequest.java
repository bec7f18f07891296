package com.talmetec.driver.api.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.talmetec.driver.api.response.UpdateAssignmentResponse;
import com.talmetec.driver.model.RestaurantAssignment;

import java.util.Collections;

/**
 * Confirms the pickup of a restaurant assignment, or takes the confirmation back when it already
 * has an agent completion time.
 */
public class ConfirmUnconfirmPickupRestaurantAssignmentRequest extends UpdateAssignmentsRequest {

    public ConfirmUnconfirmPickupRestaurantAssignmentRequest(RestaurantAssignment assignment, Response.Listener<UpdateAssignmentResponse> listener, Response.ErrorListener errorListener) {
        // A null or empty completion time sends agent_complete, and any other value sends
        // agent_uncomplete, so each call flips the pickup state.
        super(Collections.singletonList(assignment), TextUtils.isEmpty(assignment.getAgentCompletedAt()) ? "agent_complete" : "agent_uncomplete", true, listener, errorListener);
    }
}
