/*
 * Carries the status code, message and raw error array shared by server replies; validate has an
 * empty body, so it never throws.
 */
package com.talmetec.driver.api.response;

import com.google.gson.JsonArray;

public class BaseResponse {

    private int status;

    private String message;

    private JsonArray errors;

    public JsonArray getErrors() {
        return errors;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
    
    public void validate() throws Exception {

    }
}
