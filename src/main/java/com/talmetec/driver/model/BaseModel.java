package com.talmetec.driver.model;

import com.github.jasminb.jsonapi.annotations.Id;

import java.io.Serializable;

/**
 * Base for JSON:API resources; identity comes from the id field.
 */
public class BaseModel implements Serializable {
    @Id
    public String id;

    /**
     * hashCode is not overridden here, so hash-based collections can hold separate copies of equal
     * objects.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        BaseModel baseModel = (BaseModel) obj;
        // Two objects without an id are never equal unless they are the same instance.
        return id != null && baseModel.id != null && baseModel.id.equals(id);
    }

    /**
     * Returns -1 for a null or non-numeric id.
     */
    public int getIntegerId() {
        try {
           return Integer.parseInt(id);
        } catch (Exception e) {
            return -1;
        }
    }
}
