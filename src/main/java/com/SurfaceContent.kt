/*
 * Composes the body of a Material Surface as a single box layout node. The colour is computed from
 * $color, the local elevation overlay and $tonalElevation through SurfaceKt.b. That colour is
 * passed with the shape, border and shadow elevation to SurfaceKt.a, which yields the base
 * modifier, and semantics and a pointer-input handler are chained onto it. The content lambda then
 * runs inside the node, and tracing is closed if it is still active.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Content of a material Surface: a styled box that blocks pointer input and hosts the content. */
public class SurfaceContent(
  @JvmField public val `$modifier`: Modifier,
  @JvmField public val `$shape`: Shape,
  @JvmField public val `$color`: Long,
  @JvmField public val `$tonalElevation`: Float,
  @JvmField public val `$border`: BorderStroke?,
  @JvmField public val `$shadowElevation`: Float,
  @JvmField public val `$content`: (Composer, Int) -> Unit,
) : (Composer, Int) -> Unit {
  public override operator fun invoke(
    composer: Composer,
    `$changed`: Int,
  ) {
    // Skipped when the low bits of $changed say the captured values are unchanged and the composer
    // allows skipping.
    if (composer.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-2004281689, `$changed`, -1,
          "androidx.compose.material.Surface.<anonymous> (Surface.kt:107)")
      }
      // Reading the composition local makes this group recompose when the overlay changes.
      val elevationOverlay = composer.consume(LocalElevationOverlay)
      val surfaceColor = SurfaceKt.b(`$color`, elevationOverlay, `$tonalElevation`, composer)
      val modifier = SurfaceKt.a(`$modifier`, `$shape`, surfaceColor, `$border`, `$shadowElevation`)
      var semanticsBlock = composer.rememberedValue()
      // The semantics block has no inputs, so it is created once and kept across recompositions.
      if (semanticsBlock === Composer.Empty) {
        semanticsBlock = SurfaceSemanticsBlock(23)
        composer.updateRememberedValue(semanticsBlock)
      }
      val semanticsModifier = modifier.semantics(mergeDescendants = false,
        properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
      val unit = Unit
      var pointerHandler = composer.rememberedValue()
      // Keying pointerInput on Unit means the handler is installed once and never restarted by a
      // key change.
      if (pointerHandler === Composer.Empty) {
        pointerHandler = PointerInputHandlers.surfaceHandler
        composer.updateRememberedValue(pointerHandler)
      }
      val pointerModifier = semanticsModifier.pointerInput(unit, pointerHandler as PointerInputEventHandler)
      // The true argument propagates the surface's minimum constraints to its child.
      val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
      val compositeKeyHash = composer.compoundKeyHash
      val localMap = composer.currentCompositionLocalMap
      val materialized = composer.materializeModifier(pointerModifier)
      val constructor = ComposeUiNode.Constructor
      if (composer.applier == null) {
        invalidApplier()
      }
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      val keyHashSetter = NodeLocalsUpdates.setPolicyAndLocals(ComposeUiNode.Companion, composer, measurePolicy,
        composer, localMap)
      // The key hash is written when the node is new or the remembered value differs from the
      // current hash, so unchanged nodes skip the update.
      if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
        NodeLocalsUpdates.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, keyHashSetter)
      }
      val contentChanged = NodeModifierUpdates.setModifier(ComposeUiNode.Companion, composer, materialized, 0)
      // Runs the content, closes the node and tells whether tracing is still active.
      if (ContentInvoker.invokeContent(`$content`, composer, contentChanged)) {
        traceEventEnd()
      }
    } else {
      // On skip, the node and its content keep their last composed state.
      composer.skipToGroupEnd()
    }
  }
}
