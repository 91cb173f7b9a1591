/*
 * Lets a Material 3 SheetState settle to a resting value using the given velocity; it must run
 * inside a coroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.material3.SheetState

internal suspend fun sheetSettleCoroutine(sheetState: SheetState, velocity: Float) {
    sheetState.settle(velocity)
}
