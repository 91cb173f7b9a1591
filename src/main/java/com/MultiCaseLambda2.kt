/*
 * Implements a single two-argument function object whose body is chosen by caseId on every call,
 * with up to three values captured at construction. Each branch casts the captures and both
 * arguments to the types it needs, so pairing a caseId with the wrong values fails with a
 * ClassCastException. Most branches are composable bodies that take a Composer and a changed
 * bitmask. They emit UI only when the composer asks and otherwise skip to the group end. The rest
 * record a recipe quantity change, feed a nested scroll, compute a swipe threshold or move a text
 * cursor while dragging; the threshold branch returns its computed value and every other branch
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.outlineCutout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem

import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.order.location.model.RestaurantDetailTranslations
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.ButtonDefaults
import com.galsavik.ui.components.Link
import com.galsavik.ui.subcomponents.MenuOverlayPrimaryLink
import com.ralnotra.compose.ui.components.`ComposableSingletons$SelectionItemRoundBaseKt`
import com.ralnotra.compose.ui.components.Dimension
import com.ralnotra.compose.ui.components.SelectionItemRoundBase
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.lottie.LottieAnimationVariant
import com.ralnotra.gmao.design_assets.Asset
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.ordering.delegates.RecipeComponentDropdownDelegate
import com.ralnotra.ordering.delegates.RecipeComponentDropdownItem
import com.ralnotra.presentation.c3moremenu.models.C3MoreItem
import com.ralnotra.presentation.c3moremenu.models.C3MoreLinkItem
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import kotlin.jvm.internal.Ref

import mcdonalds.core.delegatesadapter.AdapterDelegateAction

/**
 * Two-argument lambda shared by several call sites; [caseId] selects the body and
 * [capture0]..[capture2] hold the values captured by that body.
 */
