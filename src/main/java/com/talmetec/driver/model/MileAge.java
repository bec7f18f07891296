/*
 * JSON:API model of the "driver_mileage" resource: a user id, a local driving date kept as text,
 * and the miles driven, each with a plain getter and setter. Equality comes from BaseModel, by id.
 */
package com.talmetec.driver.model;

import com.github.jasminb.jsonapi.annotations.Type;

@Type("driver_mileage")
public class MileAge extends BaseModel {
    private String user_id;
    private String driving_date_local;
    /**
     * Primitive float, so a missing value reads as 0 miles.
     */
    private float distance_driven_miles;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDriving_date_local() {
        return driving_date_local;
    }

    public void setDriving_date_local(String driving_date_local) {
        this.driving_date_local = driving_date_local;
    }

    public float getDistance_driven_miles() {
        return distance_driven_miles;
    }

    public void setDistance_driven_miles(float distance_driven_miles) {
        this.distance_driven_miles = distance_driven_miles;
    }
}
