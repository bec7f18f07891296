/*
 * Reads back a trip ID and a status string; nothing in this class assigns them.
 */
package com.talmetec.driver.api.response;

public class UpdateAssignmentResponse {
    private long trip_id;
    private String status;

    public long getTrip_id() {
        return trip_id;
    }

    public String getStatus() {
        return status;
    }
}
