/*
 * Connects a lazy list's per-index content to GroupedMenuSection. For each index it takes that
 * group, wraps the callback, and passes on the group's title and items.
 */
package com.galsavik.figma.tokens.android.tokens.showcase

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.SwitchingCallback

// Renders the menu group at the given index of the lazy list.
class ItemsLambda4(private val groups: List<MenuGroup>, private val callback: (Any?) -> Any?) {
    @Composable
    fun invoke(scope: LazyItemScope, i: Int) {
        val group = groups[i]
        val callback = callback
        // Because remember is keyed on callback, the same SwitchingCallback is reused across
        // recompositions and is rebuilt only when a different callback arrives.
        val callbackEvent = remember(callback) { SwitchingCallback(callback, 3) }
        GroupedMenuSection(group.title, group.items, callbackEvent)
    }
}
