/*
 * Handles a clock dial gesture for the dial node: branch 0 treats the offset as a drag delta, and
 * any other branch treats it as a tap position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.material3.atan
import androidx.compose.material3.moveSelector
import androidx.compose.material3.onTap
import kotlinx.coroutines.CoroutineScope

class ClockDialGestureLambda(private val dialNode: androidx.compose.material3.ClockDialNode, private val offset: androidx.compose.ui.geometry.Offset, private val branch: Int) : suspend (CoroutineScope) -> Unit
{
	override suspend fun invoke(scope: CoroutineScope) {
		when (branch) {
			0 -> {
				val timePickerState = dialNode.q
				val center = dialNode.center
				// The delta is added to the running position in u and v and stored back before
				// use, so successive drag events accumulate.
				val newX = dialNode.u + offset.x
				val newY = dialNode.v + offset.y
				dialNode.u = newX
				dialNode.v = newY
				// The angle from the dial center to the new point is passed to rotateTo, and only
				// after that suspends does the selector move to the same point.
				val angle = atan(newY - center.y, newX - center.x)
				val animationSpec = dialNode.t
				timePickerState.rotateTo(angle, animationSpec)
				moveSelector(dialNode.q, dialNode.u, dialNode.v,
					dialNode.maxDist,
					dialNode.center)
			}
			else -> {
				val timePickerState = dialNode.q
				val tapX = offset.x
				val tapY = offset.y
				val maxDist = dialNode.maxDist
				val tapFlag = dialNode.r
				val center = dialNode.center
				val animationSpec = dialNode.t
				onTap(timePickerState, tapX, tapY, maxDist, tapFlag, center, animationSpec)
			}
		}
	}
}
