package com.talmetec.driver.interfaces

import com.talmetec.driver.util.AnalyticsManager
import io.intercom.android.sdk.Intercom

interface HandleNeedHelp {

    // Logs the tap and opens the Intercom messenger
    fun handleNeedHelpButtonPressed() {
        // Event name uses the English title so reports match across locales.
        AnalyticsManager.buttonPress("Need Help on $nonLocalizedPageTitle")
        Intercom.client().displayMessenger()
    }

    /**
     * English page title as reference for analytics reporting
     * */
    val nonLocalizedPageTitle: String
}
