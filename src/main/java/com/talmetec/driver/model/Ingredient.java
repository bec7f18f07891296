/*
 * Serializable ingredient with a sort order, a name and an image reference.
 */
package com.talmetec.driver.model;

import java.io.Serializable;

public class Ingredient implements Serializable {
    public int order;
    public String name;
    public String image;
}
