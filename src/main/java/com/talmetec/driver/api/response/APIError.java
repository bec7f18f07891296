/*
 * Turns a failed network response into a display message plus a map of per-field error lists. The
 * constructor parses the body as JSON and takes the first error payload it finds, checking keys in
 * a fixed order. A plain string payload becomes the message directly; any other payload sends the
 * whole body through a recursive walk that fills the field map and picks a message. getUiMessage
 * then filters that message through one regular expression shared by every instance.
 */
package com.talmetec.driver.api.response;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.talmetec.driver.util.APIErrorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APIError {
    public static final String TAG_ERRORS = "errors";
    public static final String TAG_ERROR_CODE = "code";
    public static final String TAG_ERROR_DETAIL = "detail";
    public static final String TAG_TITLE = "title";
    public static final String TAG_MESSAGE = "message";
    private static final String TAG_NOTICES = "notices";
    private static final String TAG_STATUS = "status";
    private static final String TAG_RESPONSE_ERRORS = "response_errors";

    public static final String TAG_ERROR = "error";
    public static final String TAG_ERROR_RECORD_TYPE = "record_type";
    public static final String RECORD_TYPE_USER = "User";

    public static final String AUTH_NOT_FOUND_001 = "AUTH_NOT_FOUND_001";

    private static final String TAG_ERROR_DESCRIPTION = "error_description";
    public static final String AUTH_USER_10 = "AUTH_USER_10";

    private int status;
    public String uiMessage;
    /**
     * Static, so it is shared by all instances; when it is non-empty, getUiMessage hides any
     * message in which it finds a match.
     */
    public static String pattern = "";

    private String uiErrorTitle;

    /**
     * Did we get error field or only error description?
     */
    public boolean isOnlyError;

    /**
     * This model holds all the error fields from server that are displayed in the UI.
     */
    private final HashMap<String, List<String>> uiErrorFields = new HashMap<>();

    /**
     * A null response or null body leaves status at zero and every message null. Keys are tried in
     * the order errors, error, notices, response_errors, message, and the first one present wins.
     * Under error, a present error_description replaces the error value.
     */
    public APIError(NetworkResponse networkResponse) {
        if (networkResponse != null && networkResponse.data != null) {
            this.status = networkResponse.statusCode;
            String responseData = new String(networkResponse.data);
            try {
                JSONObject errorJSONObject = new JSONObject(responseData);
                Object errorObject = null;
                
                if (errorJSONObject.has(TAG_ERRORS)) {
                    errorObject = errorJSONObject.get(TAG_ERRORS);
                }

                if (errorObject == null && errorJSONObject.has(TAG_ERROR)) {
                    errorObject = errorJSONObject.get(TAG_ERROR);

                    // For this code the description is passed through
                    // APIErrorUtils.oauthErrorDescription; an empty description is kept as the
                    // message itself.
                    if (AUTH_USER_10.equals(errorObject)) {
                        String errorDescription = errorJSONObject.optString(TAG_ERROR_DESCRIPTION);

                        if (!TextUtils.isEmpty(errorDescription)) {
                            errorObject = APIErrorUtils.oauthErrorDescription(errorDescription);
                        } else {
                            errorObject = errorDescription;
                        }
                    } else if (errorJSONObject.has(TAG_ERROR_DESCRIPTION)) {
                        errorObject = errorJSONObject.get(TAG_ERROR_DESCRIPTION);
                    }
                }

                if (errorObject == null && errorJSONObject.has(TAG_NOTICES)) {
                    errorObject = errorJSONObject.get(TAG_NOTICES);
                }

                if (errorObject == null && errorJSONObject.has(TAG_RESPONSE_ERRORS)) {
                    errorObject = errorJSONObject.get(TAG_RESPONSE_ERRORS);
                }

                if (errorObject == null) {
                    if (errorJSONObject.has(TAG_MESSAGE)) {
                        Object messageObject = errorJSONObject.get(TAG_MESSAGE);

                        if (messageObject instanceof String) {
                            this.uiMessage = (String) messageObject;
                            this.isOnlyError = true;
                        }
                    }
                } else if (errorObject instanceof String) {
                    // A string payload fills only the message, never the field map. For example,
                    // {"error":"x","error_description":"Bad login"} gives uiMessage "Bad login".
                    this.uiMessage = (String) errorObject;
                    this.isOnlyError = true;
                } else {
                    // The walk covers the whole body, not just the payload that was found, so
                    // string values under other top-level keys also land in the map and can become
                    // the message.
                    writeErrors(errorJSONObject);
                }
            } catch (Exception exception) {
                // Parse and cast failures are only logged; any field set before the failure keeps
                // its value.
                exception.printStackTrace();
            }
        }
    }

    /**
     * String values are recorded under their key and overwrite uiMessage, so the last one in key
     * iteration order wins. Strings inside arrays are recorded too, but they set uiMessage only
     * while it is null or empty. Nested objects are walked with their own keys, unprefixed. For
     * {"errors":{"email":["is taken","is invalid"]}} this gives email -> [is taken, is invalid]
     * and uiMessage "is taken".
     */
    private void writeErrors(JSONObject errorObject) throws JSONException {
        Iterator<String> keys = errorObject.keys();

        while (keys.hasNext()) {
            String fieldName = keys.next();

            if (errorObject.get(fieldName) instanceof String) {
                String fieldValue = (String) errorObject.get(fieldName);
                writeUIErrorField(fieldName, fieldValue);

                this.uiMessage = fieldValue;
            } else if (errorObject.get(fieldName) instanceof JSONArray) {
                JSONArray errorArray = (JSONArray) errorObject.get(fieldName);

                for (int index = 0; index < errorArray.length(); index++) {
                    Object object = errorArray.get(index);
                    if (object instanceof String) {
                        String errorDetail = (String) errorArray.get(index);

                        if (this.uiMessage == null || this.uiMessage.isEmpty()) {
                            this.uiMessage = errorDetail;
                        }

                        writeUIErrorField(fieldName, errorDetail);
                    } else if (object instanceof JSONObject) {
                        writeErrors((JSONObject) object);
                    }
                }
            } else if (errorObject.get(fieldName) instanceof JSONObject) {
                writeErrors((JSONObject) errorObject.get(fieldName));
            }
        }
    }

    public int getStatus() {
        return status;
    }

    public String getPattern() {
        return pattern;
    }

    /**
     * Falls back to uiErrorTitle when no message was found. Otherwise the shared pattern is
     * compiled on each call: with pattern "timeout", the message "Request timeout" yields null.
     */
    public String getUiMessage() {
        if (uiMessage == null) {
            return uiErrorTitle;
        }

        Pattern p = Pattern.compile(getPattern());
        if (getPattern().equals("") || !p.matcher(uiMessage).find()) {
            return uiMessage;
        } else {
            return null;
        }
    }

    /**
     * Returns the live map, so changes made by a caller show up in this error.
     */
    public HashMap<String, List<String>> getUiErrorFields() {
        return uiErrorFields;
    }

    /**
     * Appends values in arrival order and keeps duplicates; the first value for a key creates its
     * list.
     */
    private void writeUIErrorField(String key, String value) {
        List<String> errorDetails = uiErrorFields.get(key);
        if (errorDetails == null) {
            errorDetails = new ArrayList<>();
            uiErrorFields.put(key, errorDetails);
        }

        errorDetails.add(value);
        uiErrorFields.put(key, errorDetails);
    }
}
