/*
 * Holds a list of service regions behind a getter and setter; the field stays null until something
 * assigns it.
 */
package com.talmetec.driver.api.response;

import com.talmetec.driver.model.ServiceRegion;

import java.util.ArrayList;

public class GetServiceRegionsResponse {

    private ArrayList<ServiceRegion> service_regions;

    public ArrayList<ServiceRegion> getService_regions() {
        return service_regions;
    }

    public void setService_regions(ArrayList<ServiceRegion> service_regions) {
        this.service_regions = service_regions;
    }
}
