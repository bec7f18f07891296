package com.talmetec.driver.util;

import com.google.gson.Gson;

/**
 * The Gson shared by the plain JSON requests, and string flags from remote config.
 */
public class GsonUtil {
    /**
     * Gson instances are thread-safe, so one shared instance serves every request.
     */
    private static final Gson DEFAULT_GSON = new Gson();

    public static Gson getDefaultGson() {
        return DEFAULT_GSON;
    }

    /**
     * "true" in any case or "1" is true; anything else, null included, is false.
     */
    public static boolean getBooleanFromString(String value) {
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }
}
