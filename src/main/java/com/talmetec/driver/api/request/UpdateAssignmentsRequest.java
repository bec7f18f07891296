/*
 * Applies one action to a batch of assignments with a PUT, whose URL depends on isRestaurant. The
 * body lists the assignment ids. For agent_start outside restaurant mode it also carries the last
 * known position from the app repository.
 */
package com.talmetec.driver.api.request;

import android.location.Location;

import com.android.volley.Response;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.api.response.UpdateAssignmentResponse;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.model.Assignment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateAssignmentsRequest extends ApiRequest<UpdateAssignmentResponse> {

    private final List<Assignment> assignments;
    private final String action;
    private final boolean isRestaurant;

    public UpdateAssignmentsRequest(List<Assignment> assignments, String action, boolean isRestaurant, Response.Listener<UpdateAssignmentResponse> listener, Response.ErrorListener errorListener) {
        super(Method.PUT, UrlBuilder.getUpdateAssignmentsUrl(isRestaurant), UpdateAssignmentResponse.class, listener, errorListener);
        this.assignments = assignments;
        this.action = action;
        this.isRestaurant = isRestaurant;
    }

    /**
     * Builds the body again on each call. A JSONException is logged, and the partly built object
     * is still sent. Only other exceptions lead to a null body.
     */
    @Override
    public byte[] getBody() {
        try {
            JSONObject object = new JSONObject();
            try {
                object.put("assignment_action", action);
                JSONArray array = new JSONArray();
                for (Assignment assignment : assignments) {
                    // Ids are written as integers, so assignments with ids 3 and 7 give
                    // "ids":[3,7].
                    array.put(Integer.valueOf(assignment.id));
                }
                object.put("ids", array);

                // send location if have when start assignment
                if (action.equals("agent_start") && !isRestaurant) {
                    // Reads the location through the application's component graph, so the
                    // application instance must be set up before the body is built.
                    Location lastKnownLocation = TalmetecApplication.getInstance().getAppComponent().getRepository().getLastKnownLocation();
                    if (lastKnownLocation != null) {
                        object.put("latitude", lastKnownLocation.getLatitude());
                        object.put("longitude", lastKnownLocation.getLongitude());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object.toString().getBytes();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
