/*
 * Volley request base that handles listener delivery, error reporting and recovery through a token
 * refresh for the app's API calls. Subclasses parse the body in getResponse, which
 * parseNetworkResponse calls after checking for a server hint to refresh the token. On a 401,
 * deliverError refreshes the token and re-adds this same request to the shared queue with a marker
 * tag, so a second 401 is reported instead of looping. Failures reach handleErrorResponse, which
 * logs, tracks analytics and finally calls the error listener.
 */
package com.talmetec.driver.api.request;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.util.APIErrorUtils;
import com.talmetec.driver.util.LogUtil;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest<T> extends Request<T> {
    /**
     * Used for logging, for analytics and for the refresh-exemption check; package-private, so
     * code in this package can read it.
     */
    String url;
    /**
     * Milliseconds.
     */
    private static final int DEFAULT_TIMEOUT = 10000;
    private static final String RETRY_AFTER_REFRESH_TOKEN = "retry_after_refresh_token";
    private final Response.Listener<T> listener;
    private final Response.ErrorListener errorListener;

    public BaseRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
        // Volley's DefaultRetryPolicy with one retry and multiplier 1: the first attempt waits
        // 10000 ms and the retry 20000 ms.
        setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT, 1, 1f));
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new mutable map on each call, so callers can add entries without touching shared
        // state.
        return new HashMap<>();
    }

    @Override
    protected Map<String, String> getParams() {
        return new HashMap<>();
    }

    @Override
    protected void deliverResponse(T response) {
        // With a null listener, the parsed result is dropped without notice.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {

        // Without a network response (for example a timeout or no connection) there is no status
        // code, so no refresh is tried.
        if (error.networkResponse != null) {
            int statusCode = error.networkResponse.statusCode;
            UserRepository userRepository = TalmetecApplication.getInstance().getAppComponent().getUserRepository();
            // On 401, refresh the token once and re-queue this request tagged as a retry
            if (isNotRetryRequestAfterRefreshToken() && !TextUtils.isEmpty(userRepository.getRefreshToken()) && statusCode == 401 && !userRepository.isNoNeedToCallRefreshTokenApi(url)) {
                // The error listener is not called on this path; the caller hears only the outcome
                // of the re-queued attempt.
                userRepository.refreshToken().then(o -> {
                    RequestQueue queue = TalmetecApplication.getInstance().getAppComponent().getRequestQueue();
                    // The tag is the marker followed by the current Date text, which
                    // isNotRetryRequestAfterRefreshToken later detects.
                    queue.add(this).setTag(RETRY_AFTER_REFRESH_TOKEN + Calendar.getInstance().getTime());
                    return null;
                }).fail(error1 -> {
                    // Reports the original 401 rather than the refresh failure, then sends the
                    // user to the login screen.
                    handleErrorResponse(error);
                    TalmetecApplication.getInstance().getAppComponent().getRepository().getShowLoginScreen().call();
                    return null;
                });
            } else {
                handleErrorResponse(error);
            }
        } else {
            handleErrorResponse(error);
        }


    }

    /**
     * True when the tag is not a String, is empty or lacks the retry marker. A request tagged by
     * deliverError returns false, so it gets at most one refresh and retry.
     */
    private boolean isNotRetryRequestAfterRefreshToken() {
        return !(getTag() instanceof String) ||
                (TextUtils.isEmpty((String) getTag())
                        || !((String) getTag()).contains(RETRY_AFTER_REFRESH_TOKEN));
    }

    private void handleErrorResponse(VolleyError error) {
        // The body is null when there was no network response.
        LogUtil.logServiceFault(url, getStringResponse(error.networkResponse));
        String volleyError = APIErrorUtils.getMessageForVolleyError(error);
        if (volleyError == null) {
            volleyError = "";
        }
        // Host lookup failures are kept out of analytics but still reach the error listener.
        if (!volleyError.contains("UnknownHostException")) {
            // Zero stands for no HTTP response.
            int code = 0;
            if (error.networkResponse != null) {
                code = error.networkResponse.statusCode;
            }
            // Example: a url of path/items?page=2 is tracked as path/items, so query values do not
            // split the statistics.
            String finalUrl = getUrlWithoutParameters(url);
            String method = getMethodString();
            TalmetecApplication.getInstance().getAppComponent().getAnalyticsManager()
                    .trackWebError(volleyError, code, finalUrl, method);
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    /**
     * Maps Volley's method constant to its name for analytics; an unknown constant gives an empty
     * string.
     */
    private String getMethodString() {
        String method;
        switch (getMethod()) {
            case Method.GET:
                method = "GET";
                break;
            case Method.POST:
                method = "POST";
                break;
            case Method.PUT:
                method = "PUT";
                break;
            case Method.DELETE:
                method = "DELETE";
                break;
            case Method.HEAD:
                method = "HEAD";
                break;
            case Method.OPTIONS:
                method = "OPTIONS";
                break;
            case Method.TRACE:
                method = "TRACE";
                break;
            case Method.PATCH:
                method = "PATCH";
                break;
            case Method.DEPRECATED_GET_OR_POST:
                method = "DEPRECATED_GET_OR_POST";
                break;
            default:
                method = "";
        }
        return method;
    }

    private String getUrlWithoutParameters(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int index = url.indexOf("?");
        if (index == -1) {
            return url;
        }
        return url.substring(0, index);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // Only the presence of the header matters, not its value.
        if (response != null && response.headers != null && response.headers.get("talmetec-require-token-refresh") != null) {
            UserRepository userRepository = TalmetecApplication.getInstance().getAppComponent().getUserRepository();
            if (isNotRetryRequestAfterRefreshToken() && !TextUtils.isEmpty(userRepository.getRefreshToken()) && !userRepository.isNoNeedToCallRefreshTokenApi(url)) {
                // Started without waiting: this response is still parsed and delivered, and the
                // new token applies to later requests.
                userRepository.refreshToken();
            }

        }
        return getResponse(response);
    }

    protected abstract Response<T> getResponse(NetworkResponse response);

    /**
     * Decodes the body as UTF-8 for logging and for subclass parsers; returns null when there is
     * no response or no data.
     */
    protected String getStringResponse(NetworkResponse response) {
        if (response != null && response.data != null) {
            String string = new String(response.data, StandardCharsets.UTF_8);
            if (string.isEmpty())
                string = "{}";
            return string;

        }
        return null;
    }


}
