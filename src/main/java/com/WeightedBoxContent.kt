/*
 * Emits one layout node that is measured by a top-start box policy and sized with weight 1 in the
 * captured row, then runs the content lambda inside it. It follows the composer's node steps in
 * order: start a reusable node, create it or reuse it, apply the measure policy, key hash and
 * modifier, and finally let the content run and close the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

/** Emits a top-start box that takes weight 1 in the row and runs [content] inside it. */
class WeightedBoxContent(
    rowScope: RowScopeInstance,
    @JvmField val content: Function2<Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {

    @JvmField
    val rowScope: RowScope = rowScope

    override fun invoke(composer: Composer, intValue: Int) {
        // Only the low two bits of intValue are tested. A value of 2 (binary 10) means unchanged
        // and not forced, so the composer may skip, while 0, 1 or 3 makes the first argument true
        // and runs the body.
        if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -738208900, intValue, -1,
                    "androidx.compose.material3.DateEntryContainer.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DatePicker.kt:1385)"
                )
            }
            // weight is only reachable through RowScope, which is why the row scope is captured.
            val modifier = with(rowScope) { Modifier.weight(1.0f) }
            val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            // Fails early through invalidApplier when the composer has no applier.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is built only while inserting. On recomposition, the existing node in
            // this slot is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setCompositeKeyHash = NodeUpdaterHelpers.applyMeasurePolicy(
                ComposeUiNode.Companion, composer, policy, composer, currentCompositionLocalMap
            )
            // The key hash is only written again when the node is new or the hash changed.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                NodeUpdaterHelpers.applyCompositeKeyHash(
                    currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash
                )
            }
            val changed = ModifierUpdaterHelpers.applyModifier(ComposeUiNode.Companion, composer, materializedModifier, 0)
            // Runs the content with the composer and ends the node, and the trace event is closed
            // only when that helper returns true.
            if (NodeContentHelpers.invokeContentAndEndNode(content, composer, changed)) {
                traceEventEnd()
            }
        } else {
            // A skipped call leaves the existing node and its content as they were.
            composer.skipToGroupEnd()
        }
    }
}
