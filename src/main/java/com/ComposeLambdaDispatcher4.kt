/*
 * Packs eleven different two-argument callbacks into one Function2 class. The integer kind, fixed
 * at construction, picks a branch of invoke, and five untyped fields carry the values that branch
 * needs. Ten branches are composable bodies that take a Composer and a changed-flags Int. Each
 * either emits UI, such as a dropdown menu, map markers, a restaurant card, the tab bar or the
 * token showcase screens, or skips its group. Kind 4 instead serves as a directory post-visit
 * callback that returns a FileVisitResult. Each kind must be built with fields of the types its
 * branch casts to, because a mismatch only fails when invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.material.MenuKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import com.galsavik.figma.tokens.android.tokens.showcase.DesignTokensDestination
import com.galsavik.figma.tokens.android.tokens.showcase.TokenShowcaseViewKt
import com.galsavik.scanner.C3ScannerScreenKt
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.MarkerState
import com.ralnotra.compose.feature.restaurant.RestaurantItem
import com.ralnotra.compose.feature.tabbar.MainTabBarKt
import com.ralnotra.compose.integration.`RootComponentKt$RootComponent$lambda$27$0$0$0$1$$inlined$LogCompositions$1`
import com.ralnotra.compose.ui.components.text.TextExtraSmallRegularKt
import com.ralnotra.compose.ui.components.text.TextMediumRegularKt
import com.ralnotra.compose.ui.components.DynamicIllustrationKt
import com.ralnotra.compose.ui.figmacomponents.InfoVariant
import com.ralnotra.compose.ui.figmacomponents.RestaurantCardButtonStyle
import com.ralnotra.compose.ui.figmacomponents.RestaurantCardSmallKt
import com.ralnotra.compose.ui.figmacomponents.RestaurantInfoData
import com.ralnotra.compose.ui.figmacomponents.RestaurantInfoDataKt
import com.ralnotra.compose.ui.figmacomponents.SlideShowSlideData
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingSmallPrimaryKt
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.ColorKt
import com.ralnotra.compose.ui.utils.extensions.Ref
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEffect
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel
import com.ralnotra.presentation.scanner.ScannerState
import com.ralnotra.presentation.scanner.ScannerViewModel
import com.ralnotra.presentation.tabbar.TabBarViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope
import shared.ui.delegates.TabBarDelegate
import timber.log.Timber

/**
 * Shared two-argument lambda whose body is selected by [kind]; the captured values
 * are held in [argB] to [argF].
 */
