/*
 * Collects the holder's interactions, sharing a fresh counter that starts at zero with the
 * collector on every launch.
 */
package com

import kotlinx.coroutines.CoroutineScope

class InteractionCollectingLambda(private val holder: InteractionHolder) : suspend (CoroutineScope) -> Unit
{
	override suspend fun invoke(scope: CoroutineScope) {
		val count = kotlin.jvm.internal.Ref.IntRef()
		holder.interactionSource.interactions.collect(PressInteractionCollector2(count, holder))
	}
}
