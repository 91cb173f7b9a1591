/*
 * Composes the modal sheet's content inside a top-start Box layout node that carries remembered
 * semantics. On each call it either skips, when the composer reports that nothing changed, or it
 * builds or reuses the node. It then applies the measure policy, locals, key hash and modifier,
 * and finally invokes the content taken from visibleState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material3.ModalBottomSheet_androidKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Box with semantics around the sheet's current content. */
class ModalBottomSheetContent(val visibleState: State<Function2<Composer, Int, Unit>>) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal 2 only when no input changed; in that case, if the
        // composer allows skipping, the whole group is skipped.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1051373467, changed, -1,
                    "androidx.compose.material3.ModalBottomSheetDialog.<anonymous>.<anonymous>.<anonymous> (ModalBottomSheet.android.kt:392)"
                )
            }
            // The semantics block is created only once, while the slot still holds Composer.Empty,
            // and the same instance is reused on every later recomposition.
            var semanticsProperties = composer.rememberedValue()
            if (semanticsProperties === Composer.Empty) {
                semanticsProperties = IndexedLambda(2)
                composer.updateRememberedValue(semanticsProperties)
            }
            @Suppress("UNCHECKED_CAST")
            val modifier = Modifier.semantics(properties = semanticsProperties as SemanticsPropertyReceiver.() -> Unit)
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is built with the ComposeUiNode constructor; after
            // that the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setCompositeKeyHash = LayoutNodeHelpers.applyMeasurePolicyAndLocals(
                ComposeUiNode, composer, measurePolicy, composer, localMap
            )
            // The key hash is written only for a new node or when the remembered value differs
            // from the current hash, which avoids redundant updates.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                LayoutNodeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // The trace section opened above is closed only when invokeContent returns true.
            if (ComposableHelpers.invokeContent(
                    composer, 0,
                    ModalBottomSheet_androidKt.`_access$ModalBottomSheetDialog_sW7UJKQ$lambda$1`(visibleState)
                )
            ) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
