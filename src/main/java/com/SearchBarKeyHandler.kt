/*
 * Handles key events for a search bar and reacts only to the Down arrow. While the bar is neither
 * active nor expanded, Down launches an expand in scope; once expanded, Down moves focus downward.
 * Both cases consume the key. Every other key, and Down while the bar is active but not expanded,
 * returns false.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.material3.SearchBarState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEvent_androidKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchBarKeyHandler(
    val searchBarActive: Boolean,
    val searchBarState: SearchBarState,
    val scope: CoroutineScope,
    val focusManager: FocusManager
) : Function1<KeyEvent, Boolean> {

    override operator fun invoke(it: KeyEvent): Boolean {
        return when {
            !searchBarActive && !searchBarState.isExpanded && Key.equals_impl0(
                KeyEvent_androidKt.getKey_ZmokQxo(it),
                Key.Companion.getDirectionDown_EK5gGoQ()
            ) -> {
                // launch returns at once, so the key is reported consumed before the expansion
                // finishes.
                scope.launch(block = ExpandSearchBarLambda(searchBarState, null, 0))
                true
            }
            searchBarState.isExpanded && Key.equals_impl0(
                KeyEvent_androidKt.getKey_ZmokQxo(it),
                Key.Companion.getDirectionDown_EK5gGoQ()
            ) -> {
                focusManager.moveFocus_3ESFkO8(FocusDirection.Companion.getDown_dhqQ_8s())
                true
            }
            else -> {
                false
            }
        }
    }
}
