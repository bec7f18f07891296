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
     * hashCode follows the id as equals does, so hash-based collections hold one copy of equal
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

    @Override
    public int hashCode() {
        // Without an id an object equals only itself, so it keeps the identity hash.
        return id != null ? id.hashCode() : super.hashCode();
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
