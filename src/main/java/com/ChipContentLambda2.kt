/*
 * Draws a material Chip's inner content through one class whose kind selects the layer. Kind 0
 * applies the theme's body2 text style and hands its children to a remembered kind 1 copy of
 * itself carrying the same four fields. Kind 1 emits a Row layout node with the chip's minimum
 * height and horizontal padding. It places content, if present, between two spacers in
 * leading-icon colors, then calls icon in the row scope. Both kinds skip their work when the
 * composer reports nothing changed, and wrap it in trace start and end events when tracing is on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.runtime.InternalComposeApi::class)

package com

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * content, when present, is drawn first in leading-icon colors chosen by colors and enabled; icon
 * is invoked last with the row scope; kind 0 is the text-style layer and any other value is the
 * row layer.
 */
class ChipContentLambda2(
    val content: Function2<androidx.compose.runtime.Composer, Int, kotlin.Unit>?,
    val colors: androidx.compose.material.ChipColors,
    val enabled: Boolean,
    val icon: Function3<Any?, androidx.compose.runtime.Composer, Int, kotlin.Unit>,
    val kind: Int
) : Function2<Any?, Any?, kotlin.Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as androidx.compose.runtime.Composer
        val changed = (p2 as Int)
        when (kind) {
            0 -> {
                // Low two bits of changed equal to 2 mean the inputs did not change; shouldExecute
                // gets that test plus bit 0 and decides whether to run or skip to the group end.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(
                            1808091765, changed, -1,
                            "androidx.compose.material.Chip.<anonymous>.<anonymous> (Chip.kt:112)"
                        )
                    }
                    // A new kind 1 instance with the same fields becomes the styled content,
                    // remembered under key 1507027814, the same key kind 1 reports when tracing.
                    androidx.compose.material.TextKt.ProvideTextStyle(
                        androidx.compose.material.MaterialTheme.INSTANCE.getTypography(composer, 6).getBody2(),
                        androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(
                            1507027814, true, ChipContentLambda2(content, colors, enabled, icon, 1), composer, 54
                        ),
                        composer,
                        48
                    )
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipped runs jump past this group so the previously emitted UI stays as is.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(
                            1507027814, changed, -1,
                            "androidx.compose.material.Chip.<anonymous>.<anonymous>.<anonymous> (Chip.kt:113)"
                        )
                    }
                    val companion = androidx.compose.ui.Modifier.Companion
                    // Mask 1 leaves minWidth at its default, so only the chip's minimum height is
                    // enforced.
                    val modifier = androidx.compose.foundation.layout.SizeKt.`defaultMinSize_VpY3zN4$default`(
                        companion,
                        0f,
                        androidx.compose.material.ChipDefaults.INSTANCE.getMinHeight_D9Ej5fM(),
                        1,
                        null
                    )
                    // No start padding when a leading element is shown.
                    val leftPadding = if (content == null) {
                        androidx.compose.material.ChipKt.a
                    } else {
                        androidx.compose.ui.unit.Dp.constructor_impl(0f)
                    }
                    // Mask 10, binary 1010, leaves top and bottom at their defaults, so only start
                    // and end padding apply; end padding always matches the start padding used
                    // when content is absent.
                    val haddingPadding = androidx.compose.foundation.layout.PaddingKt.`padding_qDBjuR0$default`(
                        modifier,
                        leftPadding,
                        0f,
                        androidx.compose.material.ChipKt.a,
                        0f,
                        10,
                        null
                    )

                    val horizontalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart()
                    val verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically()
                    // Row children start at the left edge and are centered vertically.
                    val rowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(
                        horizontalArrangement,
                        verticalAlignment,
                        composer,
                        54
                    )
                    val currentCompositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, haddingPadding)
                    val constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor()

                    // Emitting a layout node needs an applier, so invalidApplier is called when
                    // there is none.
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier()
                    }
                    // On first composition a new node is created with the ComposeUiNode
                    // constructor; on recomposition the existing node is reused.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }

                    val updatedComposer = androidx.compose.runtime.Updater.constructor_impl(composer)
                    // Applies the measure policy and composition locals, returning the key-hash setter.
                    val setCompositeKeyHash = LayoutNodeUpdates.setMeasurePolicyAndLocals(
                        androidx.compose.ui.node.ComposeUiNode.Companion,
                        updatedComposer,
                        rowMeasurePolicy,
                        updatedComposer,
                        currentCompositionLocalMap
                    )

                    // The key hash is written only on insertion or when it differs from the
                    // remembered one, which avoids a redundant node update on each recomposition.
                    if (updatedComposer.getInserting() || updatedComposer.rememberedValue() != currentCompositeKeyHash) {
                        LayoutNodeUpdates.applyCompositeKeyHash(
                            currentCompositeKeyHash,
                            updatedComposer,
                            currentCompositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    val setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier()
                    // The materialized modifier, carrying the size and padding chain, is set on
                    // the node.
                    androidx.compose.runtime.Updater.set_impl(updatedComposer, materializedModifier, setModifier)

                    val rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE
                    if (content != null) {
                        // Distinct replace-group keys for the two branches let the composer tell a
                        // present content slot from an absent one across recompositions.
                        composer.startReplaceGroup(1856981007)
                        androidx.compose.foundation.layout.SpacerKt.Spacer(
                            androidx.compose.foundation.layout.SizeKt.width_3ABfNKs(companion, androidx.compose.material.ChipKt.b),
                            composer,
                            6
                        )
                        val state: androidx.compose.runtime.State<androidx.compose.ui.graphics.Color> =
                            colors.leadingIconContentColor(enabled, composer, 0)
                        // Content color and content alpha both come from the leading-icon color
                        // for the current enabled flag, so content is tinted and takes its alpha
                        // from that same color.
                        val values = arrayOf(
                            androidx.compose.material.ContentColorKt.getLocalContentColor()
                                .provides(androidx.compose.ui.graphics.Color.box_impl(state.getValue().unbox_impl())),
                            androidx.compose.material.ContentAlphaKt.getLocalContentAlpha()
                                .provides(androidx.compose.ui.graphics.Color.getAlpha_impl(state.getValue().unbox_impl()))
                        )
                        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(
                            values,
                            content,
                            composer,
                            androidx.compose.runtime.ProvidedValue.`$stable`
                        )
                        androidx.compose.foundation.layout.SpacerKt.Spacer(
                            androidx.compose.foundation.layout.SizeKt.width_3ABfNKs(companion, androidx.compose.material.ChipKt.c),
                            composer,
                            6
                        )
                        composer.endReplaceGroup()
                    } else {
                        // An empty group keeps the group structure matching the content branch.
                        composer.startReplaceGroup(1857512440)
                        composer.endReplaceGroup()
                    }

                    // icon always runs, after any content, inside the same row.
                    icon.invoke(rowScope, composer, 6)
                    // endNode closes the node opened by startReusableNode, before the trace end
                    // event.
                    composer.endNode()
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
