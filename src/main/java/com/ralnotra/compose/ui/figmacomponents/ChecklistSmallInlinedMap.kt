/*
 * Maps a flow of input modes to a flow of keyboard flags without using the map operator.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.ui.input.InputMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChecklistSmallInlinedMap(private val upstream: Flow<InputMode>) : Flow<Boolean> {
    /**
     * Each collection wraps the downstream collector and collects upstream again.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(ChecklistSmallInlinedMapCollector(collector))
}
