package com.talmetec.driver.model;

/**
 * OAuth token response of login and refresh; field names match the JSON keys.
 */
public class AuthInfo {
    /**
     * Each stays null when the response lacks its key; callers must check before use.
     */
    private String access_token;
    private String token_type;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
