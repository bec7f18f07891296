/*
 * Logs in by posting a JSON password-grant payload of email, password and client id to the login
 * URL. The parent request type parses the reply as AuthInfo.
 */
package com.talmetec.driver.api.request;

import com.android.volley.Response;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.model.AuthInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest extends ApiRequest<AuthInfo> {

    private final String email;
    private final String password;

    public LoginRequest(String email, String password, Response.Listener<AuthInfo> listener, Response.ErrorListener errorListener) {
        super(Method.POST, UrlBuilder.getLoginUrl(), AuthInfo.class, listener, errorListener);
        this.email = email;
        this.password = password;
    }

    /**
     * Builds the JSON body again on each call. A JSONException from put is only logged, so the
     * keys added before it are still sent. Null comes back only if turning the object into bytes
     * fails.
     */
    @Override
    public byte[] getBody() {
        try {
            JSONObject object = new JSONObject();
            try {
                object.put("email", email);
                object.put("password", password);
                object.put("grant_type", "password");
                object.put("client_id", "YOUR_CLIENT_ID");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object.toString().getBytes();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
