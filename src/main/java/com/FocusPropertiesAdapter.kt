/*
 * Wraps a plain function as a FocusPropertiesScope: apply passes each FocusProperties to block,
 * and equality and hashing both follow that same function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusPropertiesScope

import kotlin.jvm.internal.FunctionAdapter

class FocusPropertiesAdapter(val block: (FocusProperties) -> Unit) : FocusPropertiesScope, FunctionAdapter {

    override fun apply(properties: FocusProperties) {
        block(properties)
    }

    /**
     * Equal to any scope that is also a FunctionAdapter whose delegate equals block, which matches
     * hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FocusPropertiesScope && other is FunctionAdapter) {
            return block == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = block

    override fun hashCode(): Int {
        return block.hashCode()
    }
}
