/*
 * Builds the full URL strings that network calls use, one static method per endpoint, by appending
 * a path and any query values to one of two base URLs. Most endpoints sit under the API base; the
 * password reset, options, verification and update paths sit under the auth base. Methods hold no
 * state and do no network work; they only return strings.
 */
package com.talmetec.driver.api;

import android.text.TextUtils;

import com.talmetec.driver.model.Assignment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

public class UrlBuilder {
    /**
     * Both bases come from JVM system properties with fixed defaults and are read once at class
     * load. Every path is appended with no separator, so an override must end with a slash.
     */
    private static final String API_URL_BASE = System.getProperty("talmetec.api.url", "https://api.delivery-app.example/");
    private static final String AUTH_URL_BASE = System.getProperty("talmetec.auth.url", "https://auth.delivery-app.example/");



    /**
     * Dates go into the query as given, without encoding, so callers must pass URL-safe strings.
     */
    public static String getAgentsEarningReportUrl(String dateFrom, String dateTo) {
        return String.format("%ssona/api/agents/v2/agents/earning?date_from=%s&date_to=%s", API_URL_BASE, dateFrom, dateTo);
    }

    public static String getAgentsPayoutUrl(String dateFrom, String dateTo) {
        // Both dates are needed for a filtered request; if either is null or empty, both are left
        // out and the bare payouts path is returned.
        if (!TextUtils.isEmpty(dateFrom) && !TextUtils.isEmpty(dateTo)) {
            return String.format("%ssona/api/agents/payouts?date_from=%s&date_to=%s", API_URL_BASE, dateFrom, dateTo);
        } else {
            return String.format("%ssona/api/agents/payouts", API_URL_BASE);
        }
    }


