/*
 * Supplies the content of an animated-visibility block inside a Material 3 chip. It builds the
 * chip's trailing content from the given color and content lambda, keeps it through a retained
 * state, and emits one layout node that is measured by a centered Box policy. Emission follows the
 * Compose node protocol: check the applier, start a reusable node, then create or reuse it. Next
 * it writes the measure policy, locals, key hash and modifier through Updater. Finally it runs the
 * retained content inside a replaceable group and closes the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material3.ChipKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

class AnimatingChipContentLambda(
    val color: Long,
    val content: Function2<Composer, Int, Unit>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    // Центрированный Box с сохранённым завершающим содержимым чипа; если содержимого нет, Box остаётся пустым.
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        intValue: Int,
    ) {
        // A trace section is opened only while a trace is running, and the matching traceEventEnd
        // at the end of the method uses the same check.
        if (isTraceInProgress()) {
            traceEventStart(
                key = 1905252304,
                dirty1 = intValue,
                dirty2 = -1,
                info = "androidx.compose.material3.AnimatingChipContent.<anonymous>.<anonymous>.<anonymous> (Chip.kt:2183)",
            )
        }
        // The trailing content is recomputed on every call and handed to the retaining helper. Its
        // value is read further down as a nullable composable lambda, so a null value leaves the
        // node empty.
        val state = ChipKt.`_access$rememberRetainedState`(
            ChipKt.`_access$trailingContent_RPmYEkk`(content, color, composer, 0),
            composer,
            0,
        )
        val center = Alignment.Center
        val companion = Modifier.Companion
        // Passing false means the Box does not force its minimum constraints onto the child.
        val policy = maybeCachedBoxMeasurePolicy(center, false)
        val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val modifier = composer.materializeModifier(companion)
        val nodeCompanion = ComposeUiNode.Companion
        val constructor = nodeCompanion.Constructor
        // invalidApplier throws, so node creation never proceeds without an attached applier.
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new node is built from the ComposeUiNode constructor; on
        // recomposition the existing node is reused.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val nodeComposer = Updater.constructor_impl(composer)
        val setCompositeKeyHash = ComposeNodeUpdates.setMeasurePolicyAndLocals(
            nodeCompanion,
            nodeComposer,
            policy,
            nodeComposer,
            currentCompositionLocalMap,
        )
        // The key hash is written only on insertion or when the remembered hash differs, which
        // skips redundant writes on recomposition.
        if (nodeComposer.inserting || nodeComposer.rememberedValue() != currentCompositeKeyHash) {
            ComposeNodeUpdates.setCompositeKeyHash(
                currentCompositeKeyHash,
                nodeComposer,
                currentCompositeKeyHash,
                setCompositeKeyHash,
            )
        }
        Updater.set_impl_2(nodeComposer, modifier, nodeCompanion.SetModifier)
        var value = state.value as Function2<Composer, Int, Unit>?
        if (value == null) {
            // The null and non-null cases use different group keys, so switching between them
            // replaces the group rather than matching unrelated content.
            composer.startReplaceGroup(-2101783313)
        } else {
            composer.startReplaceGroup(-344894126)
            value.invoke(composer, 0)
        }
        // The group must be closed before endNode, in the reverse order from how they were
        // started.
        composer.endReplaceGroup()
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
