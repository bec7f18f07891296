/*
 * Issues a GET to the agents info URL and decodes the reply with the app's resource converter for
 * User rather than with the parent's parsing.
 */
package com.talmetec.driver.api.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.model.User;
import com.talmetec.driver.util.AppUtil;

public class GetUserInfoRequest extends ApiRequest<User> {

    public GetUserInfoRequest(Response.Listener<User> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getAgentsInfoUrl(), User.class, listener, errorListener);
    }

    /**
     * Reads the body as text, passes its bytes to the User converter and unwraps the single
     * document it holds. Any failure, including a body that does not match the expected document,
     * becomes a VolleyError instead of a success.
     */
    @Override
    protected Response<User> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);
            User user = AppUtil.getResourceConverter(User.class).readDocument(json.getBytes(), User.class).get();
            return Response.success(user, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
