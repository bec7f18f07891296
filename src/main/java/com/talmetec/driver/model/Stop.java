/*
 * Serializable stop record with its route id, its position in the sequence, an address, delivery
 * time strings, an image URL and a description.
 */
package com.talmetec.driver.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Stop implements Serializable {

    public String id;
    public String name;
    public String image_url;
    public String route_id;
    public Integer sequence;
    public Address address;
    public ArrayList<String> delivery_times;
    public String description;

}
