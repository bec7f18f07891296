/*
 * Callbacks the unconfirmed-order rows send for decline taps, view-route taps and expired accept
 * countdowns.
 */
package com.talmetec.driver.fragment.dtd

import com.talmetec.driver.model.DeliveryAssignment

interface UnconfirmedOrdersAdapterListener {
  fun onClickDecline(assignment: DeliveryAssignment)
  fun onClickViewRoute(assignment: DeliveryAssignment)
  fun onDeclineOrderOutOfCountTimeFinished(assignment: DeliveryAssignment)
}
