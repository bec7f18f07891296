/*
 * Receives button taps from the confirmed-orders adapter: navigate and call get the group's first
 * assignment, confirm and report get that row's assignment.
 */
package com.talmetec.driver.fragment.dtd

import com.talmetec.driver.model.RestaurantAssignment

interface ConfirmedOrdersAdapterListener {
    fun onClickNavigate(restaurantAssignment: RestaurantAssignment)

    fun onClickCall(restaurantAssignment: RestaurantAssignment)

    fun onClickConfirmPickup(restaurantAssignment: RestaurantAssignment)

    fun onClickReportIssue(restaurantAssignment: RestaurantAssignment)
}
