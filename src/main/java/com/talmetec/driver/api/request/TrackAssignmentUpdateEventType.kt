/*
 * Distinguishes pickup from drop-off events in assignment tracking updates.
 */
package com.talmetec.driver.api.request

enum class TrackAssignmentUpdateEventType {
    PICKUP, DROP_OFF
}
