/*
 * Collects successive input texts. When the text grows while the field is focused and the bar is
 * not expanded, it launches a SearchBarStateLambda on searchBarState in scope.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchBarInputCollector(
    @JvmField val previousLength: Ref.IntRef,
    @JvmField val searchBarState: SearchBarState,
    @JvmField val scope: CoroutineScope,
    @JvmField val inputFocusedState: State<Boolean>,
) : suspend (CharSequence) -> Unit {
    override suspend fun invoke(input: CharSequence) {
        val length = input.length
        // Only growth counts. Going from 3 to 4 characters launches, but 4 to 4 or 4 to 2 does
        // not.
        if (length > previousLength.element && SearchBarDefaults.`_access$InputField$lambda$5`(inputFocusedState) && !SearchBarKt.`_access$isExpanded`(searchBarState)) {
            scope.launch(block = SearchBarStateLambda(searchBarState, null, 3) as suspend CoroutineScope.() -> Unit)
        }
        // The length is stored on every call, including calls that launch, so the next comparison
        // is made against this input.
        previousLength.element = length;
    }
}
