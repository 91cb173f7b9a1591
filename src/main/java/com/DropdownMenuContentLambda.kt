/*
 * Emits one Compose UI layout node for the menu body and composes content inside it as a column.
 * When the composer allows skipping, nothing is re-emitted. Otherwise the node is created on first
 * composition or reused on recomposition, and its measure policy, composition locals, key hash and
 * modifier are applied. Only then is content invoked, so its children attach under this node
 * before endNode closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenuVerticalPadding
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

/** Body of the dropdown menu: lays out [content] in a vertically scrolling column of intrinsic width. */
class DropdownMenuContentLambda(
    val modifier: Modifier,
    val scrollState: ScrollState,
    val content: Function3<ColumnScope, Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The first argument is false only when the low two bits of changed equal 2; for example
        // changed = 2 gives false, and if the composer can skip, control jumps to skipToGroupEnd.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1463404422, changed, -1,
                        "androidx.compose.material3.DropdownMenuContent.<anonymous> (Menu.kt:406)")
            }
            val dropdownMenuVerticalPadding = DropdownMenuVerticalPadding
            // Padding comes before verticalScroll, so the vertical padding stays outside the
            // scrolled content, and IntrinsicSize.Max sizes the menu to its widest child.
            val columnModifier = modifier.padding(vertical = dropdownMenuVerticalPadding).width(IntrinsicSize.Max).verticalScroll(scrollState)
            val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(columnModifier)
            val companion = ComposeUiNode.Companion
            val constructor = companion.Constructor
            // A missing applier means the node cannot be attached, so invalidApplier fails before
            // any node is started.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // Inserting is true on first composition, when a new node must be built; otherwise the
            // existing node at this position is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            val nodeComposer = updater.composer
            val setCompositeKeyHash = ComposeNodeSetters.setMeasurePolicyAndLocals(companion, nodeComposer, measurePolicy,
                    nodeComposer, currentCompositionLocalMap)
            // Rewrites the key hash only for a new node or when the remembered value differs, so
            // an unchanged recomposition skips the write.
            if (nodeComposer.inserting || nodeComposer.rememberedValue() != currentCompositeKeyHash) {
                ComposeNodeSetters.updateCompositeKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash,
                        setCompositeKeyHash)
            }
            updater.set(materializedModifier, companion.SetModifier)
            content.invoke(ColumnScopeInstance, composer, 6)
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
