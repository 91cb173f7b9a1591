/*
 * Wraps a MokkeryContext together with a map of its elements taken at construction. get and fold
 * read that map, while minus and toString go to the wrapped context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import dev.mokkery.context.MokkeryContext
import dev.mokkery.context.toMap

class MokkeryContextWrapper(@JvmField val originalContext: MokkeryContext) : MokkeryContext {
    /**
     * Built once, so get and fold reflect the elements as they were at construction.
     */
    @JvmField val elements = originalContext.toMap()

    @Suppress("UNCHECKED_CAST")
    override fun <Element : MokkeryContext.Element> get(key: MokkeryContext.Key<Element>): Element? {
        return elements[key] as? Element
    }

    override fun <T> fold(initial: T, operation: (T, MokkeryContext.Element) -> T): T {
        return elements.values.fold(initial, operation)
    }

    /**
     * An absent key returns this unchanged. Otherwise the wrapped context removes it and the
     * result is wrapped again, unless it is the Empty object, which is returned as is so identity
     * checks against Empty still hold.
     */
    override fun minus(key: MokkeryContext.Key<*>): MokkeryContext {
        if (elements.containsKey(key)) {
            val newContext = originalContext.minus(key)
            return when {
                newContext === MokkeryContext.Empty -> newContext
                else -> MokkeryContextWrapper(newContext)
            }
        }
        return this
    }

    override fun toString(): String {
        return originalContext.toString()
    }

}
