/*
 * Exchanges a refresh token for new AuthInfo by posting to the same login URL as LoginRequest,
 * with grant_type set to refresh_token.
 */
package com.talmetec.driver.api.request;

import com.android.volley.Response;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.model.AuthInfo;

import org.json.JSONObject;

public class RefreshTokenRequest extends ApiRequest<AuthInfo> {

    private final String refreshToken;

    public RefreshTokenRequest(String refreshToken, Response.Listener<AuthInfo> listener, Response.ErrorListener errorListener) {
        super(Method.POST, UrlBuilder.getLoginUrl(), AuthInfo.class, listener, errorListener);
        this.refreshToken = refreshToken;
    }

    /**
     * Unlike LoginRequest, a JSONException here reaches the single outer catch. That catch logs it
     * and returns null instead of a partly filled body.
     */
    @Override
    public byte[] getBody() {
        try {
            JSONObject object = new JSONObject();
            object.put("refresh_token", this.refreshToken);
            object.put("grant_type", "refresh_token");
            object.put("client_id", "YOUR_CLIENT_ID");
            return object.toString().getBytes();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
