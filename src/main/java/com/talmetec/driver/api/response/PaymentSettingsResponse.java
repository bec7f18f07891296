package com.talmetec.driver.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Where the agent sets up payouts: the sign-up link until a payout account exists, then the login
 * link to manage it.
 */
public class PaymentSettingsResponse {
    /**
     * Gson fills these fields by their JSON names. A field missing from the payload stays null.
     */
    @SerializedName("signup_url")
    private String signupUrl;
    @SerializedName("login_url")
    private String loginUrl;

    public String getSignupUrl() {
        return signupUrl;
    }

    public String getLoginUrl() {
        return loginUrl;
    }
}
