/*
 * Implements several single-argument callbacks in one class, with type choosing the branch and
 * holder as the shared cell each branch reads or replaces. Most branches store their argument, or
 * a value derived from it, in holder and return Unit. Branch 7 returns a Boolean instead, and
 * branch 8 returns a traversal action.
 */
package com

import android.location.Location
import android.os.Bundle
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.text.TextLayoutResult
import androidx.savedstate.read
import com.aldabex.mobile.fortersdk.AldabexSDK
import io.ktor.websocket.ChannelOverflowException
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlin.time.Instant
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.json.JsonElement

/**
 * Shared [Function1] body for several callbacks that write into [holder]; [type] selects the callback.
 */
class MultiStateCallback(
    val type: Int,
    val holder: Ref.ObjectRef<Any?>,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (type) {
        0 -> {
            val candidate = ColumnMatchSolution.Companion.build(arg as List<Nothing>)
            // holder must already contain a ColumnMatchSolution before this branch runs.
            val best = holder.element as ColumnMatchSolution
            // Lower score wins and position breaks ties: score 3 against a best of 5 replaces it,
            // equal scores with positions 2 and 4 replace it, and equal score and position keep
            // the current best.
            val result = candidate.score.compareTo(best.score).let { if (it == 0) candidate.position.compareTo(best.position) else it }
            if (result < 0) holder.element = candidate
            Unit
        }

        1 -> {
            val element = holder.element
            // An empty holder raises the uninitialized channel property error instead of a
            // NullPointerException, and a channel already closed for send is left alone, so
            // repeated calls close it only once.
            if (element == null) Intrinsics.throwUninitializedPropertyAccessException("channel")
            val channel = element as Channel<*>
            if (!channel.isClosedForSend) {
                val element2 = holder.element
                if (element2 == null) Intrinsics.throwUninitializedPropertyAccessException("channel")
                val channel2 = element2 as Channel<*>
                channel2.close(ChannelOverflowException("Channel overflowed"))
            }
            Unit
        }

        2 -> {
            val placeable = arg as Placeable
            holder.element = placeable
            Unit
        }

        3 -> {
            val placeable = arg as Placeable
            holder.element = placeable
            Unit
        }

        4 -> {
            val layoutResult = arg as TextLayoutResult
            holder.element = layoutResult
            Unit
        }

        5 -> {
            val coords = arg as LayoutCoordinates
            (holder.element as MutableState<LayoutCoordinates?>).value = coords
            Unit
        }

        6 -> {
            val location = arg as Location?
            if (location != null) {
                AldabexSDK.getInstance().onLocationChanged(location)
                holder.element = com.ralnotra.core.models.Location(
                    location.latitude,
                    location.longitude,
                    location.accuracy.toDouble(),
                    Instant.fromEpochMilliseconds(location.time),
                    location.speed.toDouble(),
                    location.provider,
                )
            }
            Unit
        }

        7 -> {
            val key = arg as String
            val savedState = holder.element
            // True when there is no saved Bundle or the Bundle lacks key.
            savedState == null || !(savedState as Bundle).read { contains(key) }
        }

        8 -> {
            val prefetchState = (arg as PrefetchStateNode).prefetchState
            val states = holder.element as MutableList<LazyLayoutPrefetchState>?
            val updated = states?.also { it.add(prefetchState) }
                ?: mutableListOf(prefetchState)
            holder.element = updated
            TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        }

        else -> {
            holder.element = arg as JsonElement
            Unit
        }
    }
}
