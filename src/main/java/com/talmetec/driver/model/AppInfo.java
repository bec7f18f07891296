/*
 * Holds app settings read from a JSON config object, each with a fallback, and exposes them only
 * through getters. The no-arg constructor supplies the same numeric and string defaults for use
 * when no config is at hand. Boolean flags arrive as strings and go through
 * GsonUtil.getBooleanFromString. The list of region ids arrives as JSON text inside a string and
 * is parsed with Gson.
 */
package com.talmetec.driver.model;

import com.talmetec.driver.util.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class AppInfo {
    private final String appVersion;
    private final double routeArrivalDistance;
    private final double onDemandArrivalDistance;
    private final boolean shouldHideClockInOut;
    private final int acceptCountDownTimeSecond;
    private final String timeOutRejectReasonCode;
    private String newestVersion;
    private boolean isShouldEnablePusher;
    private boolean isShouldIgnorePusherErrors;
    private boolean shouldEnableLocationTrackingInBraze;

    /**
     * Left non-final because the catch block assigns a fallback, and it may still hold null;
     * getTimeOutRejectReasonRegions covers that case.
     */
    private List<Integer> timeOutRejectReasonRegions;

    /**
     * Leaves newestVersion null and all three flags false, whereas the JSON constructor falls back
     * to "0.0" for newestVersion.
     */
    public AppInfo() {
        this.appVersion = "0.0";
        this.routeArrivalDistance = 100d;
        this.onDemandArrivalDistance = 120d;
        this.shouldHideClockInOut = false;
        this.acceptCountDownTimeSecond = 120;
        this.timeOutRejectReasonCode = "driver.time_out";
        this.timeOutRejectReasonRegions = new ArrayList<>();
    }

    public AppInfo(JSONObject config) {
        appVersion = config.optString("driver_android_version", "0.0");
        routeArrivalDistance = config.optDouble("route_arrival_distance", 100d);
        onDemandArrivalDistance = config.optDouble("on_demand_arrival_distance", 120d);
        // optString without a fallback gives an empty string for a missing key, so
        // getBooleanFromString decides what an absent flag means.
        shouldHideClockInOut = GsonUtil.getBooleanFromString(config.optString("should_hide_clock_in_out_error_2.2.1"));
        newestVersion = config.optString("driver_android_newest_version", "0.0");
        isShouldEnablePusher = GsonUtil.getBooleanFromString(config.optString("should_enable_pusher_for_driver_location"));
        isShouldIgnorePusherErrors = GsonUtil.getBooleanFromString(config.optString("should_ignore_pusher_errors"));
        shouldEnableLocationTrackingInBraze = GsonUtil.getBooleanFromString(config.optString("should_enable_location_tracking_in_braze"));
        // optInt returns 120 when the key is absent or its value can't be read as a number.
        acceptCountDownTimeSecond = config.optInt("agent_accept_order_timeout_duration_in_sec", 120);
        timeOutRejectReasonCode = config.optString("time_out_reject_reason_code", "driver.time_out");
        // The value is itself JSON text: "[3,7]" becomes a list holding 3 and 7.
        String timeOutRejectReasonRegionsString = config.optString("driver_auto_reject_order_region_ids", "");
        try {
            Gson gson = new Gson();
            // Empty text, which is the default, makes Gson return null rather than throw;
            // malformed text throws and lands in the catch, giving an empty list.
            timeOutRejectReasonRegions = gson.fromJson(timeOutRejectReasonRegionsString, new TypeToken<List<Integer>>(){}.getType());
        } catch (Exception e) {
            timeOutRejectReasonRegions = new ArrayList<>();
        }
    }

    public String getAppVersion() {
        return appVersion;
    }

    public double getRouteArrivalDistance() {
        return routeArrivalDistance;
    }

    public double getOnDemandArrivalDistance() {
        return onDemandArrivalDistance;
    }

    public boolean isShouldHideClockInOut() {
        return shouldHideClockInOut;
    }

    public String getNewestVersion() {
        return newestVersion;
    }

    public boolean isShouldEnablePusher() {
        return isShouldEnablePusher;
    }

    public boolean isShouldIgnorePusherErrors() {
        return isShouldIgnorePusherErrors;
    }

    public boolean shouldEnableLocationTrackingInBraze() {
        return shouldEnableLocationTrackingInBraze;
    }

    public int getAcceptCountDownTimeSecond() {
        return acceptCountDownTimeSecond;
    }

    public String getTimeOutRejectReasonCode() {
        return timeOutRejectReasonCode;
    }

    public List<Integer> getTimeOutRejectReasonRegions() {
        // A null list becomes an immutable empty list, so callers can iterate without a check but
        // must not add to the result.
        return timeOutRejectReasonRegions == null ? Collections.emptyList() : timeOutRejectReasonRegions;
    }
}
