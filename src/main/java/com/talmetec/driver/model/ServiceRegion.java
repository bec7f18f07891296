package com.talmetec.driver.model;

import com.google.gson.annotations.SerializedName;

/**
 * A service region the agent can work in; the formalized name is the one shown in lists.
 */
public class ServiceRegion {
    /**
     * A primitive, so a missing id reads as 0, not null.
     */
    private int id;
    @SerializedName("formalized_name")
    private String formalizedName;

    public int getId() {
        return id;
    }

    public String getFormalizedName() {
        return formalizedName;
    }
}
