/*
 * Wraps several suspending actions behind one suspend callback: writing a byte to a channel,
 * passing an int to a module installer or a Koin-resolved Wallet, snapping or animating grid, tab
 * and scroll positions, or nudging a text field. The captured target is cast according to kind, so
 * the constructor arguments and the kind must agree or invoke throws ClassCastException. Only
 * kinds 1 and 2 return their callee's result; every other kind returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.material.ScrollableTabRowScrollSpec
import app.gmal.mop.koin.GmalMopModuleInstaller
import app.gmal.mop.mcd.wallet.Wallet
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeByte
import org.koin.core.scope.Scope
import kotlin.math.abs

/**
 * Suspend blocks selected by [kind]. Kinds 1, 2 and 8 take their int from the
 * invocation argument; the others ignore the argument and use the captured values.
 */
class ScrollToItemAction(
    @JvmField val target: Any?,
    // Item index for the grid snaps (kinds 3 and 5)
    @JvmField val state: Int,
    @JvmField val value: Int,
    @JvmField val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * The secondary constructors fill the fields they omit with 0, so kinds that never read state
     * or value can leave them out.
     */
    constructor(target: Any?, value: Int, kind: Int) : this(target, 0, value, kind)

    constructor(target: Any?, kind: Int) : this(target, 0, 0, kind)

    override suspend fun invoke(argument: Any?): Any? {
        when (kind) {
            // toByte keeps only the low 8 bits, so a value of 300 writes 44.
            0 -> (target as ByteWriteChannel).writeByte(value.toByte())
            1 -> return (target as GmalMopModuleInstaller).intAction((argument as Number).toInt())
            // The Wallet is resolved from the Koin scope again on every invocation, not once at
            // construction.
            2 -> return (target as Scope).get<Wallet>().getMastercardSessionId((argument as Number).toInt())
            // The true flag is passed the same way as in the staggered-grid snap of kind 5.
            3 -> (target as LazyGridState).snapToItemIndexInternal(state, value, true)
            4 -> (target as LazySemanticsOwner).semanticState.scrollToItem(value)
            5 -> (target as LazyStaggeredGridState).snapToItemInternal(state, value, true)
            6 -> {
                val self = target as AnimatedScroller
                self.scrollState.animateScrollTo(value, self.animationSpec)
            }
            7 -> (target as TabScroller).scrollState.animateScrollTo(
                value,
                ScrollableTabRowScrollSpec
            )
            else -> {
                // abs makes both 1 and -1 trigger the action; any other argument does nothing and
                // the block returns Unit.
                if (abs((argument as Number).toInt()) == 1) {
                    val animationState = (target as TextFieldCoreModifierNode).B
                    // When the read value is null, the call is skipped.
                    if (animationState != null) {
                        animationState.snapToVisibleAndAnimate()
                    }
                }
            }
        }
        return Unit
    }
}
