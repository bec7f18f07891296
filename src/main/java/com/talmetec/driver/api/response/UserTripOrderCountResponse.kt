/*
 * Holds the trip and order counts read from the trip_count and order_count keys.
 */
package com.talmetec.driver.api.response

import com.google.gson.annotations.SerializedName

data class UserTripOrderCountResponse(
    @SerializedName("trip_count") val tripCount: Int,
    @SerializedName("order_count") val orderCount: Int
) {

    object CONSTANT {
        /**
         * The getter builds a new zero-count instance on each access.
         */
        val zeroCountResponse: UserTripOrderCountResponse
            get() = UserTripOrderCountResponse(0, 0)
    }
}
