/*
 * Composes a round icon button as two nested layout nodes. The outer box's modifier sizes the
 * area, clips it to a circle and fills it, and when onClick is set it makes the area clickable
 * with a ripple. The inner box centres the icon content at $iconSize. Lambdas for clicks and
 * semantics are kept in the composer's remembered slots and rebuilt only when their inputs change.
 * Semantics are merged on the outer box and cleared on the icon, so accessibility sees one node
 * described by $contentDescription.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

import kotlin.jvm.internal.Ref

/** Content of a round icon button: a clipped, clickable background box with the icon centred in it. */
public class RoundIconButtonContent2(
  @JvmField public val `$outsideSemantics`: Ref.ObjectRef<Modifier>,
  @JvmField public val `$size`: Float,
  @JvmField public val `$backColor`: Long,
  @JvmField public val `$onClick`: (() -> Unit)?,
  @JvmField public val `$interactionSource`: MutableInteractionSource,
  @JvmField public val `$clickLabelSemantics`: LiveRegionMode?,
  @JvmField public val `$contentDescription`: String,
  @JvmField public val `$testTagModifier`: String,
  @JvmField public val `$iconSize`: Float,
  @JvmField public val `$content`: (BoxScope, Composer, Int) -> Unit,
) : (Composer, Int) -> Unit {
  public override operator fun invoke(
    composer: Composer,
    `$changed`: Int,
  ) {
    // Runs the body unless the composer reports it may skip. When the low two bits of $changed
    // equal 2, e.g. $changed = 6, the first argument is false and skipping is allowed.
    if (composer.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(1955538809, `$changed`, -1,
          "com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButton.<anonymous> (RoundIconButton.kt:276)")
      }
      // Clipping comes before background, so the fill is drawn circular; e.g. $size 48 gives a 48
      // dp circle.
      val size = (`$outsideSemantics`.element as Modifier).size(Dp(`$size`)).clip(CircleShape)
      val backColor = `$backColor`
      val roundBG = size.background(Color(backColor.toULong()))
      val onClick = `$onClick`
      val interactionSource = `$interactionSource`
      val uiModifier = if (onClick != null) {
        // Each branch opens a group with its own key, so remembered slots from the clickable
        // branch are not reused when onClick becomes null.
        composer.startReplaceGroup(520448518)
        val indication = ripple()
        val onClickChanged = composer.changed(onClick)
        var clickLambda = composer.rememberedValue()
        // The click wrapper is recreated only when onClick changes or no value was remembered yet.
        if (onClickChanged || clickLambda === Composer.Empty) {
          clickLambda = OnClickWrapper(1, onClick)
          composer.updateRememberedValue(clickLambda)
        }
        val clickModifier = Modifier.clickable(interactionSource, indication, onClick = clickLambda as () -> Unit)
        composer.endReplaceGroup()
        clickModifier
      } else {
        composer.startReplaceGroup(520642919)
        composer.endReplaceGroup()
        Modifier
      }
      val uiBGModifier = roundBG.then(other = uiModifier)
      val liveRegion = `$clickLabelSemantics`
      val contentDescription = `$contentDescription`
      // The non-short-circuit or runs all three changed checks every time, so the slot positions
      // they read stay in the same order on each recomposition.
      val semanticsChanged = composer.changed(onClick) or composer.changed(liveRegion) or
        composer.changed(contentDescription)
      var semanticsBlock = composer.rememberedValue()
      if (semanticsChanged || semanticsBlock === Composer.Empty) {
        semanticsBlock = ButtonSemanticsBlock(1, onClick, liveRegion, contentDescription)
        composer.updateRememberedValue(semanticsBlock)
      }
      val semantics = uiBGModifier.semantics(mergeDescendants = true,
        properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
      // When onClick is set, a second clickable with the same interaction source is added after
      // the semantics. The chain is then size, clip, background, clickable, semantics, clickable.
      val outerClickable = if (onClick != null) {
        composer.startReplaceGroup(521033457)
        val indication = ripple()
        val onClickChanged = composer.changed(onClick)
        var clickLambda = composer.rememberedValue()
        if (onClickChanged || clickLambda === Composer.Empty) {
          clickLambda = OnClickWrapper(2, onClick)
          composer.updateRememberedValue(clickLambda)
        }
        val clickModifier = Modifier.clickable(interactionSource, indication, onClick = clickLambda as () -> Unit)
        composer.endReplaceGroup()
        clickModifier
      } else {
        composer.startReplaceGroup(521248039)
        composer.endReplaceGroup()
        Modifier
      }
      val clickableModifier = semantics.then(other = outerClickable)

      // Outer box holding the background and the icon.
      val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
      val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
      val localMap = composer.currentCompositionLocalMap
      val materialized = composer.materializeModifier(clickableModifier)
      val constructor = ComposeUiNode.Constructor
      // Node creation needs an applier; without one, invalidApplier is called before anything is
      // emitted.
      if (composer.applier == null) {
        invalidApplier()
      }
      composer.startReusableNode()
      // A new node is created on first composition; on recomposition the existing one is reused.
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      val nodeUpdater = Updater<ComposeUiNode>(composer)
      LayoutNodeUpdates.setPolicyAndLocals(ComposeUiNode.Companion, composer, measurePolicy, composer, localMap)
      nodeUpdater.set(materialized,
        NodeModifierUpdates.setCompositeKeyHash(ComposeUiNode.Companion, composer, compositeKeyHash, composer)
          as ComposeUiNode.(Modifier) -> Unit)
      val boxScope: BoxScope = BoxScopeInstance
      // A box matching the outer box's size repaints the background colour beneath the icon.
      Box(with(boxScope) { Modifier.matchParentSize() }.background(Color(backColor.toULong())), composer, 0)
      val testTagModifier = Modifier.testTag(`$testTagModifier`)
      var clearedSemantics = composer.rememberedValue()
      // This semantics block has no inputs, so it is stored once and never refreshed.
      if (clearedSemantics === Composer.Empty) {
        clearedSemantics = ClearedSemanticsBlock(21)
        composer.updateRememberedValue(clearedSemantics)
      }
      val iconModifier = with(boxScope) {
        // Clearing the icon's semantics keeps it out of the accessibility tree, leaving the merged
        // outer node to speak for the button.
        testTagModifier.clearAndSetSemantics(clearedSemantics as SemanticsPropertyReceiver.() -> Unit)
          .size(Dp(`$iconSize`)).align(Alignment.Center)
      }

      // Inner box holding the icon content.
      val iconMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
      val iconCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
      val iconLocalMap = composer.currentCompositionLocalMap
      val iconMaterialized = composer.materializeModifier(iconModifier)
      val iconConstructor = ComposeUiNode.Constructor
      if (composer.applier == null) {
        invalidApplier()
      }
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(iconConstructor)
      } else {
        composer.useNode()
      }
      val iconUpdater = Updater<ComposeUiNode>(composer)
      LayoutNodeUpdates.setPolicyAndLocals(ComposeUiNode.Companion, composer, iconMeasurePolicy, composer, iconLocalMap)
      iconUpdater.set(iconMaterialized,
        NodeModifierUpdates.setCompositeKeyHash(ComposeUiNode.Companion, composer, iconCompositeKeyHash, composer)
          as ComposeUiNode.(Modifier) -> Unit)
      // The icon content runs inside the inner node, receiving the shared box scope and a flags
      // value of 6.
      `$content`(boxScope, composer, 6)
      // The first endNode closes the inner icon box and the second closes the outer box, matching
      // the two startReusableNode calls.
      composer.endNode()
      composer.endNode()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // When skipping, the previous output of this group is kept unchanged.
      composer.skipToGroupEnd()
    }
  }
}
