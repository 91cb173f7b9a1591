/*
 * Composable content lambda with two bodies chosen by mode. Mode 0 lays out a bag bar inside a
 * BoxWithConstraints scope: a row with a width-capped text button and a chevron, plus an
 * end-aligned box holding a Lottie animation and a badge. Mode 1 emits one AmountSelectItem per
 * option, marks the item whose index equals the state's value as selected, and remembers one click
 * callback per index. The two constructors store different argument types in the same untyped
 * fields, so invoke casts them back according to mode, and a wrong mode for the stored values
 * fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.ralnotra.compose.ui.components.Badge
import com.ralnotra.compose.ui.components.BadgeSize
import com.ralnotra.compose.ui.components.text.TextButton
import com.ralnotra.compose.ui.figmacomponents.AmountGroupOption
import com.ralnotra.compose.ui.figmacomponents.AmountSelectItem
import com.ralnotra.compose.ui.figmacomponents.BagBarHeight
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcChevronRightDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.foregroundColorOnBrand
import kotlin.collections.throwIndexOverflow

// mode 0: bag bar content inside BoxWithConstraints; mode 1: upsize options inside FlowRow
class ComposeContentLambda7 private constructor(
    val mode: Int,
    val label: String?,
    val primary: Any?,
    val threshold: Float,
    val text: Any?,
    val state: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Mode 0: primary is the button text, text the badge text, state the Lottie composition
     * result, and threshold is wrapped into the animation's progress holder.
     */
    constructor(
        label: String?,
        primary: String?,
        threshold: Float,
        text: String?,
        state: LottieCompositionResult?
    ) : this(0, label, primary, threshold, text, state)

    /**
     * Mode 1: primary is the option list, text holds the selected index, state the select
     * callback, and threshold the maximum item width in dp.
     */
    constructor(
        primary: List<*>?,
        threshold: Float,
        text: MutableState<*>?,
        label: String?,
        state: Function1<*, *>?
    ) : this(1, label, primary, threshold, text, state)

    /**
     * changedArg carries Compose's per-parameter change bits and a force bit in bit 0, and both
     * branches return Unit.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (mode) {
            0 -> {
                val buttonText = primary as String?
                val badgeText = text as String?
                val composition = state as LottieCompositionResult
                val scope = scopeArg as BoxWithConstraintsScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                val barHeight = BagBarHeight
                // When the three bits for the scope parameter are unset, its state is checked
                // here: 4 marks it changed and 2 marks it unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // The masked value equals 18 only when the scope is reported unchanged and the
                // force bit is clear. For example, changed = 2 or 16 = 18 lets the composer skip
                // the body, while 4 or 16 = 20 runs it.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1731581515, changed, -1, "com.ralnotra.compose.ui.figmacomponents.BagBar.<anonymous> (BagBar.kt:84)")
                    }
                    // The text button may use the full width minus the chevron and the reserved
                    // trailing space: maxWidth - (iconSizeSmall + 2 * paddingXXLarge +
                    // minTouchArea). With example values of 360dp width, 16dp icon, 24dp padding
                    // and 48dp touch area, the cap is 360 - (16 + 24 + 24 + 48) = 248dp.
                    val maxWidth = scope.maxWidth
                    val minTouchArea = Dimensions.minTouchArea
                    val trailingWidth = Dimensions.paddingXXLarge + minTouchArea
                    val reservedWidth = Dimensions.paddingXXLarge + trailingWidth
                    val barWidth = maxWidth - (Dimensions.iconSizeSmall + reservedWidth)

                    // Row with the text button and the chevron
                    val rowModifier = with(scope) { Modifier.matchParentSize() }
                        .padding(start = Dimensions.paddingXXLarge)
                    // Starts the same inline sequence a Row uses. The key hash, composition locals
                    // and materialized modifier are captured before the node is started, so they
                    // describe this position in the tree.
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    val rowFactory = ComposeUiNode.Constructor
                    // Layout nodes can only be emitted when the composer has an applier, and
                    // invalidApplier throws when it does not.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On the first composition a new node is created, while on recomposition the
                    // node already in this slot is reused.
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = composer
                    // Node properties are applied right after the node is entered and before any
                    // child composes into it.
                    NodeUpdaters.applyPolicyAndLocals(ComposeUiNode.Companion, rowComposer, rowPolicy, rowComposer, rowLocals)
                    Updater<ComposeUiNode>(rowComposer).set(
                        rowMaterialized,
                        NodeKeyUpdaters.keyHashModifierSetter(ComposeUiNode.Companion, rowComposer, rowKeyHash, rowComposer)
                    )
                    val onBrand = Colors.foregroundColorOnBrand(null, composer, 6, 1)
                    // The width is capped at barWidth so a long label cannot push the chevron off
                    // the bar. When label is null, an empty string is passed.
                    TextButton(
                        buttonText,
                        Modifier
                            .widthIn(Dp(0f), barWidth)
                            .padding(end = Dimensions.paddingXSmall),
                        label ?: "",
                        onBrand,
                        0, 0, 0, false,
                        composer, 0, 240
                    )
                    Icons.IcChevronRightDefault32(
                        null,
                        Modifier.size(Dimensions.iconSizeSmall),
                        Colors.foregroundColorOnBrand(null, composer, 6, 1),
                        composer, 438, 0
                    )
                    // Closes the row node, so the box below becomes its sibling inside the
                    // BoxWithConstraints content.
                    composer.endNode()

                    // Box with the bag animation and the badge
                    val boxModifier = with(scope) { Modifier.align(Alignment.CenterEnd) }
                        .padding(end = Dimensions.paddingLarge)
                    // Children are aligned TopEnd by default, and minimum constraints are not
                    // passed on to them.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopEnd, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(boxModifier)
                    val boxFactory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxFactory)
                    } else {
                        composer.useNode()
                    }
                    val boxComposer = composer
                    NodeUpdaters.applyPolicyAndLocals(ComposeUiNode.Companion, boxComposer, boxPolicy, boxComposer, boxLocals)
                    Updater<ComposeUiNode>(boxComposer).set(
                        boxMaterialized,
                        NodeKeyUpdaters.keyHashModifierSetter(ComposeUiNode.Companion, boxComposer, boxKeyHash, boxComposer)
                    )
                    // This scope instance gives access to align for the badge inside the box.
                    val boxScope: BoxScope = BoxScopeInstance
                    // The result's value is null until the composition has loaded, and that null
                    // is passed to LottieAnimation as is.
                    val lottieComposition = composition.value as LottieComposition?
                    val renderMode = RenderMode.SOFTWARE
                    val lottieModifier = Modifier.size(Dimensions.minTouchArea)
                    // The progress holder is rebuilt only on first composition or when threshold
                    // changes. Otherwise LottieAnimation receives the same lambda across
                    // recompositions.
                    val progressChanged = composer.changed(threshold)
                    var progress = composer.rememberedValue()
                    if (progressChanged || progress === Composer.Empty) {
                        progress = PxState(threshold, 0)
                        composer.updateRememberedValue(progress)
                    }
                    LottieAnimation(
                        lottieComposition,
                        progress as () -> Float,
                        lottieModifier,
                        false, false, false, false,
                        renderMode,
                        false, null, null, null, false, false, null, null, false,
                        composer, 12583296, 0, 130936
                    )
                    // The badge is aligned TopStart with top padding inside a box whose default
                    // alignment is TopEnd, so it sits over the animation's upper-left corner.
                    Badge(
                        buttonText,
                        with(boxScope) {
                            Modifier
                                .padding(top = Dimensions.paddingXSmall)
                                .wrapContentSize()
                                .align(Alignment.TopStart)
                        },
                        badgeText,
                        Color(0UL), Color(0UL),
                        BadgeSize.SMALL,
                        false,
                        composer, 1769472, 24
                    )
                    // Closes the box node, which must pair with the startReusableNode above it.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipped content keeps what was emitted by the previous composition.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val options = primary as List<*>
                val selectedIndex = text as MutableState<*>
                val onSelect = state as Function1<*, *>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Mode 1 does not check its scope, so only the force bit and the 16 bit decide: 16
                // with bit 0 clear allows a skip.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-834998585, changed, -1, "com.ralnotra.compose.ui.figmacomponents.UpsizeOptions.<anonymous>.<anonymous>.<anonymous> (UpsizeOptions.kt:74)")
                    }
                    var index = 0
                    for (item in options) {
                        // Indices are counted by hand, so more than Int.MAX_VALUE items wrap the
                        // counter negative, and throwIndexOverflow reports that.
                        val next = index + 1
                        if (index < 0) {
                            throwIndexOverflow()
                        }
                        val option = item as AmountGroupOption
                        // Each item is at least 72dp wide and at most threshold dp, so a threshold
                        // below 72 leaves the bounds conflicting.
                        val modifier = Modifier.widthIn(Dp(72f), Dp(threshold))
                        // The state must hold a Number. For example, a value of 2 marks only the
                        // third option as selected.
                        val selected = (selectedIndex.value as Number).toInt() == index
                        val amountLabel = option.amountLabel
                        val detailLabel = option.detailLabel
                        val enabled = option.enabled
                        // Uses bitwise or rather than ||, so both changed calls run on every pass
                        // and the slot table stays in step. A new callback is remembered only when
                        // onSelect or the index changes.
                        val callbackChanged = composer.changed(onSelect) or composer.changed(index)
                        var onClick = composer.rememberedValue()
                        if (callbackChanged || onClick === Composer.Empty) {
                            onClick = SelectionCallback(onSelect, index, selectedIndex, 7)
                            composer.updateRememberedValue(onClick)
                        }
                        // The same label is passed to every item, and only the amount and detail
                        // labels and the enabled flag vary per option.
                        AmountSelectItem(
                            modifier,
                            label,
                            onClick as () -> Unit,
                            selected,
                            enabled,
                            amountLabel,
                            detailLabel,
                            composer, 0, 0
                        )
                        // The counter advances after the item is emitted, so each item's callback
                        // and selected check see its own index.
                        index = next
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
