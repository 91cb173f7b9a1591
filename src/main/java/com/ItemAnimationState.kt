/*
 * Keeps per-item placement data for a lazy layout, plus one optional animation per placeable. Each
 * call to update syncs it with a newly measured item. Offsets are refreshed only when no animation
 * is moving away. The animation array is trimmed or grown to the item's placeable count. Each slot
 * is then created, reconfigured or released depending on whether that placeable's parent data has
 * animation specs. New animations share the given scope and graphics context and report to the
 * animator's onLookaheadMeasured.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.foundation.lazy.layout.a
import androidx.compose.foundation.lazy.layout.getSpecs
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.CoroutineScope

class ItemAnimationState(val animator: LazyLayoutItemAnimator) {
    var index: Int = 0
    var lane: Int = 0
    var span: Int = 1
    var mainAxisOffset = 0
    var crossAxisOffset = 0
    var animations: Array<LazyLayoutItemAnimation?> = a
    var constraints: Constraints? = null

    fun update(
        item: LazyLayoutMeasuredItem,
        scope: CoroutineScope,
        graphicsContext: GraphicsContext,
        itemProviderMainAxisOffsetIgnore: Int,
        itemProviderCrossAxisOffsetIgnore: Int,
        newIndex: Int
    ) {
        // The stored offsets are kept while any animation runs a moving-away animation, so that
        // animation is not disturbed by the new position.
        var hasAnimationInProgress = false
        for ((arrIndex) in animations.withIndex()) {
            val animation = animations[arrIndex]
            if (animation != null && animation.isRunningMovingAwayAnimation) {
                hasAnimationInProgress = true
                break
            }
        }
        if (!hasAnimationInProgress) {
            mainAxisOffset = itemProviderMainAxisOffsetIgnore
            crossAxisOffset = itemProviderCrossAxisOffsetIgnore
        }
        // Slots past the new placeable count are released before copyOf drops them. Otherwise
        // those animations would be lost without release. For example, size 3 with placeablesCount
        // 1 releases slots 1 and 2.
        for (arrIndex in item.placeablesCount until animations.size) {
            animations[arrIndex]?.release()
        }
        if (animations.size != item.placeablesCount) {
            // copyOf truncates or pads with nulls. Growing from 2 to 4 leaves slots 2 and 3 null
            // until the loop below fills them.
            animations = animations.copyOf(item.placeablesCount)
        }
        constraints = item.constraints
        index = newIndex
        lane = item.lane
        span = item.span
        for (i in 0 until item.placeablesCount) {
            val specs = item.getParentData(i).getSpecs()
            // A placeable without specs has its existing animation released and its slot cleared,
            // so later passes see no animation there.
            if (specs == null) {
                animations[i]?.release()
                animations[i] = null
            } else {
                // An existing animation is reused and only its specs are refreshed. A new one is
                // created only when the slot is empty.
                val animation = animations[i] ?: LazyLayoutItemAnimation(scope, graphicsContext, animator::onLookaheadMeasured).also { a ->
                    animations[i] = a
                }
                animation.fadeInSpec = specs.fadeInSpec
                animation.placementSpec = specs.placementSpec
                animation.fadeOutSpec = specs.fadeOutSpec
            }
        }
    }
}
