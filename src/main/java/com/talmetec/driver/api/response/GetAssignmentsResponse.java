/*
 * Wraps the list of delivery assignments given to its constructor; the getter returns that same
 * list, which is null if null was passed.
 */
package com.talmetec.driver.api.response;

import com.talmetec.driver.model.DeliveryAssignment;

import java.util.ArrayList;

public class GetAssignmentsResponse{
    private final ArrayList<DeliveryAssignment> assignments;

    public GetAssignmentsResponse(ArrayList<DeliveryAssignment> assignments) {
        this.assignments = assignments;
    }

    public ArrayList<DeliveryAssignment> getAssignments() {
        return assignments;
    }
}
