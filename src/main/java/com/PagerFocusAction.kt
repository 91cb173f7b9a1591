/*
 * Action that launches one coroutine in scope to handle pager focus, then returns without waiting
 * for it. A mode of 0 launches PagerFocusEffect. Any other mode launches PagerScopeLambda with the
 * same pager state and focus manager.
 */
package com

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerFocusAction(
    val scope: CoroutineScope,
    val pagerState: PagerState,
    val focusManager: FocusManager,
    val mode: Int
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        when (mode) {
            0 -> scope.launch(
                block = PagerFocusEffect(pagerState, focusManager, null) as suspend CoroutineScope.() -> Unit
            )
            else -> scope.launch(
                block = PagerScopeLambda(scope, pagerState, focusManager, null, 10)
                    as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
