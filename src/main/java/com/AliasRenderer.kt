/*
 * Turns a value into text by mapping it through an alias collection; the kind fixed at
 * construction picks the cast and the lookup, and the lookup result's toString is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import dev.mokkery.internal.MokkeryInstanceId
import dev.mokkery.internal.names.AliasMokkeryCollection
import dev.mokkery.internal.names.aliasTemplate
import dev.mokkery.internal.names.aliasTrace
import dev.mokkery.internal.render.Renderer
import dev.mokkery.internal.templating.CallTemplate
import dev.mokkery.internal.tracing.CallTrace

internal class AliasRenderer(private val collection: AliasMokkeryCollection, private val kind: Int) :
    Renderer<Any?> {
    /**
     * Kind 0 expects a CallTrace, 1 a MokkeryInstanceId and any other number a CallTemplate; a
     * value of another type throws ClassCastException.
     */
    override fun render(value: Any?): String {
        if (kind == 0) {
            return collection.aliasTrace(value as CallTrace).toString()
        }
        if (kind == 1) {
            return collection.mapOriginalToAlias(value as MokkeryInstanceId).toString()
        }
        return collection.aliasTemplate(value as CallTemplate).toString()
    }
}
