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
     * The fields are read in order, and the first missing or mistyped key stops the rest. Example:
     * with no "code" key, id and name stay set while code, amount and expiration stay null.
     */
    public PromoCode(final JSONObject json) {
        try {
            id = json.getInt("id");
            name = json.getString("name");
            code = json.getString("code");
            amount = json.getString("amount");
            expiration = json.getString("expiration");
        } catch (Throwable t) {
            // missing fields keep their defaults
        }
    }
}
