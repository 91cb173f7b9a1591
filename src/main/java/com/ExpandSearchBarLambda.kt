/*
 * Suspending block that moves a Material 3 SearchBarState with an animation, picked by the variant
 * passed in. The coroutine scope argument is ignored.
 */
package com

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBarState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
public class ExpandSearchBarLambda(
    val searchBarState: SearchBarState,
    // Not used: the completion is attached when the block is started.
    continuation: Continuation<*>?,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Variants 0 to 3 all expand, e.g. variant 2 expands, while 4 or -1 collapses.
        when (this.variant) {
            0, 1, 2, 3 -> this.searchBarState.animateToExpanded()
            else -> this.searchBarState.animateToCollapsed()
        }
    }
}
