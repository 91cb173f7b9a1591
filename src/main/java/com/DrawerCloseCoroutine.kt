/*
 * Suspending block that closes the held drawer state, returning once its close animation finishes.
 */
package com

import androidx.compose.material.DrawerState
import kotlinx.coroutines.CoroutineScope

class DrawerCloseCoroutine(
    val drawerState: DrawerState,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.close()
    }
}
