/*
 * Base for the app's JSON API requests. It passes construction on to GsonRequest and adds to each
 * outgoing request a client id, the app version and, when a session exists, an Authorization
 * header. The headers are rebuilt on each getHeaders call, so a token refreshed between attempts
 * is used on the next send.
 */
package com.talmetec.driver.api.request;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.util.StringUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ApiRequest<T> extends GsonRequest<T> {
    /**
     * Sent unchanged as the client-id header on every request.
     */
    public static final String TALMETEC_CLIENT_ID = "YOUR_TALMETEC_CLIENT_ID";
    public static final String HEADER_TALMETEC_CLIENT_VERSION = "talmetec-client-version";

    public ApiRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
    }

    public ApiRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener, Gson gson) {
        super(method, url, clazz, listener, errorListener, gson);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // May be null; string concatenation then writes the text null inside the User-Agent
        // parentheses.
        String userAgent = System.getProperty("http.agent");
        // A map from the parent is reused when present, so its entries are kept; only a null
        // result is replaced.
        Map<String, String> params = super.getHeaders();
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("client-id", TALMETEC_CLIENT_ID);

        TalmetecApplication app = TalmetecApplication.getInstance();
        String pckName = app.getPackageName();
        try {
            // If the package lookup fails, only the User-Agent and version headers are skipped;
            // client-id and Authorization are still set.
            PackageInfo pInfo = app.getPackageManager().getPackageInfo(pckName, 0);
            String version = pInfo.versionName;
            // Example: versionName 2.5.1 gives Talmetec/2.5.1(<http.agent value>), with no space
            // before the parenthesis.
            params.put("User-Agent", "Talmetec/" + version + "(" + userAgent + ")");
            int versionNumberAsInteger = StringUtil.getClientVersionNumberAsInteger(version);
            // The version header is left out whenever the helper returns zero or less.
            if (versionNumberAsInteger > 0) {
                params.put(HEADER_TALMETEC_CLIENT_VERSION, String.valueOf(versionNumberAsInteger));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The token and its type must both be non-null; the header is then the type, one space and
        // the token, e.g. Bearer abc.
        if (TalmetecApplication.getInstance().getAppComponent().getUserRepository().getToken() != null &&
                TalmetecApplication.getInstance().getAppComponent().getUserRepository().getTokenType() != null) {
            params.put("Authorization", TalmetecApplication.getInstance().getAppComponent().getUserRepository().getTokenType()
                    + " " + TalmetecApplication.getInstance().getAppComponent().getUserRepository().getToken());
        }
        return params;
    }

    @Override
    public String getBodyContentType() {
        // Declares every body from these requests as UTF-8 JSON, matching the JSON bodies the
        // subclasses build.
        return "application/json; charset=utf-8";
    }
}
