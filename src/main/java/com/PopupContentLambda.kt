/*
 * Composable lambda that emits one layout node for a popup. It builds a modifier from semantics, a
 * size-change callback and an alpha, reads the content function from contentState, then creates or
 * reuses a ComposeUiNode with a remembered measure policy and runs the content inside it.
 * Remembered slots are read in a fixed order, so each rememberedValue call matches the slot
 * written at the same position during the previous composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.AndroidPopup_androidKt
import androidx.compose.ui.window.`AndroidPopup_androidKt$SimpleStack$1$1`
import androidx.compose.ui.window.PopupLayout
import kotlin.jvm.internal.Lambda

/** Popup content: a layout node that stays transparent until the popup position can be calculated. */
class PopupContentLambda(
    @JvmField val popupLayout: PopupLayout,
    @JvmField val contentState: State<Function2<androidx.compose.runtime.Composer, Int, Unit>>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A value of 2 in the two low bits of changed means the parameters are unchanged.
        // shouldExecute then lets the composer skip the body unless something else invalidated it.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1022273628,
                    changed,
                    -1,
                    "androidx.compose.ui.window.Popup.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AndroidPopup.android.kt:441)"
                )
            }
            val companion = Modifier.Companion
            // The semantics block has no inputs, so it is stored once, when the slot is still
            // Composer.Empty, and reused after that.
            var semanticsBlock = composer.rememberedValue()
            if (semanticsBlock === Composer.Empty) {
                semanticsBlock = SemanticsCallbacks.popupSemantics
                composer.updateRememberedValue(semanticsBlock)
            }
            val semanticsModifier = companion.semantics(properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
            // The size callback closes over popupLayout, so it is rebuilt only when a different
            // instance is passed.
            val layoutChanged = composer.changedInstance(popupLayout)
            var sizeChangedCallback = composer.rememberedValue()
            if (layoutChanged || sizeChangedCallback === Composer.Empty) {
                sizeChangedCallback = PopupLayoutLambda(popupLayout, 1)
                composer.updateRememberedValue(sizeChangedCallback)
            }
            val popupModifier = semanticsModifier
                .onSizeChanged(sizeChangedCallback as (IntSize) -> Unit)
                .alpha(if (popupLayout.canCalculatePosition) 1.0f else 0.0f)
            val content = AndroidPopup_androidKt.`_access$Popup$lambda$0`(contentState)
            var rememberedPolicy = composer.rememberedValue()
            if (rememberedPolicy === Composer.Empty) {
                rememberedPolicy = `AndroidPopup_androidKt$SimpleStack$1$1`.INSTANCE
                composer.updateRememberedValue(rememberedPolicy)
            }
            val measurePolicy = rememberedPolicy as MeasurePolicy
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(popupModifier)
            val constructor = ComposeUiNode.Constructor
            // Emitting a node needs an applier, and invalidApplier throws when there is none.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On the first composition a new node is created from the constructor. On later
            // compositions the node already at this position is reused, and the setters below
            // update it.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            ComposeNodeSetters.setMeasurePolicyAndLocals(ComposeUiNode.Companion, composer, measurePolicy, composer, currentCompositionLocalMap)
            updater.set(
                materializedModifier,
                BottomAppBarSlots.setCompositeKeyAndModifier(ComposeUiNode.Companion, composer, compositeKeyHash, composer)
            )
            // traceEventEnd runs only when this call returns true, pairing it with traceEventStart
            // above.
            if (BottomAppBarSlots.invokeAndEndNode(composer, 0, content)) {
                traceEventEnd()
            }
        } else {
            // When skipped, the node and its content keep what the previous composition emitted.
            composer.skipToGroupEnd()
        }
    }
}
