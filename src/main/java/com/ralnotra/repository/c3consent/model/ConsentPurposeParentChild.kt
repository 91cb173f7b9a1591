package com.ralnotra.repository.c3consent.model

/**
 * Filters purposes by parent hierarchy rules.
 * - Root purposes (no parent) are applicable.
 * - Child purposes are applicable only when their parent consent status is true.
 */
fun List<ConsentPurpose>.filterApplicableGivenParentStatuses(): List<ConsentPurpose> {
    // Only the direct parent is checked. If a grandparent declined but the parent is true, the
    // child is still kept.
    return filter { purpose -> purpose.isApplicableGivenParentStatuses(this) }
}

/**
 * Checks whether this purpose is applicable based on its parent's status.
 * A purpose whose parent is missing or not opted in is not applicable.
 */
fun ConsentPurpose.isApplicableGivenParentStatuses(allPurposes: List<ConsentPurpose>): Boolean {
    val parentSubscriptionId = parentSubscriptionId ?: return true

    // Duplicate subscription IDs resolve to the first match. A missing parent makes the child
    // inapplicable.
    val parent = allPurposes.firstOrNull { it.subscriptionId == parentSubscriptionId }
        ?: return false

    // A null status counts as not opted in.
    return parent.consentStatus == true
}

/**
 * If any ancestor is opted out, descendants are treated as opted out.
 */
fun List<ConsentPurpose>.optOutChildrenOfDeclinedParents(): List<ConsentPurpose> {
    // Only purposes currently true are changed. False and null statuses pass through as they are.
    return map { purpose ->
        if (purpose.consentStatus == true && purpose.hasDeclinedAncestor(this)) {
            purpose.copy(consentStatus = false)
        } else {
            purpose
        }
    }
}

private fun ConsentPurpose.hasDeclinedAncestor(allPurposes: List<ConsentPurpose>): Boolean {
    // The visited set ends the walk on cyclic parent links, and a cycle is reported as not
    // declined.
    val visitedSubscriptionIds = mutableSetOf<String>()
    var currentParentId = parentSubscriptionId

    while (currentParentId != null && visitedSubscriptionIds.add(currentParentId)) {
        // Unlike the applicability check, a missing ancestor ends the walk as not declined.
        val parent =
            allPurposes.firstOrNull { purpose -> purpose.subscriptionId == currentParentId }
                ?: return false

        // Only an explicit false counts. A null ancestor is skipped and the walk continues upward.
        if (parent.consentStatus == false) return true

        currentParentId = parent.parentSubscriptionId
    }

    return false
}
