/*
 * Observes pager-derived state through snapshotFlow and collects it with a collector given the
 * pages and the page state; collection runs until the coroutine is cancelled.
 */
package com

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class PagerSnapshotCollector(private val pagerState: PagerState, private val pages: List<Any>, private val pageState: MutableState<Any?>) : suspend (CoroutineScope) -> Unit
{
	override suspend fun invoke(scope: CoroutineScope) {
		snapshotFlow(com.PagerPageDerivedState(pagerState, 3))
			.collect(com.EffectCollector2(pages, pageState, 4))
	}
}
