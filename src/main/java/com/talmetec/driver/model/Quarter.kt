/*
 * Enumerates four quarters, each resolving to a localized label from string resources via the
 * application instance.
 */
package com.talmetec.driver.model

import com.talmetec.driver.R
import com.talmetec.driver.app.TalmetecApplication

enum class Quarter {
    Q1, Q2, Q3, Q4;

    fun getDisplayDuration(): String {
        // The when is exhaustive, so a new constant won't compile until it gets a label.
        return when (this) {
            Q1 -> TalmetecApplication.getInstance().getString(R.string.first_quarter)
            Q2 -> TalmetecApplication.getInstance().getString(R.string.second_quarter)
            Q3 -> TalmetecApplication.getInstance().getString(R.string.third_quarter)
            Q4 -> TalmetecApplication.getInstance().getString(R.string.fourth_quarter)
        }
    }
}
