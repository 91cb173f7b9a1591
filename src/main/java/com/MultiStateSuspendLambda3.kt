/*
 * Packs twelve different suspend bodies into one function object: invoke switches on kind, casts
 * target and arg to the types that body expects, and runs it. The secondary constructors only
 * reorder or default the same three fields, so each kind must be paired with its matching target
 * type or the cast throws ClassCastException. Depending on the body, value is read either as a
 * packed Velocity or Offset or as a delay in milliseconds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.Scrollable2DNode
import androidx.compose.foundation.gestures.d
import androidx.compose.foundation.gestures.semanticsScrollBy
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.viewinterop.AndroidViewHolder

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

/**
 * Suspend lambda shared by several call sites: [kind] selects the body,
 * [value] and [target] hold what that body captured.
 */
class MultiStateSuspendLambda3 private constructor(
    val kind: Int,
    val value: Long,
    val target: Any?,
) : suspend (Any?) -> Any? {

    constructor(value: Long, target: Any?, kind: Int) : this(kind, value, target)

    /**
     * Kind 3 is the only body that ignores target, so this form needs no target.
     */
    constructor(value: Long) : this(3, value, null)

    constructor(target: Any?, value: Long, kind: Int) : this(kind, value, target)

    /**
     * Leaves value at 0, which suits kinds 0, 2, 6, 8 and the else branch, since none of them read
     * value.
     */
    constructor(target: Any?, kind: Int) : this(kind, 0L, target)

    /**
     * Most bodies return Unit, but kind 0 returns a Velocity, kind 6 returns what
     * semanticsScrollBy returns, and kind 3 never returns normally.
     */
    override suspend fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val connection = target as d
            var velocity = arg as Velocity
            val delta = if (connection.K == Orientation.Vertical) velocity.y else velocity.x
            // The result is widened through Number, so any numeric return type becomes a Float
            // here.
            val consumed = (d.o(connection, delta) as Number).toFloat()
            val offset = connection.J.requireOffset()
            val minPosition = connection.J.anchors.minPosition()
            // At or past either end anchor, the result becomes the consumed amount on the
            // orientation axis and 0 on the other. For example, Vertical with 120 consumed gives
            // Velocity(0, 120). Between the anchors, the incoming velocity is returned unchanged.
            if (offset >= connection.J.anchors.maxPosition() || offset <= minPosition) {
                val orientation = connection.K
                velocity = Velocity(
                    if (orientation == Orientation.Horizontal) consumed else 0.0F,
                    if (orientation != Orientation.Vertical) 0.0F else consumed,
                )
            }
            velocity
        }
        1 -> {
            val dispatcher: NestedScrollDispatcher = (target as AndroidViewHolder).a
            // value carries both velocity components packed into one Long. The dispatch result is
            // dropped.
            dispatcher.dispatchPreFling(Velocity(value))
            Unit
        }
        2 -> {
            val state = target as TextFieldSelectionState
            val position = arg as Offset
            // The clipboard is refreshed even when no platform behaviors exist and no menu is
            // shown.
            state.updateClipboardEntry()
            val behaviors: PlatformSelectionBehaviors? = state.platformSelectionBehaviors
            if (behaviors != null) {
                val text = state.textFieldState.visualText.text
                val selection = state.textFieldState.visualText.selection
                behaviors.onShowContextMenu(text, selection, position)
            }
            Unit
        }
        3 -> {
            // Emits a tick every [value] milliseconds, starting after the first period.
            val scope = arg as ProducerScope<Unit>
            // With value 1000, ticks arrive at about 1000, 2000, 3000 ms. Because send suspends
            // while the channel has no room, a slow receiver pushes later ticks back. The loop
            // ends only by cancellation or by send throwing.
            delay(value)
            while (true) {
                scope.channel.send(Unit)
                delay(value)
            }
        }
        4 -> {
            // Sets the flag to true once after the wait and never resets it.
            delay(value)
            (target as MutableState<Boolean>).value = true
            Unit
        }
        5 -> {
            delay(value)
            val node = target as TimedCallbackNode
            // Both handles are skipped when null. onTimeout runs last, after they are released.
            node.registrationHandle?.unregister()
            node.job?.cancel()
            node.onTimeout.invoke()
            Unit
        }
        6 -> {
            val logic = (target as Scrollable2DNode).O
            semanticsScrollBy(logic, arg as Offset)
        }
        7 -> {
            val animatable = target as Animatable<Offset, AnimationVector2D>
            // animateTo suspends until the spring reaches the packed target position or is
            // interrupted.
            val offset = Offset(value)
            val magnifierSpringSpec: SpringSpec<Offset> = MagnifierSpringSpec
            animatable.animateTo(offset, magnifierSpringSpec)
            Unit
        }
        8 -> {
            val manager = target as SelectionManager
            val position = arg as Offset
            // Unlike kind 2 and the else branch, this path does not refresh the clipboard first.
            val pair: Pair<AnnotatedString, TextRange>? = manager.getContextTextAndSelection()
            if (pair != null) {
                val (string, selection) = pair
                val behaviors: PlatformSelectionBehaviors? = manager.platformSelectionBehaviors
                if (behaviors != null) {
                    behaviors.onShowContextMenu(string, selection, position)
                }
            }
            Unit
        }
        9 -> {
            // Waits out the timeout in two steps, then fails the pending await.
            delay(value - 8L)
            delay(8L)
            val continuation = (target as PointerEventAwaiter).continuation
            // If no await is pending, nothing is resumed.
            if (continuation != null) {
                continuation.resumeWith(Result.failure(PointerEventTimeoutCancellationException(value)))
            }
            Unit
        }
        10 -> {
            val animatable = (target as TextFieldMagnifierNodeImpl28).v
            val offset = Offset(value)
            val magnifierSpringSpec: SpringSpec<Offset> = MagnifierSpringSpec
            animatable.animateTo(offset, magnifierSpringSpec)
            Unit
        }
        else -> {
            // Handles every kind outside 0 to 10, including negative ones.
            val manager = target as TextFieldSelectionManager
            val position = arg as Offset
            manager.updateClipboardEntry()
            val pair = manager.getContextTextAndSelection()
            if (pair != null) {
                val (text, selection) = pair
                val behaviors: PlatformSelectionBehaviors? = manager.platformSelectionBehaviors
                if (behaviors != null) {
                    behaviors.onShowContextMenu(text, selection, position)
                }
            }
            Unit
        }
    }
}
