/*
 * Serializable holder for a restaurant's id, name and chinese_name text.
 */
package com.talmetec.driver.model;

import java.io.Serializable;

public class Restaurant implements Serializable {

    public String id;
    public String name;
    public String chinese_name;


}
