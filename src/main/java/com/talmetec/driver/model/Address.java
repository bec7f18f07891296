/*
 * Serializable postal address with an optional map position; the boxed latitude and longitude may
 * be null.
 */
package com.talmetec.driver.model;

import java.io.Serializable;

public class Address implements Serializable {
    public String id;

    public String street;
    public String city;
    public String state;
    public String zip_code;

    public Float latitude;
    public Float longitude;
}
