package com.talmetec.driver.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Holds promo code fields read from a raw JSON object.
 */
public class PromoCode implements Serializable {
    public int id;
    public String code;
    public String name;
    public String amount;
    public String expiration;

    /**
     * Each field is read on its own, so a missing or mistyped key leaves only that field at its
     * default. Example: with no "code" key, code stays null while the other fields are set.
     */
    public PromoCode(final JSONObject json) {
        try {
            id = json.optInt("id");
            name = json.optString("name", null);
            code = json.optString("code", null);
            amount = json.optString("amount", null);
            expiration = json.optString("expiration", null);
        } catch (Throwable t) {
            // missing fields keep their defaults
        }
    }
}
