package com.talmetec.driver.model;

import java.io.Serializable;

/**
 * The person or restaurant to reach for an assignment; foreign_name is the name in the second
 * language and may be null.
 */
public class Contact implements Serializable {
    /**
     * Only String fields, so the whole contact can be put in a Bundle or Intent extra.
     */
    private String name;
    private String foreign_name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getForeign_name() {
        return foreign_name;
    }

    public String getPhone() {
        return phone;
    }
}
