/*
 * Keeps one StartStopToken per WorkGenerationalId in a plain mutable map. Tokens are created on
 * demand and removed either by exact id or for every generation sharing a workSpecId.
 */
package com

import androidx.work.impl.StartStopToken
import androidx.work.impl.StartStopTokens
import androidx.work.impl.model.WorkGenerationalId

class WorkTokenRegistry : StartStopTokens {

    private val tokens = mutableMapOf<WorkGenerationalId, StartStopToken>()

    override fun remove(id: WorkGenerationalId): StartStopToken? = tokens.remove(id)

    override fun remove(workSpecId: String): List<StartStopToken> {
        // The matches are copied into a separate map first, so the backing map is not changed
        // while it is being filtered; with no match, an empty list is returned.
        val result = tokens.filterKeys { it.workSpecId == workSpecId }
        result.keys.forEach { tokens.remove(it) }
        return result.values.toList()
    }

    override fun contains(id: WorkGenerationalId): Boolean = tokens.containsKey(id)

    /**
     * Repeated calls with the same id return the same token until that id is removed.
     */
    override fun tokenFor(id: WorkGenerationalId) = tokens.getOrPut(id) {
        StartStopToken(id)
    }
}
