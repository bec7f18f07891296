/*
 * Holds the mileage records passed in and returns that same list unchanged, including null when
 * null was given.
 */
package com.talmetec.driver.api.response;

import com.talmetec.driver.model.MileAge;

import java.util.ArrayList;

public class GetDriverMileAgeResponse{
    private final ArrayList<MileAge> mileAges;

    public GetDriverMileAgeResponse(ArrayList<MileAge> mileAges) {
        this.mileAges = mileAges;
    }

    public ArrayList<MileAge> getMileAges() {
        return mileAges;
    }
}
