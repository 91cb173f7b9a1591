/*
 * Animates from initialValue to targetValue with the given velocity, turning each frame into a
 * drag step.
 */
package com

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.material.g

class SliderDragAnimation(
	val initialValue: Float,
	val targetValue: Float,
	val initialVelocity: Float
) : suspend (DragScope) -> Unit {
	override suspend fun invoke(dragScope: DragScope) {
		var latestDelta = initialValue
		Animatable(initialValue = latestDelta).animateTo(
			targetValue = targetValue,
			animationSpec = g,
			initialVelocity = initialVelocity
		) {
			// Example: values 0, 3 and 7 drag by 3 and then 4, so the total dragged equals target
			// minus initial.
			dragScope.dragBy(this.value - latestDelta)
			latestDelta = this.value
		}
	}
}
