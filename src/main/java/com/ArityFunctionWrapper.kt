/*
 * Turns a two-argument callback into a one-argument function, with arity choosing how the single
 * argument is cast and which two values reach block. Arities 0 to 3 pass the offer id with a fixed
 * reward section. Arities 4 to 6 pass a pointer change with its position delta (whole, x or y) and
 * then consume it. Arity 8 passes a prefetch item's index and size, and 11 passes an animation's
 * value and velocity, while 7 and any other value run block on a templating scope through
 * runSuspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListPrefetchResultScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import com.ralnotra.core.c3.C3OfferId
import com.ralnotra.presentation.c3deals.models.C3DealsRewardSection
import dev.mokkery.internal.utils.runSuspension
import dev.mokkery.templating.MokkeryTemplatingScope
import io.ktor.client.plugins.observer.ResponseObserverConfig
import kotlin.collections.IndexedValue

// Adapts a two-argument callback to a one-argument function; `arity` selects
// how the single argument is passed on.
class ArityFunctionWrapper(
    private val arity: Int,
    private val block: (Any?, Any?) -> Any?,
) : Function1<Any?, Any?> {
    /**
     * An input whose type does not match the arity fails its cast with a ClassCastException.
     */
    override operator fun invoke(inner: Any?): Any? = when (arity) {
        0 -> {
            block(inner as C3OfferId, C3DealsRewardSection.PickedForYou)
            Unit
        }
        1 -> {
            block(inner as C3OfferId, C3DealsRewardSection.ReadyToRedeem)
            Unit
        }
        2 -> {
            block(inner as C3OfferId, C3DealsRewardSection.PartnerRewards)
            Unit
        }
        3 -> {
            block(inner as C3OfferId, C3DealsRewardSection.ActiveCodes)
            Unit
        }
        4 -> {
            val event = inner as PointerInputChange
            block(event, event.positionChange())
            // Consuming after block runs stops other pointer handlers from acting on the same
            // change.
            event.consume()
            Unit
        }
        5 -> {
            val event = inner as PointerInputChange
            block(event, event.positionChange().x)
            event.consume()
            Unit
        }
        6 -> {
            val event = inner as PointerInputChange
            block(event, event.positionChange().y)
            event.consume()
            Unit
        }
        7 -> {
            val scope = inner as MokkeryTemplatingScope
            runSuspension(TemplatingScopeCall(block, scope, null, 0))
            Unit
        }
        8 -> {
            val item = inner as LazyListPrefetchResultScope
            block.invoke(item.index, item.mainAxisSize)
            Unit
        }
        9 -> {
            val config = inner as ResponseObserverConfig
            // This branch installs block as the response handler instead of calling it.
            config.responseHandler = block
            Unit
        }
        10 -> {
            val item = inner as IndexedValue<*>
            // This is the only branch that returns block's result, and that result must be a
            // Boolean.
            block.invoke(item.index, item.value) as Boolean
        }
        11 -> {
            val item = inner as AnimationScope<*, *>
            // The velocity vector is cast to one dimension, so only single-float animations fit
            // this arity.
            block(item.value, (item.velocityVector as AnimationVector1D).value)
            Unit
        }
        else -> {
            val scope = inner as MokkeryTemplatingScope
            runSuspension(TemplatingScopeCall(block, scope, null, 1))
            Unit
        }
    }
}
