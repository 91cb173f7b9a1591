/*
 * A MokkeryCollection that holds exactly one instance scope. Its id set and its scope list each
 * have one entry. A lookup returns that scope only when the id matches. Equality and hash code
 * depend only on the id set, so it equals any MokkeryCollection with the same ids.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import dev.mokkery.MokkeryInstanceScope
import dev.mokkery.internal.MokkeryCollection
import dev.mokkery.internal.MokkeryInstanceId
import dev.mokkery.internal.instanceId

class SingleScopeCollection(
    private val value: MokkeryInstanceScope
): MokkeryCollection {
    override val ids: Set<MokkeryInstanceId> = setOf(value.instanceId)
    override val scopes: Collection<MokkeryInstanceScope> = listOf(value)

    override fun getScopeOrNull(id: MokkeryInstanceId): MokkeryInstanceScope? {
        return value.takeIf { it.instanceId == id }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MokkeryCollection) return false
        return ids == other.ids
    }

    override fun hashCode(): Int = ids.hashCode()

    override fun toString(): String {
        return "MokkeryCollection[${value.instanceId}]"
    }
}
