/*
 * Serializable card record: id, last four digits, number, CVV, expiry and billing zip code.
 */
package com.talmetec.driver.model;

import java.io.Serializable;

public class CreditCard implements Serializable {
    public String id;

    public String last_four;

    public String number;
    public String cvv;

    public String exp;
    public String zip_code;
}
