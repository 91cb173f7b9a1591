/*
 * Adapts a FlexConfigScope lambda to FlexConfig, running it as configure and exposing it as
 * functionDelegate.
 */
package com

import androidx.compose.foundation.layout.FlexConfig
import androidx.compose.foundation.layout.FlexConfigScope
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FlexConfigAdapter(
    val configureBlock: FlexConfigScope.() -> Unit
) : FlexConfig, FunctionAdapter {

    override fun FlexConfigScope.configure() {
        configureBlock()
    }

    /**
     * Equality compares the wrapped lambdas, so two adapters around the same lambda are equal and
     * hashCode gives them the same hash.
     */
    override fun equals(other: Any?): Boolean {
        return other is FlexConfig &&
            other is FunctionAdapter &&
            configureBlock == other.functionDelegate
    }

    override fun hashCode(): Int {
        return configureBlock.hashCode()
    }

    override val functionDelegate: Function<*>
        get() = configureBlock
}
