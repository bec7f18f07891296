package com.talmetec.driver.util

import android.location.Location
import android.util.Log
import com.talmetec.driver.app.TalmetecApplication

/**
 * Hands the driver's state to the notification service. No such service is set up for the app, so
 * each step is written to the log and nothing is sent out.
 */
object DriverNotificationManager {
    private const val TAG = "DriverNotifications"

    fun applicationLaunchSetup() {
        Log.i(TAG, "set up for ${TalmetecApplication.getInstance().packageName}")
    }

    /**
     * Sent only while remote config turns location tracking on.
     */
    fun sendLastKnownLocation(location: Location) {
        val appInfo = TalmetecApplication.getInstance().appComponent.settingsRepository.appInfo
        // Comparing with true treats a null appInfo as tracking off, so nothing is logged.
        if (appInfo?.shouldEnableLocationTrackingInBraze() != true) return
        Log.i(TAG, "last known location ${location.latitude}, ${location.longitude}")
    }
}