@Suppress("UNCHECKED_CAST")
class MultiCaseLambda2(
    @JvmField val caseId: Int,
    @JvmField val capture0: Any?,
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?
) : (Any?, Any?) -> Any? {
    /**
     * caseId values 0 to 8 each have their own branch, and any other value, negative included,
     * runs the final list item body instead of failing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                // capture0 supplies the selection fields and the callback to update, and capture1
                // supplies the product and the component whose quantity changes.
                val delegate = capture0 as RecipeComponentDropdownDelegate
                val item = capture1 as RecipeComponentDropdownItem
                val quantity = p1 as Int
                val position = p2 as Int
                // The position and the component name are recorded before the product changes, and
                // they are kept even when the component matches neither type below.
                delegate.lastSelectedItemPosition = position
                delegate.lastSelectedItemName = item.component.name
                val product = item.product
                val component = item.component
                // Only Ingredient and Extra components change the product. For any other component
                // the product is untouched, yet a QuantityChangedAction carrying the quantity is
                // still sent when a callback is set.
                if (component is RestaurantCatalogItem.Recipe.Component.Ingredient) {
                    product.setIngredientQuantity(component, quantity)
                } else if (component is RestaurantCatalogItem.Recipe.Component.Extra) {
                    product.setExtraQuantity(component, quantity)
                }
                // A null actionCallback means no one is told of the change, although the product
                // has already been updated.
                val actionCallback: AdapterDelegateAction.Callback? = delegate.actionCallback
                actionCallback?.onAction(
                    RecipeComponentDropdownDelegate.Action.QuantityChangedAction(product, component, quantity)
                )
                return Unit
            }
            1 -> {
                val translations = capture0 as RestaurantDetailTranslations
                val text = capture1 as String
                val onClick = capture2 as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                // In the changed bitmask, low bits equal to 2 mean the caller saw no change, so
                // the composer may skip. For example, changed = 6 gives 6 and 3 = 2, while changed
                // = 1 gives 1, so the body runs. Bit 0 is passed on as the second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Trace start and end are guarded by the same check, so a section opened here
                    // is closed after the button is emitted.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            472022384, changed, -1,
                            "com.galsavik.order.location.components.restaurantdetail.ButtonGroups.<anonymous> (RestaurantDetailContent.kt:157)"
                        )
                    }
                    // The button gets the captured text, the translated select-restaurant title
                    // and onClick; the trailing integers are the changed and default bitmasks of
                    // the composable call.
                    ButtonDefault(
                        text, translations.selectRestaurantButtonTitle, onClick, null,
                        ButtonDefaults.Primary.Medium, ButtonDefaults.IconPlacement.Leading, null,
                        false, false, null, composer,
                        (ButtonDefaults.Primary.Medium.`$stable` shl 12) or 0x30000, 968
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // skipToGroupEnd keeps the group's earlier contents without rerunning the
                    // body.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val item = capture0 as C3MoreItem
                val text = capture1 as String
                val onItemClick = capture2 as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1957293437, changed, -1,
                            "com.ralnotra.compose.integration.buildMenuItems.<anonymous>.<anonymous>.<anonymous> (RootComponent.kt:715)"
                        )
                    }
                    // Title, subtitle, icon and image asset are read again on each run of the
                    // body; only the click handler is remembered.
                    val title = item.title
                    val subtitle = item.subtitle
                    val arrowRight = Assets.MonotoneIconsComponents.ArrowRight
                    val asset: Asset? = Assets.getAssetByName(item.image)
                    // The remembered handler is rebuilt when onItemClick or the item instance
                    // changed, or when the slot was never filled, which Composer.Empty marks.
                    // Otherwise the same handler object is reused across recompositions.
                    val invalid = composer.changed(onItemClick) or composer.changedInstance(item)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // ItemActionLambda gets the callback, the item and selector 0, while the
                        // link branch below uses selector 1.
                        onClick = ItemActionLambda(onItemClick, item, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    MenuOverlayPrimaryLink(
                        null, text, title, subtitle, onClick as () -> Unit,
                        asset, arrowRight, null, false, composer,
                        Assets.MonotoneIconsComponents.ArrowRight.`$stable` shl 18, 385
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // This branch has the same shape as the menu item branch, with the captures in the
                // order text, link item, click callback.
                val text = capture0 as String
                val item = capture1 as C3MoreLinkItem
                val onItemClick = capture2 as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2005556686, changed, -1,
                            "com.ralnotra.compose.integration.buildMenuItems.<anonymous>.<anonymous>.<anonymous> (RootComponent.kt:728)"
                        )
                    }
                    val title = item.title
                    val external = item.isExternal
                    val invalid = composer.changed(onItemClick) or composer.changedInstance(item)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ItemActionLambda(onItemClick, item, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    // The text colour is resolved inside this composition by highEmphasis, which
                    // takes the same composer.
                    Link(
                        text, title, null, null, external, onClick as () -> Unit,
                        GalsaVikColors.Text.Common.highEmphasis(
                            false, composer,
                            GalsaVikColors.Text.Common.`$stable` shl 3, 1
                        ),
                        composer, 0, 12
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // consumedRef carries the amount already consumed across calls that share this
                // instance. Only the part of value beyond it is scrolled, so value is treated as a
                // total so far.
                val consumedRef = capture0 as Ref.FloatRef
                val scrollingLogic = capture1 as ScrollingLogic
                val nestedScrollScope = capture2 as NestedScrollScope
                val value = p1 as Float
                // Scroll by the part of the value not consumed yet and remember what the scroll took
                val consumed = scrollingLogic.reverseIfNeeded(
                    scrollingLogic.toFloat(
                        nestedScrollScope.scrollBy(
                            scrollingLogic.toOffset(scrollingLogic.reverseIfNeeded(value - consumedRef.element)),
                            NestedScrollSource.UserInput
                        )
                    )
                )
                // Example: with 4 already consumed and value 10, a scroll of 6 is requested; if it
                // takes 5, consumedRef becomes 9, and the next call with value 12 asks for 3.
                // reverseIfNeeded is applied on the way in and out, so consumed has the same
                // direction as value.
                consumedRef.element += consumed
                return Unit
            }
            5 -> {
                // The three captured states feed five selection items, each paired with a
                // remembered StateUpdateLambda that writes back to a state.
                val firstState = capture0 as MutableState<Boolean>
                val secondState = capture1 as MutableState<Boolean>
                val thirdState = capture2 as MutableState<Boolean>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -520282647, changed, -1,
                            "com.ralnotra.compose.ui.components.PreviewRing.<anonymous> (SelectionItemRoundBase.kt:196)"
                        )
                    }
                    // Each onChange is remembered only when its slot is Composer.Empty, so the
                    // state object and selector captured on the first composition stay in use for
                    // later runs.
                    val firstSelected = firstState.value
                    val medium = Dimension.Medium
                    var firstOnChange = composer.rememberedValue()
                    if (firstOnChange === Composer.Empty) {
                        // StateUpdateLambda takes the state to write and a selector number, and
                        // each item here uses its own selector.
                        firstOnChange = StateUpdateLambda(firstState, 26)
                        composer.updateRememberedValue(firstOnChange)
                    }
                    // The first two items pass Medium and Large dimensions with the name Sam. The
                    // last three use Large with an empty name, each with either content from the
                    // singletons object or the fries animation.
                    SelectionItemRoundBase(
                        "", null, false, firstSelected, firstOnChange as (Boolean) -> Unit,
                        null, null, false, medium, "Sam", composer, 905994630, 226
                    )
                    // SpatialSystem.large is read once, and its value is reused for all four
                    // spacers between the items.
                    val large = SpatialSystem.large
                    VerticalSpacer(Dp(large.value), composer, 0)
                    val secondSelected = secondState.value
                    val largeDimension = Dimension.Large
                    var secondOnChange = composer.rememberedValue()
                    if (secondOnChange === Composer.Empty) {
                        secondOnChange = StateUpdateLambda(secondState, 22)
                        composer.updateRememberedValue(secondOnChange)
                    }
                    SelectionItemRoundBase(
                        "", null, true, secondSelected, secondOnChange as (Boolean) -> Unit,
                        null, null, false, largeDimension, "Sam", composer, 905994630, 226
                    )
                    VerticalSpacer(Dp(large.value), composer, 0)
                    val thirdSelected = secondState.value
                    var thirdOnChange = composer.rememberedValue()
                    if (thirdOnChange === Composer.Empty) {
                        thirdOnChange = StateUpdateLambda(secondState, 23)
                        composer.updateRememberedValue(thirdOnChange)
                    }
                    val singletons = `ComposableSingletons$SelectionItemRoundBaseKt`.INSTANCE
                    SelectionItemRoundBase(
                        "", null, false, thirdSelected, thirdOnChange as (Boolean) -> Unit,
                        singletons.`getLambda$75297034$platform_compose_release`(), null, false,
                        largeDimension, "", composer, 906191238, 194
                    )
                    VerticalSpacer(Dp(large.value), composer, 0)
                    val fourthSelected = secondState.value
                    val friesAnimation = LottieAnimationVariant.LOTTIE_FRIES_TILTED
                    var fourthOnChange = composer.rememberedValue()
                    if (fourthOnChange === Composer.Empty) {
                        fourthOnChange = StateUpdateLambda(secondState, 24)
                        composer.updateRememberedValue(fourthOnChange)
                    }
                    SelectionItemRoundBase(
                        "", null, false, fourthSelected, fourthOnChange as (Boolean) -> Unit,
                        null, friesAnimation, false, largeDimension, "", composer, 907567494, 162
                    )
                    VerticalSpacer(Dp(large.value), composer, 0)
                    val fifthSelected = thirdState.value
                    var fifthOnChange = composer.rememberedValue()
                    if (fifthOnChange === Composer.Empty) {
                        fifthOnChange = StateUpdateLambda(thirdState, 25)
                        composer.updateRememberedValue(fifthOnChange)
                    }
                    SelectionItemRoundBase(
                        "", null, true, fifthSelected, fifthOnChange as (Boolean) -> Unit,
                        singletons.`getLambda$_80683508$platform_compose_release`(), null, false,
                        largeDimension, "", composer, 906191238, 194
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                // The anchors map float positions to values. thresholds receives the values at
                // from and to and must return a ThresholdConfig.
                val anchors = capture0 as Map<Float, *>
                val thresholds = capture1 as (Any?, Any?) -> Any?
                val density = capture2 as Density
                val from = p1 as Float
                val to = p2 as Float
                // getValue throws NoSuchElementException when from or to is not a key in anchors,
                // so both must be exact anchor positions.
                val config = thresholds(anchors.getValue(from), anchors.getValue(to)) as ThresholdConfig
                // computeThreshold is called with density as its receiver inside the config scope,
                // and its Float result is this branch's return value.
                return with(config) { density.computeThreshold(from, to) }
            }
            7 -> {
                val labelSize = capture0 as MutableState<*>
                val paddingValues = capture1 as PaddingValues
                val content = capture2 as ((Composer, Int) -> Unit)?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1107746014, changed, -1,
                            "androidx.compose.material.CommonDecorationBox.<anonymous>.<anonymous> (TextFieldImpl.kt:193)"
                        )
                    }
                    // The box is tagged "border" for the enclosing layout. outlineCutout reads
                    // labelSize as a Size together with the padding values, so labelSize holding
                    // anything but a Size fails the cast.
                    val modifier = Modifier.layoutId("border")
                        .outlineCutout(labelSize.value as Size, paddingValues)
                    val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // invalidApplier is reached before any node is started when the composer has
                    // no applier.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // The node calls must stay in this order: startReusableNode, then createNode
                    // on first insertion or useNode to reuse the existing node, then the updates,
                    // and finally endNode after the content.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = composer
                    // Measure policy and composition locals are set on the node, and the returned
                    // value is passed on to applyCompositeKeyHash.
                    val setKeyHash = NodeUpdates.setPolicyAndLocals(
                        nodeCompanion, nodeComposer, measurePolicy, nodeComposer, localMap
                    )
                    // The compound key hash is written on insertion or whenever the remembered
                    // value differs from the current hash.
                    if (nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash) {
                        NodeUpdates.applyCompositeKeyHash(compositeKeyHash, nodeComposer, compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(nodeComposer).set(materialized, nodeCompanion.SetModifier)
                    // Null and non-null content open replace groups with different keys, and both
                    // paths close at endReplaceGroup. This keeps the slot table balanced when
                    // content switches between null and a lambda.
                    if (content == null) {
                        composer.startReplaceGroup(-1295979683)
                    } else {
                        composer.startReplaceGroup(235288868)
                        content(composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                // Offsets are kept packed into Long refs. dragTotalRef sums every drag amount
                // since the refs were set, and dragStartRef holds the start position.
                val dragTotalRef = capture0 as Ref.LongRef
                val state = capture1 as TextFieldSelectionState
                val dragStartRef = capture2 as Ref.LongRef
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Offset
                // Example: a total of (2, 0) plus a drag of (3, 1) stores (5, 1). The handle is
                // then placed at the start plus that total rather than at the latest pointer
                // position.
                dragTotalRef.element = (Offset(dragTotalRef.element) + dragAmount).packedValue
                val dragTotal = dragTotalRef.element
                state.updateHandleDragging(Handle.Cursor, Offset(dragStartRef.element) + Offset(dragTotal))
                // The pointer change is consumed and haptic feedback requested only when
                // placeCursorAtNearestOffset returns true; a null haptics value skips the
                // feedback.
                if (state.placeCursorAtNearestOffset(state.handleDragPosition)) {
                    change.consume()
                    val haptics: HapticFeedback? = state.l
                    haptics?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                }
                return Unit
            }
            else -> {
                // leading may be null, but text and secondaryText must be present, and both are
                // emitted on every run of the body.
                val leading = capture0 as ((Composer, Int) -> Unit)?
                val text = capture1 as (Composer, Int) -> Unit
                val secondaryText = capture2 as ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -595668326, changed, -1,
                            "androidx.compose.material.ThreeLine.ListItem.<anonymous>.<anonymous> (ListItem.kt:338)"
                        )
                    }
                    // A null leading still opens and closes an empty replace group with its own
                    // key, so the groups for text and secondaryText keep their positions.
                    if (leading != null) {
                        composer.startReplaceGroup(-1206609496)
                        leading(composer, 0)
                    } else {
                        composer.startReplaceGroup(1249824744)
                    }
                    composer.endReplaceGroup()
                    text(composer, 0)
                    secondaryText.invoke(composer, 0)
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
