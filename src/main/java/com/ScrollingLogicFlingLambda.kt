@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.`ScrollingLogic$doFlingAnimation$2$reverseScope$1`
import androidx.compose.ui.unit.Velocity
import kotlin.jvm.internal.Ref

/**
 * Runs the fling behavior with [velocity] in a reversed scroll scope and stores the updated
 * velocity in [result].
 */
internal suspend fun ScrollingLogic.flingScroll(
    nestedScrollScope: NestedScrollScope,
    result: Ref.ObjectRef<Velocity>,
    velocity: Velocity
)
{
    val reverseScope = `ScrollingLogic$doFlingAnimation$2$reverseScope$1`(this, nestedScrollScope)
    val behavior = flingBehavior
    val previous = result.element
    // call fling with reverse scroll if need
    val consumed = with(behavior) {
        reverseScope.performFling(velocity.toFloat().reverseIfNeeded())
    }
    // The leftover velocity is reversed back the same way, so result stays in the caller's
    // direction. previous is read before the fling suspends.
    result.element = previous.update(consumed.reverseIfNeeded())
}
