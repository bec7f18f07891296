/*
 * Serializable tag holding a name, an integer order and a color string.
 */
package com.talmetec.driver.model;

import java.io.Serializable;

public class Tag implements Serializable {
    public String name;
    public int order;
    public String color;
}
