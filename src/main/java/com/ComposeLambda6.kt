/*
 * Holds the arguments of one of two composable calls and replays them when invoked with a composer
 * and flags. The constructor used fixes variant, and the paired fields keep different types per
 * variant, so invoke casts them back according to variant. Variant 0 emits a layout node whose
 * measure policy is built from the stored text-field arguments, then shows or hides the selection
 * UI and adds a cursor handle when editing is possible. Variant 1 calls IconButtonKt.b with the
 * stored arguments and with changed flags adjusted for a recomposition restart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$8$1$1$2`
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.IconToggleButtonColors
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density

/**
 * Composable body shared by two call sites: variant 0 emits the core text field layout node and its
 * selection handles, variant 1 recomposes an icon toggle button.
 */
class ComposeLambda6 : Function2<Any?, Any?, Any?> {
    /**
     * Set by the constructor: 0 for the text-field constructor and 1 for the toggle constructor;
     * invoke treats any value other than 0 as the toggle case.
     */
    @JvmField
    val variant: Int
    /**
     * Holds the selection manager in variant 0 and the modifier in variant 1; like the other
     * paired fields, it must be cast back with the matching variant, or the cast fails.
     */
    @JvmField
    val managerOrModifier: Any?
    @JvmField
    val stateOrColors: Any?
    @JvmField
    val enabledOrChecked: Boolean
    /**
     * Holds readOnly in variant 0, where true suppresses the cursor handle, and enabled in variant
     * 1.
     */
    @JvmField
    val readOnlyOrEnabled: Boolean
    /**
     * Holds onValueChange in variant 0 and onCheckedChange in variant 1; invoke restores the
     * parameter type with an unchecked cast.
     */
    @JvmField
    val onChange: Function1<*, *>
    @JvmField
    val valueOrInteractionSource: Any?
    @JvmField
    val offsetMappingOrShape: Any?
    @JvmField
    val densityOrContent: Any?
    @JvmField
    val changed: Int

    /**
     * Fills the fields for variant 0; density is stored in densityOrContent and changed is later
     * passed to the measure policy.
     */
    constructor(
        manager: TextFieldSelectionManager,
        state: LegacyTextFieldState,
        enabled: Boolean,
        readOnly: Boolean,
        onValueChange: Function1<TextFieldValue, Unit>,
        value: TextFieldValue,
        offsetMapping: OffsetMapping,
        density: Density,
        changed: Int
    ) {
        variant = 0
        managerOrModifier = manager
        stateOrColors = state
        enabledOrChecked = enabled
        readOnlyOrEnabled = readOnly
        onChange = onValueChange
        valueOrInteractionSource = value
        offsetMappingOrShape = offsetMapping
        densityOrContent = density
        this.changed = changed
    }

    /**
     * Fills the fields for variant 1; interactionSource may be null, and the cast in invoke allows
     * that.
     */
    constructor(
        checked: Boolean,
        onCheckedChange: Function1<Boolean, Unit>,
        modifier: Modifier,
        enabled: Boolean,
        colors: IconToggleButtonColors,
        interactionSource: MutableInteractionSource?,
        shape: Shape,
        content: Function2<Composer, Int, Unit>,
        changed: Int
    ) {
        variant = 1
        enabledOrChecked = checked
        onChange = onCheckedChange
        managerOrModifier = modifier
        readOnlyOrEnabled = enabled
        stateOrColors = colors
        valueOrInteractionSource = interactionSource
        offsetMappingOrShape = shape
        densityOrContent = content
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        when (variant) {
            0 -> {
                val manager = managerOrModifier as TextFieldSelectionManager
                val state = stateOrColors as LegacyTextFieldState
                val value = valueOrInteractionSource as TextFieldValue
                val offsetMapping = offsetMappingOrShape as OffsetMapping
                val density = densityOrContent as Density
                val composer = composerArg as Composer
                val flags = flagsArg as Int
                var show = true
                // The body runs unless the low two bits equal 2; bit 0 is also passed to the
                // composer.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1412697320, flags, -1,
                            "androidx.compose.foundation.text.CoreTextField.<anonymous>.<anonymous>.<anonymous> (CoreTextField.kt:572)"
                        )
                    }
                    // A new measure policy is built on each run; Updater.set applies it to the
                    // node only when it differs from the stored one.
                    val measurePolicy = `CoreTextFieldKt$CoreTextField$8$1$1$2`(
                        state, onChange as Function1<TextFieldValue, Unit>, value, offsetMapping, density, changed
                    )
                    val modifierCompanion = Modifier.Companion_2
                    // The key hash is read before the node starts so it can be stored on the node
                    // alongside the modifier.
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion)
                    val nodeCompanion = ComposeUiNode.Companion_2
                    val constructor = nodeCompanion.constructor
                    // A node can only be emitted with an applier present, so a missing applier is
                    // reported first.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    // While inserting, a new node is created; otherwise the node already at this
                    // position is reused and updated.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    Updater.set_impl_2(updater, measurePolicy, nodeCompanion.setMeasurePolicy)
                    Updater.set_impl_2(updater, currentCompositionLocalMap, nodeCompanion.setResolvedCompositionLocals)
                    Updater.set_impl_2(
                        updater, modifier,
                        ComposeNodeUtils.updateCompositeKeyHash(nodeCompanion, updater, hashCode, updater)
                    )
                    composer.endNode()
                    val handleState = state.handleState
                    val none = HandleState.None
                    val enabled = enabledOrChecked
                    // Selection toolbar and handles are shown only while a handle is active on an attached, enabled field
                    if (handleState != none && state.layoutCoordinates != null) {
                        val layoutCoordinates = state.layoutCoordinates!!
                        // An active handle is not enough: detached coordinates or a disabled field
                        // also hide the UI. A Selection handle on an attached, enabled field keeps
                        // show true.
                        if (!layoutCoordinates.isAttached || !enabled) {
                            show = false
                        }
                    } else {
                        // Covers handleState None and a field that has not been laid out yet.
                        show = false
                    }
                    CoreTextFieldKt.b(manager, show, composer, 0)
                    // The cursor handle needs a Cursor handle state, a field that is not
                    // read-only, and an enabled field.
                    if (state.handleState == HandleState.Cursor && !readOnlyOrEnabled && enabled) {
                        // The two branches use distinct group keys, so switching between them
                        // replaces the group content instead of reusing it.
                        composer.startReplaceGroup(-714666198)
                        CoreTextFieldKt.TextFieldCursorHandle(manager, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // An empty group keeps the slot structure the same when no handle is
                        // drawn.
                        composer.startReplaceGroup(-714589318)
                        composer.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val modifier = managerOrModifier as Modifier
                val colors = stateOrColors as IconToggleButtonColors
                val interactionSource = valueOrInteractionSource as MutableInteractionSource?
                val shape = offsetMappingOrShape as Shape
                val content = densityOrContent as Function2<Composer, Int, Unit>
                val composer = composerArg as Composer
                // OR-ing in bit 1 forces the restarted call to recompose rather than skip;
                // updateChangedFlags then converts the stored flags for the new call.
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                IconButtonKt.b(
                    enabledOrChecked, onChange as Function1<Boolean, Unit>, modifier, readOnlyOrEnabled, colors,
                    interactionSource, shape, content, composer, updateChangedFlags
                )
                return Unit
            }
        }
    }
}
