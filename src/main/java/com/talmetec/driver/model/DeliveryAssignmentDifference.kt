/*
 * Compares new and old delivery assignment lists by order_ref and works out the added and removed
 * refs once, at construction. The two change flags are read from those results, and only
 * assignmentsHaveChangedOrSequenceUpdated also counts a change in order.
 */
package com.talmetec.driver.model

class DeliveryAssignmentDifference(
    newDeliveryAssignments: List<DeliveryAssignment>,
    oldDeliveryAssignments: List<DeliveryAssignment>
) {
    var addedDeliveryAssignments: List<DeliveryAssignment> = emptyList()
    val sortedNewOrders: List<String>
    val addedDeliveryRefs: Set<String>
    val removedDeliveryRefs: Set<String>
    private val sequenceUpdated: Boolean

    init {
        // A null sequence sorts as 0, and sortedBy is stable, so ties keep their input order.
        val sortedNewDas = newDeliveryAssignments.sortedBy { it.sequence ?: 0 }
        sortedNewOrders = sortedNewDas.map { it.order_ref }
        val sortedOldOrders = oldDeliveryAssignments.sortedBy { it.sequence ?: 0 }.map { it.order_ref }
        val newRefs = HashSet(sortedNewOrders)
        val oldRefs = HashSet(sortedOldOrders)
        addedDeliveryRefs = newRefs.subtract(oldRefs)
        removedDeliveryRefs = oldRefs.subtract(newRefs)
        addedDeliveryAssignments = newDeliveryAssignments.filter { addedDeliveryRefs.contains(it.order_ref) }
        // The same refs in a new order, such as A,B against B,A, count as a sequence update even
        // when nothing is added or removed.
        sequenceUpdated = sortedNewOrders.joinToString(",") != sortedOldOrders.joinToString(",")
    }

    val assignmentsHaveChanged: Boolean
        get() = addedDeliveryRefs.isNotEmpty() || removedDeliveryRefs.isNotEmpty()

    val assignmentsHaveChangedOrSequenceUpdated: Boolean
        get() = assignmentsHaveChanged || sequenceUpdated
}
