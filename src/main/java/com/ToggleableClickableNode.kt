/*
 * Makes a clickable node for a checked or unchecked control. The base node gets a click lambda
 * built from checked and onCheckedChange. The node also adds toggle semantics and fill data
 * derived from the current checked value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

/**
 * The click lambda passed to the base class is built from the constructor values of checked and
 * onCheckedChange.
 */
internal class ToggleableClickableNode(
    private var checked: Boolean,
    interactionSource: MutableInteractionSource,
    indicationNodeFactory: IndicationNodeFactory?,
    enabled: Boolean,
    focusable: Boolean,
    role: Role?,
    private var onCheckedChange: Function1<Boolean, Unit>
) : ClickableNode(
    interactionSource,
    indicationNodeFactory,
    enabled,
    focusable,
    null,
    role,
    ToggleClickLambda(11, checked, onCheckedChange),
    null
) {

    /**
     * Created once per node and bound to this instance.
     */
    private val fillCallback = FillCallbackLambda(this, 21)

    override fun applyAdditionalSemantics(semantics: SemanticsPropertyReceiver) {
        // True maps to On and false to Off.
        semantics.toggleableState = ToggleableState(this.checked)
        semantics.contentDataType = ContentDataType.Toggle
        // If createFromBoolean returns null, fillableData is left unset.
        FillableData.createFromBoolean(this.checked)?.let {
            semantics.fillableData = it
        }
        // Registers the fill-data action on every semantics pass, even when no fillable data was
        // set above.
        semantics.onFillData(action = SemanticsPropertyAction(semantics, 1))
    }

}
