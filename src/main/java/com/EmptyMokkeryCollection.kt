/*
 * A single stateless MokkeryCollection that holds no instance ids and no scopes, so every scope
 * lookup returns null. It renders as an empty bracket list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import dev.mokkery.MokkeryInstanceScope
import dev.mokkery.internal.MokkeryCollection
import dev.mokkery.internal.MokkeryInstanceId

object EmptyMokkeryCollection : MokkeryCollection {
    override val ids: Set<MokkeryInstanceId> = emptySet()

    override val scopes: Collection<MokkeryInstanceScope> = emptyList()

    override fun getScopeOrNull(id: MokkeryInstanceId): MokkeryInstanceScope? = null

    // Any collection without ids counts as equal to this one.
    override fun equals(other: Any?): Boolean =
        other === this || other is MokkeryCollection && other.ids.isEmpty()

    /**
     * A fixed 0 keeps the hash the same for every call, whatever collection this object is
     * compared with.
     */
    override fun hashCode(): Int = 0

    override fun toString(): String = "MokkeryCollection[]"
}