    public static String getPasswordResetOptionsUrl(String user) {
        String encodeEmail = user;
        // The email is URL-encoded as UTF-8, so "a+b c" becomes "a%2Bb+c". If the encoding throws,
        // the raw value is used instead.
        try {
            encodeEmail = URLEncoder.encode(user, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return String.format("%sapi/v1/passwords/users/reset_options?email=%s", AUTH_URL_BASE, encodeEmail);
    }

    public static String getDeliveryAssignmentsUrl() {
        // delivery_style is fixed to "in-unit" for every call.
        return String.format(Locale.US, "%ssona/api/agents/agents/delivery_asgmts?delivery_style=%s", API_URL_BASE , "in-unit");
    }

    public static String getCompleteAssignmentUrl(Assignment assignment) {
        // The assignment's id field goes into the path as given; a null assignment throws
        // NullPointerException here.
        return String.format("%ssona/api/agents/v2/delivery_asgmts/%s/complete", API_URL_BASE, assignment.id);
    }

    /**
     * Builds a JSON-style array of quoted order numbers for the query: for A1 and B2 the value is
     * ["A1","B2"], and an empty list gives []. The values and brackets are not URL-encoded.
     */
    public static String getAssignmentOrderStatusUrl(String restaurantId, ArrayList<String> orderNumbers) {
        String orderNumberArrayStr = "[";
        for (String orderNumber : orderNumbers) {
            orderNumberArrayStr = String.format(Locale.US, "%s\"%s\",", orderNumberArrayStr, orderNumber);
        }
        // drop the trailing comma
        if (!orderNumbers.isEmpty()) {
            orderNumberArrayStr = orderNumberArrayStr.substring(0, orderNumberArrayStr.length() - 1);
        }
        orderNumberArrayStr += "]";
        return String.format(Locale.US, "%sapi/prep_status?restaurant_id=%s&order_numbers=%s", API_URL_BASE, restaurantId, orderNumberArrayStr);
    }

    public static String getTripUrl(String tripId) {
        return String.format("%ssona/api/agents/delivery_asgmts/requested_asgmts?trip_id=%s", API_URL_BASE, tripId);
    }

    public static String getUpdateScheduleBlockUrl(String scheduling_block_id) {
        return String.format("%ssona/api/agents/agent_scheduled_blocks?scheduling_block_id=%s", API_URL_BASE, scheduling_block_id);
    }
    /**
     * Mileage and daily-hours URLs take start_date and end_date as given, like the other
     * date-range builders.
     */
    public static String getMileageData(String start_date, String end_date) { return String.format("%sapi/v1/agents/mileage_data?start_date=%s&end_date=%s", API_URL_BASE, start_date, end_date) ;}
    public static String getDriverHours(String start_date, String end_date) { return String.format("%sapi/v1/agents/daily_engaged_hours?start_date=%s&end_date=%s", API_URL_BASE, start_date, end_date) ;}

    public static String getTripOrderHoursUrl(String dateFrom, String dateTo) {
        return String.format("%ssona/api/agents/agents/trip_and_order_count?date_from=%s&date_to=%s", API_URL_BASE, dateFrom, dateTo);
    }

    public static String getDeclineDeliveryAssignmentUrl(String assignmentId) {
        return String.format("%ssona/api/agents/v2/delivery_asgmts/%s/reject", API_URL_BASE, assignmentId);
    }

    public static String getAcceptOrdersUrl() {
        return String.format("%ssona/api/agents/v2/delivery_asgmts/accept", API_URL_BASE);
    }

    public static String getAgentsInfoUrl() {
        return String.format("%ssona/api/agents/agents", API_URL_BASE);
    }

    public static String getAppInfoUrl() {
        return String.format("%sapi/app_config", API_URL_BASE);
    }

    public static String getAssignmentUpdateEventUrl() {
        return String.format("%ssona/api/agents/delivery_asgmt_events", API_URL_BASE);
    }

    public static String getAvailableBalance() {
        return String.format("%ssona/api/agents/agents/eligible_payout_balance", API_URL_BASE);
    }

    public static String getContactAssignmentsUrl() {
        return String.format("%ssona/api/agents/delivery_asgmts/contact_diner", API_URL_BASE);
    }

    public static String getDeclineReasonsUrl() {
        return String.format("%ssona/api/agents/v2/reject_reasons", API_URL_BASE);
    }

    public static String getDriverQuarterlyHour() {
        return String.format("%sapi/v1/agents/quarterly_engaged_hours", API_URL_BASE) ;
    }

    public static String getIntercomCredentials() {
        return String.format("%sapi/user/intercom_credentials", API_URL_BASE);
    }

    public static String getLastPayoutUrl() {
        return String.format("%ssona/api/agents/payouts/last_payout", API_URL_BASE);
    }

    /**
     * The token endpoint sits under the API base, not the auth base.
     */
    public static String getLoginUrl() {
        return String.format("%soauth/token", API_URL_BASE);
    }

    public static String getPaymentSettingsUrl() {
        return String.format("%ssona/api/agents/agents/stripe_settings", API_URL_BASE);
    }

    public static String getPusherAuthorizationUrl() {
        return String.format("%spusher/auth", API_URL_BASE);
    }

    public static String getScheduleBlocksUrl() {
        return String.format("%ssona/api/agents/scheduling_blocks", API_URL_BASE);
    }

    public static String getServiceRegionsUrl() {
        return String.format("%sapi/service_regions", API_URL_BASE);
    }

    public static String getTimeEntriesUrl() {
        return String.format("%ssona/api/agents/time_entries", API_URL_BASE);
    }

    /**
     * true selects the restaurant assignments path, false the delivery assignments path.
     */
    public static String getUpdateAssignmentsUrl(boolean isRestaurant) {
        return isRestaurant ?
                String.format("%ssona/api/agents/restaurant_asgmts", API_URL_BASE) :
                String.format("%ssona/api/agents/delivery_asgmts", API_URL_BASE);
    }

    public static String getUploadLocationUrl() {
        return String.format("%ssona/api/agents/locations", API_URL_BASE);
    }

    public static String getUserUrl() {
        return String.format("%sapi/user", API_URL_BASE);
    }

    /**
     * Returns the same string as getAgentsPayoutUrl called with empty dates.
     */
    public static String getInitiatePayoutUrl() {
        return String.format("%ssona/api/agents/payouts", API_URL_BASE);
    }

    /**
     * Reset uses the v2 path on the auth base, while options, verify and update use v1.
     */
    public static String makeResetPasswordRequestUrl() {
        return String.format("%sapi/v2/passwords/users/reset", AUTH_URL_BASE);
    }

    public static String signUpUrl() {
        return String.format("%sapi/user/sign-up", API_URL_BASE);
    }

    /**
     * Unlike the other paths, this one keeps a trailing slash.
     */
    public static String updatePasswordRequestUrl() {
        return String.format("%sapi/v1/passwords/users/", AUTH_URL_BASE);
    }

    public static String verifyResetPasswordRequestUrl() {
        return String.format("%sapi/v1/passwords/users/verify", AUTH_URL_BASE);
    }

}
