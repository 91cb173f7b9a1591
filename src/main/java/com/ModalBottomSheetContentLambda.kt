/*
 * Emits the root of a modal bottom sheet: a Box that fills the available size, pads for the IME
 * and carries remembered semantics, and holds a Scrim followed by ModalBottomSheetContent. The
 * constructor captures every sheet parameter, and invoke forwards them to those two calls when
 * composition runs. Both calls share onDismissRequest and sheetState. Every child call must sit
 * between startReusableNode and endNode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material3.ModalBottomSheetContent
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scrim
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

class ModalBottomSheetContentLambda(
    val scrimColor: Color,
    val onDismissRequest: Function0<Unit>,
    val sheetState: SheetState,
    val properties: ModalBottomSheetProperties,
    val animatable: Animatable<Float, AnimationVector1D>,
    val coroutineScope: CoroutineScope,
    val onSettle: Function1<Float, Unit>,
    val modifier: Modifier,
    val sheetMaxWidth: Dp,
    val gesturesEnabled: Boolean,
    val shape: Shape,
    val containerColor: Color,
    val contentColor: Color,
    val tonalElevation: Dp,
    val dragHandle: Function2<Composer, Int, Unit>,
    val contentWindowInsets: Function2<Composer, Int, Unit>,
    val content: Function3<ColumnScope, Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The condition changed and 3 != 2 is false when those two bits equal 2, which lets the
        // composer skip. For example, changed = 2 with skipping allowed goes to skipToGroupEnd.
        // Otherwise the whole body runs.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                // The trace section opens only while tracing is active, and the matching
                // traceEventEnd closes it at the end of this branch.
                traceEventStart(
                    1010026864, changed, -1,
                    "androidx.compose.material3.ModalBottomSheet.<anonymous> (ModalBottomSheet.kt:185)"
                )
            }
            val boxModifier = Modifier.fillMaxSize().imePadding()
            // On first composition this slot holds Composer.Empty, so SemanticsLambda(0) is
            // created and stored. Later passes reuse that same instance, which keeps the semantics
            // modifier equal across recompositions.
            var semanticsProperties = composer.rememberedValue()
            if (semanticsProperties == Composer.Empty) {
                semanticsProperties = SemanticsLambda(0)
                composer.updateRememberedValue(semanticsProperties)
            }
            val semanticsModifier =
                boxModifier.semantics(properties = semanticsProperties as SemanticsPropertyReceiver.() -> Unit)
            val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(semanticsModifier)
            val companion = ComposeUiNode.Companion
            val constructor = companion.Constructor
            // Emitting a node needs an applier; a null one is reported through invalidApplier
            // before any node is started.
            if (composer.applier == null) {
                invalidApplier()
            }
            // Emits the Box layout node that hosts the scrim and the sheet
            composer.startReusableNode()
            // Inserting means this Box has no node yet, so one is built from the ComposeUiNode
            // constructor. On recomposition the existing node is reused instead.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val nodeComposer = composer
            val setCompositeKeyHash = ComposeNodeUpdates.setPolicyAndLocals(
                companion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap
            )
            // The composite key hash is written only on insertion or when the remembered hash
            // differs, which avoids redundant node updates.
            if (nodeComposer.inserting || nodeComposer.rememberedValue() != currentCompositeKeyHash) {
                ComposeNodeUpdates.setCompositeKeyHash(
                    currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash
                )
            }
            Updater<ComposeUiNode>(nodeComposer).set(materializedModifier, companion.SetModifier)
            val boxScope = BoxScopeInstance
            val sheetState = this.sheetState
            // The scrim stays visible unless the sheet is heading to Hidden
            val visible = sheetState.targetValue != SheetValue.Hidden
            val shouldDismissOnClickOutside = properties.shouldDismissOnClickOutside
            val scrimColor = this.scrimColor
            val onDismissRequest = this.onDismissRequest
            // Emitted before the sheet content, so the sheet is placed over the scrim inside the
            // same Box.
            Scrim(scrimColor, onDismissRequest, visible, shouldDismissOnClickOutside, composer, 0)
            // This is the changed mask for ModalBottomSheetContent: the fixed bits 6 combined with
            // Animatable's stability flag shifted left by three.
            val contentChanged = 6 or (Animatable.`$stable` shl 3)
            ModalBottomSheetContent(
                boxScope, animatable, coroutineScope, onDismissRequest, onSettle, modifier, sheetState,
                sheetMaxWidth, gesturesEnabled, shape, containerColor, contentColor, tonalElevation,
                dragHandle, contentWindowInsets, content, composer, contentChanged, 0, 0
            )
            // Closes the node opened by startReusableNode; the two calls must pair exactly or the
            // composer's group structure breaks.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
