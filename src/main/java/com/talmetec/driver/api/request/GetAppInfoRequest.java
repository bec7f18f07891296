/*
 * GET request for app info that parses the body with org.json and wraps it in AppInfo, so a
 * malformed reply still succeeds with an empty object.
 */
package com.talmetec.driver.api.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.model.AppInfo;

import org.json.JSONObject;

public class GetAppInfoRequest extends ApiRequest<AppInfo> {

    public GetAppInfoRequest(Response.Listener<AppInfo> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getAppInfoUrl(), AppInfo.class, listener, errorListener);
    }

    @Override
    protected Response<AppInfo> getResponse(NetworkResponse response) {
        try {
            // Null when the response carries no data.
            String json = getStringResponse(response);
            AppInfo appInfo;
            // The catch below takes every Throwable, including any from a missing body, so only
            // the body read and the cache-header parsing can reach the outer error path.
            try {
                JSONObject jsonObject = new JSONObject(json);
                appInfo = new AppInfo(jsonObject);
            } catch (Throwable t) {
                // Unparseable body falls back to an empty AppInfo
                appInfo = new AppInfo();
            }
            return Response.success(appInfo, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
