package com

import androidx.compose.material.BackdropScaffoldState
import kotlinx.coroutines.CoroutineScope

// Kind 0 reveals the backdrop; any other kind conceals it.
class BackdropStateToggleLambda(
    val state: BackdropScaffoldState,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until reveal or conceal returns. Kind 1 and any unknown kind both conceal.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> state.reveal()
            1 -> state.conceal()
            else -> state.conceal()
        }
    }
}
