/*
 * Serializable meal category with a sort order, a name and a description.
 */
package com.talmetec.driver.model;

import java.io.Serializable;

public class Category implements Serializable {
    public int order;
    public String name;
    public String description;
}
