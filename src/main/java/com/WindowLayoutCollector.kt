/*
 * Suspends while collecting window layout updates for the context, passing each one to a
 * WindowLayoutInfoHandler built on the media scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import android.content.Context
import androidx.compose.ui.adaptive.UiMediaScopeImpl
import androidx.window.layout.WindowInfoTracker
import kotlinx.coroutines.flow.collectLatest

class WindowLayoutCollector(
    private val context: Context,
    private val mediaScope: UiMediaScopeImpl
) {

    suspend fun collect() {
        WindowInfoTracker.getOrCreate(context)
            .windowLayoutInfo(context)
            .collectLatest(WindowLayoutInfoHandler(mediaScope, null))
    }
}
