/*
 * Registers a new user by posting the five form values as JSON to the sign-up URL. The reply is
 * decoded with a fresh Gson into a User and wrapped in a SignUpResponse. Parsing happens here, not
 * through the resource converter that other requests use.
 */
package com.talmetec.driver.api.request;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.api.response.SignUpResponse;
import com.talmetec.driver.model.User;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SignUpRequest extends ApiRequest<SignUpResponse> {

    private final String email;
    private final String first_name;
    private final String last_name;
    private final String phone;
    private final String password;

    /**
     * The firstname and lastname parameters are stored under snake_case field names that match the
     * JSON keys written in getBody.
     */
    public SignUpRequest(String email, String firstname, String lastname, String phone, String password, Response.Listener<SignUpResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, UrlBuilder.signUpUrl(), SignUpResponse.class, listener, errorListener);
        this.email = email;
        this.first_name = firstname;
        this.last_name = lastname;
        this.phone = phone;
        this.password = password;
    }

    /**
     * Any exception while building the JSON is logged and gives a null body.
     */
    @Override
    public byte[] getBody() {
        try {
            JSONObject object = new JSONObject();
            object.put("email", this.email);
            object.put("first_name", this.first_name);
            object.put("last_name", this.last_name);
            // The phone value goes out under the key phone_number, not phone.
            object.put("phone_number", this.phone);
            object.put("password", this.password);

            return object.toString().getBytes();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected Response<SignUpResponse> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);
            // An empty body yields a SignUpResponse around a blank User, so a successful reply
            // without content still reaches the success listener.
            if (json != null && json.isEmpty()) {
                return Response.success(new SignUpResponse(new User()), HttpHeaderParser.parseCacheHeaders(response));
            } else {
                User user = new Gson().fromJson(json, User.class);
                return Response.success(new SignUpResponse(user), HttpHeaderParser.parseCacheHeaders(response));
            }

        } catch (Exception e) {
            // Failures are logged at info level before being passed to the error listener as a
            // VolleyError.
            Log.i("error: ", e.toString());
            return Response.error(new VolleyError(e));
        }
    }
}
