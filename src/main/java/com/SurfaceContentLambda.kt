/*
 * Composable content that draws a Material3 surface. It tints the color by the tonal elevation,
 * converts the shadow elevation to pixels, and chains surface styling, semantics and pointer input
 * into one modifier. It then emits a layout node with a Box measure policy and runs the caller's
 * content inside it. The two remembered values are read from the composer in a fixed order, so
 * that order must not change between compositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density

class SurfaceContentLambda(
    @JvmField val modifier: Modifier,
    @JvmField val shape: Shape,
    @JvmField val color: Long,
    @JvmField val tonalElevation: Float,
    @JvmField val border: BorderStroke?,
    @JvmField val shadowElevation: Float,
    @JvmField val content: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, int: Int) {
        // shouldExecute gets whether the low two flag bits differ from 2, plus bit 0; for example
        // int = 2 gives shouldExecute(false, 0). When it returns false, skipToGroupEnd keeps the
        // earlier output and nothing below runs.
        if (!composer.shouldExecute((int and 3) != 2, int and 1)) {
            composer.skipToGroupEnd()
            return
        }
        // The trace start is recorded only while tracing is active; the matching traceEventEnd at
        // the bottom depends on emitContent's result.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                421772006,
                int,
                -1,
                "androidx.compose.material3.Surface.<anonymous> (Surface.kt:110)"
            )
        }
        // The base color and tonalElevation together give the color actually painted.
        val surfaceColorAtElevation =
            SurfaceKt.`_access$surfaceColorAtElevation_CLU3JFs`(this.color, this.tonalElevation, composer, 0)
        // The density from the composition local turns shadowElevation, given in dp, into pixels
        // for the surface modifier.
        val density = composer.consume(
            CompositionLocalsKt.getLocalDensity()
        ) as Density


        val pxx = density.toPx_0680j_4(this.shadowElevation)

        val surface = SurfaceKt.`_access$surface_XO_JAsU`(
            this.modifier,
            this.shape,
            surfaceColorAtElevation,
            this.border,
            pxx
        )

        // First remembered slot: on the first composition it stores ScreenTransitionFunction(24),
        // and later passes return that same instance, so semantics always gets one stable block.
        var semanticsBlock = composer.rememberedValue()
        val empty = Composer.Companion.getEmpty()
        if (semanticsBlock == empty) {
            semanticsBlock = ScreenTransitionFunction(24)
            composer.updateRememberedValue(semanticsBlock)
        }

        @Suppress("UNCHECKED_CAST")
        val semantics = SemanticsModifierKt.semantics(
            surface,
            false,
            semanticsBlock as Function1<SemanticsPropertyReceiver, Unit>
        )

        // Second remembered slot, read after the first. On the first composition it stores
        // PointerInputHandlers.defaultHandler.
        var pointerInputHandler = composer.rememberedValue()
        if (pointerInputHandler == empty) {
            pointerInputHandler = PointerInputHandlers.defaultHandler
            composer.updateRememberedValue(pointerInputHandler)
        }


        val alignment = Alignment.Companion.getTopStart()

        // Children are aligned top-start, and true makes the incoming minimum constraints pass
        // through to the content.
        val maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
            alignment,
            true
        )
        // The key hash and the local map are captured before the node starts, so they reflect this
        // call's position and its locals.
        val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()

        // pointerInput is keyed on Unit, so recomposition never restarts the handler.
        // materializeModifier resolves any composed modifiers in the chain against this composer.
        val materializeModifier = ComposedModifierKt.materializeModifier(
            composer,
            SuspendingPointerInputFilterKt.pointerInput(
                semantics,
                Unit,
                pointerInputHandler as PointerInputEventHandler
            )
        )
        val companion = ComposeUiNode.Companion
        val constructor = companion.getConstructor()
        // Without an applier no node can be emitted, so invalidApplier runs before any node work.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        // While inserting, a fresh node is built from the ComposeUiNode constructor; otherwise the
        // existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val constructorImpl = Updater.constructor_impl(composer)

        val setCompositeKeyHash = ComposeNodeHelper2.setMeasurePolicyAndLocals(
            companion,
            constructorImpl,
            maybeCachedBoxMeasurePolicy,
            constructorImpl,
            currentCompositionLocalMap
        )

        // The key hash is applied only to a new node or when the stored value differs from the
        // current hash, which avoids redundant writes.
        if (constructorImpl.getInserting() || constructorImpl.rememberedValue() != Integer.valueOf(
                currentCompositeKeyHash
            )
        ) {
            ComposeNodeHelper2.applyCompositeKeyHash(
                currentCompositeKeyHash,
                constructorImpl,
                currentCompositeKeyHash,
                setCompositeKeyHash
            )
        }

        val integer =
            BottomAppBarSlots.setModifier(companion, constructorImpl, materializeModifier, 0)

        // The content runs with the flags returned by setModifier; its boolean result decides
        // whether the trace opened above is closed.
        if (ComparisonIdUtil.emitContent(
                this.content,
                composer,
                integer
            )
        ) {
            ComposerKt.traceEventEnd()
        }
    }
}
