/*
 * Wraps a list of driver hour records; the getter returns the constructor's list as given, with no
 * copy and no null check.
 */
package com.talmetec.driver.api.response;

import com.talmetec.driver.model.DriverHour;

import java.util.ArrayList;

public class GetDriverHoursResponse{
    private final ArrayList<DriverHour> driverHours;

    public GetDriverHoursResponse(ArrayList<DriverHour> driverHours) {
        this.driverHours = driverHours;
    }

    public ArrayList<DriverHour> getDriverHours() {
        return driverHours;
    }
}
