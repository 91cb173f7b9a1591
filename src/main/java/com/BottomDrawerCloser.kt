/*
 * Suspends until the given bottom drawer finishes closing; either mode closes it through the same
 * call.
 */
package com

import androidx.compose.material.BottomDrawerState

class BottomDrawerCloser(val drawerState: BottomDrawerState, val mode: Int) {

    suspend fun closeDrawer() {
        if (mode == 0) {
            drawerState.close()
        } else {
            drawerState.close()
        }
    }
}
