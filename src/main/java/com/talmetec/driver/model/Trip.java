/*
 * Holds a trip's job_status string, exposed through a read-only getter.
 */
package com.talmetec.driver.model;

public class Trip {
//    job_status -> "picked_up"

    private String job_status;

    public String getJob_status() {
        return job_status;
    }
}
