package com.talmetec.driver.util

import android.util.Log
import com.talmetec.driver.model.DeclineReason

/**
 * Records the app's analytics events. No analytics service is set up for the app, so each event
 * is written to the log with its parameters and nothing is sent out.
 */
object AnalyticsManager {
    private const val TAG = "Analytics"

    fun initializeAnalytics() {
        Log.i(TAG, "analytics started")
    }

    fun pageViewed(pageName: String, params: Map<String, Any?>? = null) {
        trackEvent("page viewed: $pageName", params)
    }

    fun buttonPress(buttonName: String, params: Map<String, Any?>? = null) {
        trackEvent("button pressed: $buttonName", params)
    }

    fun trackEvent(eventName: String, params: Map<String, Any?>? = null) {
        // Parameters print through the map's toString, e.g. "web error {message=Not found,
        // code=404, ...}"; an empty map logs the name alone.
        Log.i(TAG, if (params.isNullOrEmpty()) eventName else "$eventName $params")
    }

    fun trackOrderDeclinedEvent(orderRef: String?, reason: DeclineReason) {
        // A null orderRef stays in the map and shows as order_number=null.
        trackEvent("declines order", mapOf("order_number" to orderRef, "reason_code" to reason.code))
    }

    fun trackWebError(message: String, code: Int, url: String, method: String) {
        trackEvent("web error", mapOf("message" to message, "code" to code, "url" to url, "method" to method))
    }
}
