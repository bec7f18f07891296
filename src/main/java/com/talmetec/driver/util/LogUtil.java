package com.talmetec.driver.util;

import android.util.Log;

/**
 * Writes failed API calls to the log.
 */
public class LogUtil {
    private static final String TAG = "ServiceFault";

    public static void logServiceFault(String url, String body) {
        // Logged at error level; a null url or body prints as "null".
        Log.e(TAG, url + " -> " + body);
    }
}