class ComposeLambdaDispatcher4 private constructor(
    @JvmField val kind: Int,
    @JvmField val argB: Any?,
    @JvmField val argC: Any?,
    @JvmField val argD: Any?,
    @JvmField val argE: Any?,
    @JvmField val argF: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind to 5, the branch that hosts content in a layout node with a context menu. Each
     * parameter is mapped by name onto the field of the same name, so the order here differs from
     * the primary constructor without changing where the values land.
     */
    constructor(
        argE: Modifier?,
        argB: MutableState<*>?,
        argC: Function2<*, *, *>?,
        argD: BasicTextContextMenuProvider?,
        argF: Function0<*>?,
    ) : this(5, argB, argC, argD, argE, argF)

    /**
     * Takes kind from the caller. The MutableState and State types on argB and argF let overload
     * resolution prefer this form over the all-Any one when a caller passes those types, but the
     * branch that runs still depends only on kind.
     */
    constructor(
        argC: Any?,
        argD: Any?,
        argE: Any?,
        argB: MutableState<*>?,
        argF: State<*>?,
        kind: Int,
    ) : this(kind, argB, argC, argD, argE, argF)

    /**
     * Fully untyped form: any value fits any slot. Nothing checks that the fields match what the
     * chosen kind casts them to until invoke runs.
     */
    constructor(
        argC: Any?,
        argB: Any?,
        argD: Any?,
        argE: Any?,
        argF: Any?,
        kind: Int,
    ) : this(kind, argB, argC, argD, argE, argF)

    /**
     * Typed variant with a String in argC and a MutableState in argB, the shape that branches such
     * as 1, 8 and 9 read. The caller still supplies kind.
     */
    constructor(
        argC: String?,
        argD: Any?,
        argE: Any?,
        argF: Any?,
        argB: MutableState<*>?,
        kind: Int,
    ) : this(kind, argB, argC, argD, argE, argF)

    /**
     * Fixes kind to 4, the file-tree branch. argC is the segment list popped on each post-visit,
     * argF is the function handed to the error handler, and argB, argD and argE are the three
     * paths forwarded with it.
     */
    constructor(
        argC: ArrayList<*>?,
        argF: Function3<*, *, *, *>?,
        argB: Path?,
        argD: Path?,
        argE: Path?,
    ) : this(4, argB, argC, argD, argE, argF)

    /**
     * Dispatches on kind. For composable kinds, p1 must be the Composer and p2 the changed-flags
     * Int, while kind 4 expects a Path and a nullable IOException. Every branch except kind 4
     * returns Unit; kind 4 returns FileVisitResult.CONTINUE or whatever the error handler returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind outside 0 to 10 falls into the else branch, so an unexpected value renders the
        // token showcase rather than failing.
        return when (kind) {
            // Dropdown menu body: forwards the transition state, the MutableState, the scroll
            // state, the modifier and the content function unchanged to DropdownMenuContent, and
            // remembers nothing itself.
            0 -> {
                val state = argC as MutableTransitionState<Boolean>
                val state1 = argB as MutableState<Boolean>
                val scrollState = argD as ScrollState
                val modifier = argE as Modifier
                val function = argF as Function3<*, *, *, *>
                val composer = p1 as Composer
                val intValue = p2 as Int
                // The body runs only when shouldExecute agrees. It receives whether the low two
                // bits of the flags differ from 2, plus the lowest bit itself. For example, flags
                // 2 give false and 0, which lets the composer skip, while flags 1 give true and 1.
                // Every composable branch below uses this same test.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Trace events are started only while a trace is recording. The matching
                    // traceEventEnd is guarded by the same check, so the two calls stay paired.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1788768427,
                            intValue,
                            -1,
                            "androidx.compose.material.DropdownMenu.<anonymous> (AndroidMenu.android.kt:92)",
                        )
                    }
                    MenuKt.DropdownMenuContent(
                        state,
                        state1,
                        scrollState,
                        modifier,
                        function,
                        composer,
                        MutableTransitionState.`$stable` or 0x30,
                        0,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the output emitted by the last execution of this group, and
                    // none of the captured values are read on this path.
                    composer.skipToGroupEnd()
                }
                // Composable branches return Unit because their output is emitted through the
                // composer, not returned.
                Unit
            }

            // Scanner screen body: reads the current ScannerState from argF and forwards it to
            // processState, together with two remembered callbacks and the Boolean held in argB.
            1 -> {
                val s = argC as String
                val model = argD as ScannerViewModel
                val s1 = argE as String
                val state = argF as State<*>
                val state1 = argB as MutableState<*>
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1980197593,
                            intValue,
                            -1,
                            "com.galsavik.scanner.C3ScannerScreen.<anonymous> (C3ScannerScreen.kt:100)",
                        )
                    }
                    // The cast means argF must hold a ScannerState at every execution; any other
                    // value throws ClassCastException here.
                    val value = state.value as ScannerState
                    // The first callback is rebuilt only when a different view-model instance
                    // arrives, or on first execution when the slot still holds Composer.Empty.
                    // Otherwise the cached object is reused, so processState receives the same
                    // reference each time.
                    val changedInstance = composer.changedInstance(model)
                    var o2 = composer.rememberedValue()
                    if (changedInstance || o2 === Composer.Empty) {
                        o2 = CheckOutErrorHandler(model, 10)
                        composer.updateRememberedValue(o2)
                    }
                    val function = o2 as Function1<*, *>
                    // The second callback depends on both the view model and s1, so a change to
                    // either replaces it. Both remembered slots are read in a fixed order on every
                    // execution; reordering them, or making one conditional, would hand each
                    // lookup the other's cached value.
                    val z2 = composer.changedInstance(model) or composer.changed(s1)
                    var o3 = composer.rememberedValue()
                    if (z2 || o3 === Composer.Empty) {
                        o3 = ViewAppearedAction3(model, s1, 0)
                        composer.updateRememberedValue(o3)
                    }
                    // state1 must hold a Boolean at this point. The current ScannerState, s and
                    // both callbacks are passed as they are.
                    C3ScannerScreenKt.processState(
                        value,
                        s,
                        function,
                        o3 as Function0<*>,
                        state1.value as Boolean,
                        composer,
                        0,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Text field label body: picks one of two text styles, depending on a Boolean state
            // and on whether s1 is empty.
            2 -> {
                val s = argC as String
                val s1 = argB as String
                val s2 = argD as String
                val s3 = argE as String
                val state = argF as State<*>
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1122023867,
                            intValue,
                            -1,
                            "com.ralnotra.compose.ui.components.McdOutlinedTextField.<anonymous> (McdOutlinedTextField.kt:71)",
                        )
                    }
                    // The semantics lambda is keyed on s alone. A new s builds a new
                    // StringArgumentAction, while an unchanged s reuses the cached one.
                    val changed = composer.changed(s)
                    var o2 = composer.rememberedValue()
                    if (changed || o2 === Composer.Empty) {
                        o2 = StringArgumentAction(s, 24)
                        composer.updateRememberedValue(o2)
                    }
                    // The same semantics modifier, with descendants not merged, is applied to
                    // whichever text branch runs.
                    val pointerInputContent = Modifier.semantics(
                        mergeDescendants = false,
                        properties = o2 as SemanticsPropertyReceiver.() -> Unit,
                    )
                    // Medium text is used only when the state is false and s1 is empty. For
                    // example, state false with s1 "" picks TextMediumRegular, while s1 "a" or a
                    // true state picks TextExtraSmallRegular. s2 and s3 go to both calls, but s3
                    // sits before the modifier in one and after it in the other.
                    if (!(state.value as Boolean) && s1.length <= 0) {
                        // Each branch sits in its own replace group with a distinct key, so
                        // switching branches replaces the old text's group instead of reusing it.
                        composer.startReplaceGroup(1517772999)
                        TextMediumRegularKt.TextMediumRegular_veLr3fA(
                            s2,
                            s3,
                            pointerInputContent,
                            1,
                            0,
                            ColorKt.foregroundTertiary(Colors, null, composer, 6, 1),
                            0L,
                            0,
                            0,
                            false,
                            null,
                            composer,
                            3072,
                            0,
                            2000,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1517604514)
                        TextExtraSmallRegularKt.TextExtraSmallRegular_tjbCMG4(
                            s2,
                            pointerInputContent,
                            s3,
                            0L,
                            1,
                            0,
                            0,
                            false,
                            composer,
                            24576,
                            232,
                        )
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Map marker body: emits one MarkerComposable per restaurant in argC. The one whose
            // index equals the value in argB is sized larger, and each marker's click is wired to
            // the scope, the pager and argF.
            3 -> {
                val restaurants = argC as ArrayList<*>
                val scope = argD as CoroutineScope
                val pagerState = argE as PagerState
                val selectedIndex = argB as MutableState<*>
                val state2 = argF as MutableState<*>
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1433153877,
                            intValue,
                            -1,
                            "com.ralnotra.compose.ui.figmacomponents.NearbyRestaurantsMap.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NearbyRestaurantsMap.kt:266)",
                        )
                    }
                    // Items are walked in list order, so itemIndex is both the marker's position
                    // in the list and the value compared against the selected index.
                    restaurants.forEachIndexed { itemIndex, element ->
                        val item = element as RestaurantItem
                        // Each marker sits in a movable group whose key joins its index with the
                        // current selected index. Every marker's key therefore differs before and
                        // after the selection changes. The group is closed by endMovableGroup at
                        // the end of each iteration.
                        composer.startMovableGroup(
                            714233772,
                            composer.joinKey(itemIndex, (selectedIndex.value as Number).toInt()),
                        )
                        // The selected marker is drawn larger than the others.
                        val animatedSize: State<Dp> = AnimateAsStateKt.animateDpAsState_AjpBEmI(
                            Dp(if ((selectedIndex.value as Number).toInt() == itemIndex) 66f else 44f),
                            null,
                            null,
                            null,
                            composer,
                            0,
                            14,
                        )
                        // Title, position and snippet are read from the item on every execution,
                        // and the MarkerState is built from that position on the next line.
                        val itemTitle = item.itemTitle
                        val markerState = MarkerState.Companion.invoke(item.itemPosition)
                        val itemSnippet = item.itemSnippet
                        // An empty keys array is passed as the marker's first argument.
                        val keys = arrayOfNulls<Any>(0)
                        // The click handler is rebuilt when the scope instance, the pager state or
                        // the index changes; otherwise the cached MarkerClickHandler for this
                        // group is reused.
                        val changed = composer.changedInstance(scope) or composer.changed(pagerState) or
                            composer.changed(itemIndex)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === Composer.Empty) {
                            onClick = MarkerClickHandler(scope, pagerState, itemIndex, state2)
                            composer.updateRememberedValue(onClick)
                        }
                        // The marker content is a remembered composable lambda that receives the
                        // item and the animated size State itself rather than its current value,
                        // so reads inside the content follow the animation.
                        MarkerKt.MarkerComposable_Khg_OnI(
                            keys,
                            markerState,
                            null,
                            0.0f,
                            0L,
                            false,
                            false,
                            0L,
                            0.0f,
                            itemSnippet,
                            null,
                            itemTitle,
                            false,
                            0.0f,
                            onClick as Function1<*, *>,
                            null,
                            null,
                            null,
                            ComposableLambdaKt.rememberComposableLambda(
                                -6913202,
                                true,
                                MultiLambda2(item, animatedSize, 1),
                                composer,
                                54,
                            ) as Function2<*, *, *>,
                            composer,
                            MarkerState.`$stable` shl 3,
                            0,
                            243196,
                        )
                        // Closing the group inside the loop keeps start and end calls balanced for
                        // any list size. An empty list emits no groups and no markers.
                        composer.endMovableGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Kind 4 takes Path and IOException arguments instead of a Composer and flags, and its
            // result is a visit decision rather than Unit.
            4 -> {
                // Directory post-visit: drop the directory from the stack and hand any error on.
                val segments = argC as ArrayList<*>
                val isClean = argF as Function3<*, *, *, *>
                val utils = argB as Path
                val configName = argD as Path
                val repo = argE as Path
                // p1 is the directory just finished, and p2 is null when its entries were visited
                // without error.
                val file = p1 as Path
                val error = p2 as IOException?
                CollectionAddHelper.removeLast(segments)
                // The segment has already been removed at this point, so the list is popped on
                // both the success and the failure path.
                if (error == null) {
                    FileVisitResult.CONTINUE
                } else {
                    // On error, the captured function and the three paths are handed to
                    // handleVisitError along with the directory and the exception, and its result
                    // becomes the visit result.
                    FileTreeVisitor.handleVisitError(isClean, utils, configName, repo, file, error)
                }
            }

            // Context menu host body: builds one layout node with a Box measure policy, then emits
            // the content followed by the provider's context menu inside it.
            5 -> {
                val modifier = argE as Modifier
                val state = argB as MutableState<*>
                val content = argC as Function2<Composer, Int, Unit>
                val provider = argD as BasicTextContextMenuProvider
                val function1 = argF as Function0<Unit>
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1070596993,
                            intValue,
                            -1,
                            "androidx.compose.foundation.text.contextmenu.internal.ProvideBothDefaultProviders.<anonymous> (PlatformDefaultTextContextMenuProviders.android.kt:76)",
                        )
                    }
                    // Remembered without keys, so the callback is created on first execution and
                    // reused afterwards. It wraps the MutableState from argB and is handed to
                    // onGloballyPositioned.
                    var o2 = composer.rememberedValue()
                    if (o2 === Composer.Empty) {
                        o2 = StateUpdateAction(state, 18)
                        composer.updateRememberedValue(o2)
                    }
                    val options = modifier.onGloballyPositioned(o2 as (LayoutCoordinates) -> Unit)
                    // The measure policy aligns children to the top start; the true argument is
                    // passed as given.
                    val fileName = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    // The composite key hash, the composition locals and the materialized modifier
                    // are gathered before the node opens, and the Updater below writes them into
                    // it.
                    val uiState = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val remember2 = composer.currentCompositionLocalMap
                    val cacheContent2 = composer.materializeModifier(options)
                    val companion = ComposeUiNode.Companion
                    val constructor2 = companion.Constructor
                    // Calls invalidApplier unless the composer's applier is an Applier.
                    if (composer.applier !is Applier<*>) {
                        ComposablesKt.invalidApplier()
                    }
                    // On first composition (inserting) the node is created from ComposeUiNode's
                    // constructor; on later executions the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    // The Updater writes the measure policy and locals through setNodeUpdates,
                    // then sets the materialized modifier through the value returned by
                    // setCompositeKeyAndModifier.
                    val composer1 = Updater<ComposeUiNode>(composer)
                    SharedHelpers.setNodeUpdates(companion, composer1, fileName, composer1, remember2)
                    composer1.set(
                        cacheContent2,
                        ComposeUtils.setCompositeKeyAndModifier(companion, composer1, uiState, composer1),
                    )
                    // Content is composed as the node's first child and the context menu after it,
                    // so both sit inside the Box; the content receives flags 0.
                    content.invoke(composer, 0)
                    provider.ContextMenu(function1, composer, 6)
                    // endNode closes the node opened by startReusableNode, and every path that
                    // opens the node reaches this call.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Small restaurant card body: a full-width column holding the restaurant info, a small
            // spacer and an optional call-to-action button.
            6 -> {
                val s = argC as String
                val data = argB as RestaurantInfoData
                val callToActionText = argD as String?
                val ctaStyle = argE as RestaurantCardButtonStyle
                val function = argF as Function0<Unit>
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            883978125,
                            intValue,
                            -1,
                            "com.ralnotra.compose.ui.figmacomponents.RestaurantCardSmall.<anonymous> (RestaurantCardSmall.kt:39)",
                        )
                    }
                    val companion = Modifier
                    val columnModifier = companion.fillMaxWidth()
                    // The column fills the width, wraps its content height and adds 10 dp of
                    // padding on every side.
                    val columnMaxHeight = columnModifier.wrapContentHeight().padding(Dp(10f))
                    // Children stack from the top and align to the start edge. The node setup that
                    // follows matches kind 5, but with a column policy.
                    val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier1 = composer.materializeModifier(columnMaxHeight)
                    val companion1 = ComposeUiNode.Companion
                    val constructor = companion1.Constructor
                    if (composer.applier !is Applier<*>) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater<ComposeUiNode>(composer)
                    SharedHelpers.setNodeUpdates(companion1, composer1, policy, composer1, currentCompositionLocalMap)
                    composer1.set(
                        modifier1,
                        ComposeUtils.setCompositeKeyAndModifier(companion1, composer1, hashCode, composer1),
                    )
                    RestaurantInfoDataKt.RestaurantInfo(
                        s,
                        InfoVariant.Small,
                        companion.fillMaxWidth().wrapContentHeight(),
                        data,
                        composer,
                        432,
                        0,
                    )
                    CompatUtilsKt.showVerticalSpacer(SpatialSystem.small, composer, 0)
                    // A null call-to-action text still emits an empty replace group, so the group
                    // is present in both cases. With text, the button receives the style, s, the
                    // text, a full-width modifier and the click function.
                    if (callToActionText == null) {
                        composer.startReplaceGroup(931325026)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(931325027)
                        val ctaModifier = companion.fillMaxWidth().wrapContentHeight()
                        RestaurantCardSmallKt.CallToActionButton(
                            ctaStyle,
                            s,
                            callToActionText,
                            ctaModifier,
                            function,
                            composer,
                            3072,
                        )
                        composer.endReplaceGroup()
                    }
                    // The node closes after the optional button, so the button, when present, is
                    // the column's last child.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Tab bar body: shows MainTabBar when the delegate's showTabBar is true and argB is
            // false, and logs the value of a remembered Ref on each such execution.
            7 -> {
                val viewModel = argC as TabBarDelegate
                val s = argD as String
                val nestedPadding = argE as TabBarViewModel
                val state = argB as MutableState<*>
                val loadingState = argF as State<*>
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1493660471,
                            intValue,
                            -1,
                            "com.ralnotra.compose.integration.RootComponent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RootComponent.kt:319)",
                        )
                    }
                    // Both conditions are read from State, so a change to either one recomposes
                    // this lambda. For example, showTabBar true with argB true renders only an
                    // empty group.
                    if (viewModel.showTabBar.value as Boolean && !(state.value as Boolean)) {
                        composer.startReplaceGroup(1777988951)
                        // The Ref starts at 0 and is remembered inside this replace group. It
                        // survives recompositions of the branch, but leaving the branch discards
                        // the group, so a later return starts a new Ref at 0.
                        var o2 = composer.rememberedValue()
                        val companion = Composer.Companion
                        if (o2 === companion.Empty) {
                            o2 = Ref(0)
                            composer.updateRememberedValue(o2)
                        }
                        val ref = o2 as Ref
                        // The Ref instance never changes after it is created, so the SideEffect
                        // callback is built once and then reused.
                        val changedInstance = composer.changedInstance(ref)
                        var o3 = composer.rememberedValue()
                        if (changedInstance || o3 === companion.Empty) {
                            o3 = `RootComponentKt$RootComponent$lambda$27$0$0$0$1$$inlined$LogCompositions$1`(ref)
                            composer.updateRememberedValue(o3)
                        }
                        // SideEffect runs the callback after the composition is applied. The log
                        // line below runs during composition, before this execution's effect.
                        EffectsKt.SideEffect(o3 as Function0<Unit>, composer, 0)
                        // The message joins the Ref's value, s and a fixed label, and is logged
                        // under its own tag on every execution of this branch.
                        Timber.tag("AppInspect")
                            .d(CompatUtilsKt.concat(ref.value, s, " - Compositions: Scaffold MainTabBar "))
                        val tabBarModifier = Modifier
                            .background(ColorKt.backgroundSecondary(Colors, null, composer, Colors.`$stable`, 1))
                            .fillMaxWidth()
                        // argF must hold a NavHostController. The tab bar receives it with the
                        // TabBarViewModel from argE and a modifier with a secondary background
                        // that fills the width, wraps its height and clips to its bounds.
                        MainTabBarKt.MainTabBar(
                            loadingState.value as NavHostController,
                            nestedPadding,
                            tabBarModifier.wrapContentHeight().clipToBounds(),
                            composer,
                            0,
                        )
                        composer.endReplaceGroup()
                    } else {
                        // The hidden case still emits an empty group with its own key, so each
                        // case owns a distinct group.
                        composer.startReplaceGroup(1778407947)
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Already-scanned dialog button: shows a FloatingSmallPrimary with the dialog's button
            // text and a remembered click action.
            8 -> {
                val s = argC as String
                val dialog = argD as DealsRedemptionDetailsEffect.ShowAlreadyScannedDialog
                val scope = argE as CoroutineScope
                val model = argF as DealsRedemptionDetailsViewModel
                val state = argB as MutableState<*>
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -42858137,
                            intValue,
                            -1,
                            "com.ralnotra.compose.feature.deals.ScanToRedeemScreen.<anonymous>.<anonymous> (ScanToRedeemScreen.kt:279)",
                        )
                    }
                    val buttonText = dialog.buttonText
                    // The action is rebuilt only for a new scope or view-model instance. The
                    // MutableState from argB is captured in it but is not part of the key.
                    val z2 = composer.changedInstance(scope) or composer.changedInstance(model)
                    var o2 = composer.rememberedValue()
                    if (z2 || o2 === Composer.Empty) {
                        o2 = RedemptionDetailsLaunchAction(state, scope, model, 2)
                        composer.updateRememberedValue(o2)
                    }
                    // s, the button text and the click action are passed; the other options are
                    // left at null or false.
                    FloatingSmallPrimaryKt.FloatingSmallPrimary(
                        s,
                        null,
                        false,
                        false,
                        false,
                        buttonText,
                        null,
                        o2 as Function0<Unit>,
                        composer,
                        0,
                        94,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Used-deal dialog button: the same as kind 8, except that it reads a ShowUsedDialog
            // and builds RedemptionDetailsLaunchAction with 1 instead of 2.
            9 -> {
                val s = argC as String
                val dialog = argD as DealsRedemptionDetailsEffect.ShowUsedDialog
                val scope = argE as CoroutineScope
                val model = argF as DealsRedemptionDetailsViewModel
                val state = argB as MutableState<*>
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -56250653,
                            intValue,
                            -1,
                            "com.ralnotra.compose.feature.deals.ScanToRedeemScreen.<anonymous>.<anonymous> (ScanToRedeemScreen.kt:313)",
                        )
                    }
                    val buttonText = dialog.buttonText
                    val z2 = composer.changedInstance(scope) or composer.changedInstance(model)
                    var o2 = composer.rememberedValue()
                    if (z2 || o2 === Composer.Empty) {
                        o2 = RedemptionDetailsLaunchAction(state, scope, model, 1)
                        composer.updateRememberedValue(o2)
                    }
                    FloatingSmallPrimaryKt.FloatingSmallPrimary(
                        s,
                        null,
                        false,
                        false,
                        false,
                        buttonText,
                        null,
                        o2 as Function0<Unit>,
                        composer,
                        0,
                        94,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Slide illustration body: forwards s, s1, the optional integer and s2, along with the
            // slide's accessibility description, to DynamicIllustration.
            10 -> {
                val data = argC as SlideShowSlideData
                val s = argB as String
                val s1 = argD as String
                val integer = argE as Int?
                val s2 = argF as String
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            135406431,
                            intValue,
                            -1,
                            "com.ralnotra.compose.ui.figmacomponents.SlideShowSlide.<anonymous>.<anonymous> (SlideShow.kt:246)",
                        )
                    }
                    // A null integer in argE is passed on as null.
                    DynamicIllustrationKt.DynamicIllustration(
                        s,
                        s1,
                        null,
                        integer,
                        null,
                        s2,
                        data.accessibilityImageDescription,
                        false,
                        false,
                        composer,
                        0,
                        404,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Token showcase body, also reached for any kind not matched above: shows the menu
                // while no destination is set and the details screen once one is.
                val function = argC as Function0<Unit>
                val function1 = argD as Function0<Unit>
                val modifier = argE as Modifier
                val destinationState = argB as MutableState<DesignTokensDestination?>
                val state1 = argF as State<*>
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1852222679,
                            intValue,
                            -1,
                            "com.galsavik.figma.tokens.android.tokens.showcase.GalsaVikTokenShowcaseView.<anonymous> (TokenShowcaseView.kt:253)",
                        )
                    }
                    // Reading destinationState here ties this lambda to it, so setting or clearing
                    // a destination switches the branch on the next recomposition.
                    if (destinationState.value == null) {
                        composer.startReplaceGroup(-2120931689)
                        // The menu's callback is remembered with no keys and wraps
                        // destinationState, so it is created once and reused while this branch
                        // stays active.
                        var o2 = composer.rememberedValue()
                        if (o2 === Composer.Empty) {
                            o2 = CheckedStateToggler(destinationState, 5)
                            composer.updateRememberedValue(o2)
                        }
                        // The Boolean comes from argF's State, and function1 and the modifier go
                        // to both screens in the same way.
                        TokenShowcaseViewKt.DesignTokensMenuScreen(
                            function,
                            o2 as Function1<*, *>,
                            state1.value as Boolean,
                            function1,
                            modifier,
                            composer,
                            3120,
                            0,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-2120638925)
                        // The value was checked non-null by the if condition that selects this
                        // branch.
                        val value = destinationState.value!!
                        var o2 = composer.rememberedValue()
                        if (o2 === Composer.Empty) {
                            // The details screen's callback is also remembered without keys and
                            // wraps the same destinationState. Because each branch has its own
                            // replace group, the two callbacks occupy different slots.
                            o2 = StateUpdateLambda(destinationState, 5)
                            composer.updateRememberedValue(o2)
                        }
                        TokenShowcaseViewKt.TokenDetailsScreen(
                            value,
                            o2 as Function0<Unit>,
                            state1.value as Boolean,
                            function1,
                            modifier,
                            composer,
                            3120,
                            0,
                        )
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
