/*
 * Builds a news card body as a composable lambda that drives the Composer directly. An outer
 * clipped Box stacks an empty 1.5-ratio Box under a Column holding the image, an optional spacer
 * and the text. When hasActions is set, a round button sits at the top end. Each startReusableNode
 * is closed by an endNode and each startReplaceGroup by an endReplaceGroup, in order, because
 * recomposition matches slots by that order. Branches that emit nothing still open and close their
 * own keyed group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import com.ralnotra.compose.ui.components.VerticalSpacerKt
import com.ralnotra.compose.ui.figmacomponents.NewsImageKt
import com.ralnotra.compose.ui.figmacomponents.NewsTextSectionKt
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonKt
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.ColorsKt
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimationVariant
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * isAutoPlay decides both whether the image gets a handler and whether the spacer is shown. The
 * two MutableState fields reach only ToggleStateHandler, and videoUrl is passed to all three child
 * components.
 */
class NewsContentCardContent(
    private val effectBody: () -> Unit,
    private val isAutoPlay: Boolean,
    private val imageAspectRatio: MutableState<Float>,
    private val imageHeightDp: MutableState<Dp>,
    private val hasActions: Boolean,
    private val videoUrl: String?,
    private val primaryActionContentDescription: String,
    private val autoPlayAnimation: LottieOverlayAnimationVariant,
    private val primaryActionButtonTestTag: String,
    private val title: String,
    private val subtitle: String,
    private val textColor: Long,
    private val isPrimaryActionBusy: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Passes false only when p2's low two bits are 2; for example, p2 = 6 gives 6 and 3 = 2.
        // With false the composer may skip, and the else branch then keeps the earlier output.
        if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1680500881,
                    p2,
                    -1,
                    "com.ralnotra.compose.ui.figmacomponents.NewsContentCard.<anonymous> (NewsContentCard.kt:99)"
                )
            }
            // changed must run before rememberedValue because each call reads the next slot. The
            // coroutine object is rebuilt when effectBody differs from last time, or on first
            // composition, when the slot holds Composer.Empty.
            val changed = p1.changed(effectBody)
            var it = p1.rememberedValue()
            if (changed || it == Composer.Empty) {
                val actionClickEffectCoroutine = ClickEffectCoroutine(effectBody, null, 6)
                p1.updateRememberedValue(actionClickEffectCoroutine)
                it = actionClickEffectCoroutine
            }
            // Keyed on Unit, so the effect starts once when the card enters composition. A
            // coroutine object rebuilt later for a new effectBody does not restart it.
            EffectsKt.LaunchedEffect(Unit, it as Function2<CoroutineScope, Continuation<Unit>, Any?>, p1, 6)
            val imageHandler: ((String?) -> Unit)?
            if (isAutoPlay) {
                // Remembered with no key, so the ToggleStateHandler is built once and keeps the
                // first two state objects even if later compositions pass different ones.
                p1.startReplaceGroup(-1662812377)
                var actionClickEffectCoroutine = p1.rememberedValue()
                if (actionClickEffectCoroutine == Composer.Empty) {
                    actionClickEffectCoroutine = ToggleStateHandler(imageAspectRatio, imageHeightDp, 1)
                    p1.updateRememberedValue(actionClickEffectCoroutine)
                }
                imageHandler = actionClickEffectCoroutine as Function1<String?, Unit>?
                p1.endReplaceGroup()
            } else {
                // The empty group under a different key keeps the two branches from sharing slots.
                p1.startReplaceGroup(-1662702079)
                p1.endReplaceGroup()
                imageHandler = null
            }
            val boxModifier: Modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clipToBounds()
            // Children stack from the top-start corner and, with propagateMinConstraints false,
            // are not forced up to the Box's minimum size.
            val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(p1, 0).hashCode()
            val compositionLocalMap = p1.currentCompositionLocalMap
            // materializeModifier resolves any composed modifiers in the chain against this
            // composer before the node receives them.
            val modifier3 =
                ComposedModifierKt.materializeModifier(p1, boxModifier)
            val constructor = ComposeUiNode.Constructor
            // invalidApplier throws when p1 has no applier, so no node is started without one.
            if (p1.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // On first composition, inserting is true and a new layout node is created. On
            // recomposition, useNode moves onto the existing node so it is reused.
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(constructor)
            } else {
                p1.useNode()
            }
            // These updates must run after the node is created or reused and before its endNode.
            val updaterObj = Updater.constructor_impl(p1)
            ComposeNodeHelper.setNodeUpdates(
                ComposeUiNode,
                updaterObj,
                boxMeasurePolicy,
                updaterObj,
                compositionLocalMap
            )
            Updater.set_impl_2(
                updaterObj,
                modifier3,
                BottomAppBarSlots.setCompositeKeyAndModifier(ComposeUiNode, updaterObj, compositeKeyHash, updaterObj)
            )
            val boxScope = BoxScopeInstance
            // This empty Box has a height of width divided by 1.5, so 360 dp wide gives 240 dp.
            // The outer Box is therefore at least that tall, and the Column draws over it from the
            // top.
            val modifierObj = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .aspectRatio(1.5f)
            BoxKt.Box(modifierObj, p1, 6)
            val modifier6 = Modifier.fillMaxWidth().wrapContentHeight()

            // The Column repeats the outer Box's node steps with a Top/Start column policy and its
            // own key hash, locals and modifier.
            val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                Arrangement.Top,
                Alignment.Start,
                p1,
                0,
            )
            val compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHashCode(p1, 0).hashCode()
            val compositionLocalMap2 = p1.currentCompositionLocalMap
            val modifier7 =
                ComposedModifierKt.materializeModifier(p1, modifier6)
            val constructor2 = ComposeUiNode.Constructor
            if (p1.applier == null) {
                ComposablesKt.invalidApplier()
            }
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(constructor2)
            } else {
                p1.useNode()
            }
            val updaterObj2 = Updater.constructor_impl(p1)
            ComposeNodeHelper.setNodeUpdates(
                ComposeUiNode,
                updaterObj2,
                columnMeasurePolicy,
                updaterObj2,
                compositionLocalMap2,
            )
            Updater.set_impl_2(
                updaterObj2,
                modifier7,
                BottomAppBarSlots.setCompositeKeyAndModifier(ComposeUiNode, updaterObj2, compositeKeyHash2, updaterObj2),
            )
            // The image uses the same 1.5 ratio as the empty Box and gets imageHandler, which is
            // null unless isAutoPlay is set.
            NewsImageKt.NewsImage(
                videoUrl,
                primaryActionContentDescription,
                1.5f,
                imageHandler,
                autoPlayAnimation,
                primaryActionButtonTestTag,
                p1,
                384,
            )
            // The large spacer between image and text appears only when auto-play is off.
            if (!isAutoPlay) {
                p1.startReplaceGroup(1997737068)
                VerticalSpacerKt.VerticalSpacer_8Feqmps(
                    Dp(SpatialSystem.large.value),
                    p1,
                    0,
                )
                p1.endReplaceGroup()
            } else {
                p1.startReplaceGroup(1997809143)
                p1.endReplaceGroup()
            }
            NewsTextSectionKt.NewsTextSection_ww6aTOc(
                videoUrl,
                title,
                subtitle,
                textColor,
                isPrimaryActionBusy,
                p1,
                0,
            )
            // Closes the Column node; the later endNode closes the outer Box.
            p1.endNode()
            // A ClearSemanticsBlock is remembered once, with no key, and used to replace the
            // semantics of the button and everything inside it.
            if (hasActions) {
                p1.startReplaceGroup(-373235152)
                var actionClickEffectCoroutine = p1.rememberedValue()
                if (actionClickEffectCoroutine == Composer.Empty) {
                    actionClickEffectCoroutine = ClearSemanticsBlock(22)
                    p1.updateRememberedValue(actionClickEffectCoroutine)
                }
                // align uses the outer Box's scope to pin the button to the top end. Because
                // padding comes before size, the xxxlarge square sits large in from the top and
                // end edges and takes xxxlarge plus twice large on each axis.
                val modifier11 = Modifier.clearAndSetSemantics(
                    actionClickEffectCoroutine as SemanticsPropertyReceiver.() -> Unit
                )
                    .let { modifier -> with(boxScope) { modifier.align(Alignment.TopEnd) } }
                    .padding(Dp(SpatialSystem.large.value))
                    .size(Dp(SpatialSystem.xxxlarge.value))
                val colors = Colors
                // The same greyscale 200 colour is read twice and passed as both colour arguments.
                val mutableStateValue = ColorsKt.uiPaletteGreyscale200(colors, p1, 6)
                val mutableStateValue2 = ColorsKt.uiPaletteGreyscale200(colors, p1, 6)
                // rememberComposableLambda keeps one lambda instance but updates its block on each
                // composition, so a changed isPrimaryActionBusy reaches the icon content.
                RoundIconButtonKt.RoundIconButton_QXziID4(
                    videoUrl,
                    modifier11,
                    mutableStateValue,
                    mutableStateValue2,
                    0L,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(
                        1155819611,
                        true,
                        RoundIconContentBlock(isPrimaryActionBusy, 2),
                        p1,
                        54
                    ),
                    p1,
                    0,
                    3072,
                    8176
                )
                p1.endReplaceGroup()
            } else {
                p1.startReplaceGroup(-372438483)
                p1.endReplaceGroup()
            }
            p1.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }

        } else {
            // Taken when the composer skips; every slot in this group stays as it was.
            p1.skipToGroupEnd()
        }
    }
}
