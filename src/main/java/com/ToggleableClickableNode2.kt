/*
 * Extends ClickableNode with toggle semantics. On each semantics pass the node reports
 * toggleState, marks its content as Toggle data, exposes fillable data built from the state, and
 * registers a fill-data action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.foundation.ClickableNode
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.autofill.ContentDataType
import androidx.compose.ui.autofill.FillableData
import androidx.compose.ui.autofill.createFromBoolean
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDataType
import androidx.compose.ui.semantics.fillableData
import androidx.compose.ui.semantics.onFillData
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

class ToggleableClickableNode2(
    source: MutableInteractionSource,
    factory: IndicationNodeFactory?,
    enabled: Boolean,
    focusable: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit
) : ClickableNode(source, factory, enabled, focusable, onClickLabel, role, onClick) {
    /**
     * Starts null; whatever it holds when semantics are applied is reported as is.
     */
    var toggleState: ToggleableState? = null

    override fun applyAdditionalSemantics(receiver: SemanticsPropertyReceiver) {
        receiver.toggleableState = toggleState
        receiver.contentDataType = ContentDataType.Companion.Toggle
        // True only for On; Off, Indeterminate and a null state give false.
        val data = FillableData.createFromBoolean(toggleState == ToggleableState.On)
        // fillableData is assigned only when createFromBoolean returns data; otherwise it is not
        // assigned.
        if (data != null) {
            receiver.fillableData = data
        }
        // The fill-data action is registered on every pass, even when no fillable data was set.
        receiver.onFillData(action = FillDataAction(receiver, 2))
    }
}
