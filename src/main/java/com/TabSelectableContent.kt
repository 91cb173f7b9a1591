/*
 * One tab's body: a full-width Column made selectable with Role.Tab, centering its content on both
 * axes. Selection state, interaction source, indication, enabled flag and click handler are all
 * passed straight to selectable.
 */
package com

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class TabSelectableContent(
    private val modifier: Modifier,
    private val selected: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val indication: IndicationNodeFactory?,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val content: @Composable ColumnScope.() -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The caller's modifier comes first and selectable wraps the fillMaxWidth node, so the
        // clickable area spans the full width. Role.Tab lets accessibility services announce the
        // item as a tab. When enabled is false, clicks are not delivered to onClick.
        Column(
            modifier.selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                role = Role.Tab,
                onClick = onClick
            ).fillMaxWidth(), Arrangement.Center, Alignment.CenterHorizontally, content)
    }
}
