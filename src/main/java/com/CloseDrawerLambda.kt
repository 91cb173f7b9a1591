/*
 * Wraps a drawer state so that calling it suspends until the drawer closes.
 */
package com

import androidx.compose.material3.DrawerState

class CloseDrawerLambda(
    val drawerState: DrawerState,
) {
    suspend operator fun invoke() = drawerState.close()
}
