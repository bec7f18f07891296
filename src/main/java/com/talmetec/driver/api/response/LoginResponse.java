/*
 * Adds a token and its type, both public, to the common response fields.
 */
package com.talmetec.driver.api.response;

public class LoginResponse extends BaseResponse{

    public String mToken;

    public String mType;

    public LoginResponse(String token, String type) {
        this.mToken = token;
        this.mType = type;
    }
}
