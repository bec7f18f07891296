package com.talmetec.driver.util;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talmetec.driver.R;
import com.talmetec.driver.api.response.APIError;
import com.talmetec.driver.app.TalmetecApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns failed requests into messages for the user.
 */
public class APIErrorUtils {
    /**
     * The group captures the quoted text after error_description=, up to the next quote.
     */
    private static final Pattern OAUTH_ERROR_DESCRIPTION = Pattern.compile("error_description=\"([^\"]*)\"");

    /**
     * The server's message from the body when there is one, else the error's own message (for a
     * network failure it names the cause, such as UnknownHostException), else the generic server
     * error. A null error gives null.
     */
    public static String getMessageForVolleyError(VolleyError error) {
        if (error == null) {
            return null;
        }
        String message = new APIError(error.networkResponse).getUiMessage();
        // TextUtils.isEmpty treats null and "" alike, so each fallback runs whenever the step
        // before gave nothing.
        if (TextUtils.isEmpty(message)) {
            message = error.getMessage();
        }
        if (TextUtils.isEmpty(message)) {
            message = TalmetecApplication.getInstance().getString(R.string.server_error);
        }
        return message;
    }

    /**
     * Extracts the description from an OAuth error in its header form, for example
     * error="invalid_grant", error_description="Wrong password" gives "Wrong password"; any other
     * text gives null.
     */
    public static String oauthErrorDescription(String description) {
        if (description == null) {
            return null;
        }
        Matcher matcher = OAUTH_ERROR_DESCRIPTION.matcher(description);
        // find() searches anywhere in the text and returns only the first match.
        return matcher.find() ? matcher.group(1) : null;
    }
}
