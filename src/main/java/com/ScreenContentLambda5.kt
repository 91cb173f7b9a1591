/*
 * Holds six composable bodies behind one four-argument function object, selected by kind. They are
 * a bottom sheet that reads its route arguments and wraps content in a box, a debug menu screen, a
 * restaurant filter screen switching between list, error and loading, one slide show page, and
 * storybook detail and home routes. Three captures fixed at construction combine with the four
 * call arguments, of which the last two are the Composer and the changed bit mask. Every body
 * opens and closes a trace section when tracing is active. The bottom sheet and loading bodies
 * also build layout nodes through direct Composer calls whose start and end calls must stay
 * paired.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.ralnotra.compose.feature.restaurant.RestaurantFilterQAS
import com.ralnotra.compose.tooling.debugmenu.DebugMenuScreen
import com.ralnotra.compose.ui.delegates.SheetShapeDelegate
import com.ralnotra.compose.ui.figmacomponents.SlideShowSlide
import com.ralnotra.compose.ui.figmacomponents.SlideShowSlideData
import com.ralnotra.compose.ui.figmacomponents.qas.RedeemErrorQAS
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.lottie.LottieSpinningLoaderView
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.setModalIndex
import com.ralnotra.presentation.restaurantfinder.models.RestaurantFilter
import com.ralnotra.presentation.restaurantfinderfilter.RestaurantFinderFilterState
import com.ralnotra.presentation.restaurantfinderfilter.RestaurantFinderFilterViewModel
import com.ralnotra.storybook.StorybookRegistry
import com.ralnotra.storybook.ui.DetailRoute
import com.ralnotra.storybook.ui.HomeRoute
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.preventClickThrough

/**
 * Kind picks the body and fixes how captures and arguments are cast. Kinds 0 to 4 each map to one
 * body, and every other value, negative ones included, falls to the storybook home route. An
 * argument of the wrong type fails with ClassCastException at the call.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda5(
    val kind: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?
    ): Any? = when (kind) {
        0 -> this.invoke(
            firstCapture as NavController,
            secondCapture as SheetShapeDelegate,
            thirdCapture as (Boolean, String, Composer, Int) -> Unit,
            first as ColumnScope,
            second as NavBackStackEntry,
            third as Composer,
            fourth as Int
        )
        1 -> this.invoke(
            firstCapture as NavHostController,
            secondCapture as () -> Unit,
            thirdCapture as () -> Unit,
            first as AnimatedContentScope,
            second as NavBackStackEntry,
            third as Composer,
            fourth as Int
        )
        2 -> this.invoke(
            firstCapture as String,
            secondCapture as RestaurantFinderFilterViewModel,
            thirdCapture as ArrayList<*>,
            first as AnimatedContentScope,
            second as RestaurantFinderFilterState,
            third as Composer,
            fourth as Int
        )
        3 -> this.invoke(
            firstCapture as String,
            secondCapture as List<SlideShowSlideData>,
            thirdCapture as (String) -> Unit,
            first as PagerScope,
            second as Int,
            third as Composer,
            fourth as Int
        )
        4 -> this.invoke(
            firstCapture as NavHostController,
            secondCapture as Context,
            thirdCapture as StorybookRegistry,
            first as AnimatedContentScope,
            second as NavBackStackEntry,
            third as Composer,
            fourth as Int
        )
        else -> this.invoke(
            firstCapture as () -> Unit,
            secondCapture as LazyListState,
            thirdCapture as NavHostController,
            first as AnimatedContentScope,
            second as NavBackStackEntry,
            third as Composer,
            fourth as Int
        )
    }
}

// Bottom sheet content: reads the route arguments and hosts the content in a Box.
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "SENSELESS_COMPARISON")
private fun ScreenContentLambda5.invoke(
    navController: NavController,
    sheetShapeDelegate: SheetShapeDelegate,
    content: (Boolean, String, Composer, Int) -> Unit,
    scope: ColumnScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: Int
) {
    // The trace section opens only when tracing is active and is closed by the matching check at
    // the end of this body.
    if (isTraceInProgress()) {
        traceEventStart(
            -316858593, changed, -1,
            "com.ralnotra.compose.ui.utils.extensions.mcBottomSheet.<anonymous> (NavGraphBuilderExtensions.kt:165)"
        )
    }
    // A missing argument, or a missing arguments bundle, falls back to false, an empty params
    // string and modal index 0.
    val showTabBar = entry.arguments?.getBoolean("showTabBar") ?: false
    val params = entry.arguments?.getString("params") ?: ""
    // The index arrives as a string and is parsed here, so "2" becomes 2, while a non-numeric
    // value throws NumberFormatException.
    val modalIndex = entry.arguments?.getString("modalIndex")?.toInt() ?: 0
    // Both calls run on every recomposition of this body, before the sheet content is composed.
    navController.setModalIndex(modalIndex)
    sheetShapeDelegate.setDefaults()
    val companion = Modifier
    // The semantics block is created once, while the slot still holds Composer.Empty, and is
    // reused on later recompositions because no input is compared.
    var semanticsBlock = composer.rememberedValue()
    if (semanticsBlock === Composer.Empty) {
        semanticsBlock = BottomSheetSemantics(7)
        composer.updateRememberedValue(semanticsBlock)
    }
    val modifier = companion.semantics(properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
    // Box layout aligned top-start; the key hash, composition locals and materialized modifier are
    // all read before the node is started.
    val policy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
    val compositeKeyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
    val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
    val materialized = composer.materializeModifier(modifier)
    val nodeCompanion = ComposeUiNode
    val constructor = nodeCompanion.Constructor
    if (composer.applier == null) {
        invalidApplier()
    }
    // A new node is created only while inserting; on recomposition the existing node is reused,
    // and every path must reach endNode below.
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.useNode()
    }
    val updater = Updater<ComposeUiNode>(composer)
    // Policy, locals and modifier are written through the updater after the node is started and
    // before any child composes.
    LayoutNodeSteps.applyPolicyAndLocals(nodeCompanion, updater, policy, updater, currentCompositionLocalMap)
    updater.set(materialized, LayoutNodeKeys.modifierSetter(nodeCompanion, updater, compositeKeyHash, updater))
    // Content composes inside the node as its children, receiving the tab bar flag and params
    // string with a changed mask of 0.
    content(showTabBar, params, composer, 0)
    composer.endNode()
    if (isTraceInProgress()) {
        traceEventEnd()
    }
}

/**
 * Debug menu destination: the nav controller and both actions go straight to DebugMenuScreen,
 * while the scope and back stack entry are not used.
 */
@Suppress("UNUSED_PARAMETER")
private fun ScreenContentLambda5.invoke(
    navController: NavHostController,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: Int
) {
    if (isTraceInProgress()) {
        traceEventStart(
            -1073146621, changed, -1,
            "com.ralnotra.compose.tooling.debugmenu.DebugNavHost.<anonymous>.<anonymous>.<anonymous> (NavHostAndRoutes.kt:52)"
        )
    }
    DebugMenuScreen(navController, onFirstAction, onSecondAction, composer, 0)
    if (isTraceInProgress()) {
        traceEventEnd()
    }
}

// Restaurant filter content for each filter state: list, error or loading.
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "SENSELESS_COMPARISON")
private fun ScreenContentLambda5.invoke(
    tag: String,
    viewModel: RestaurantFinderFilterViewModel,
    selectedFilters: ArrayList<*>,
    scope: AnimatedContentScope,
    state: RestaurantFinderFilterState,
    composer: Composer,
    changed: Int
) {
    if (isTraceInProgress()) {
        traceEventStart(
            1758889039, changed, -1,
            "com.ralnotra.compose.feature.restaurant.RestaurantFinderFilterScreen.<anonymous> (RestaurantFinderFilterScreen.kt:91)"
        )
    }
    // Each state gets its own replace group, so switching between list, error and loading replaces
    // the previous branch's slots instead of reusing them for different content.
    if (state is RestaurantFinderFilterState.FilterList) {
        composer.startReplaceGroup(462464165)
        val title = state.translations.title
        val filters: List<RestaurantFilter> = state.filters
        val clearButton = state.translations.clearButton
        val applyFilterButton = state.translations.applyFilterButton
        // Each rememberedValue call reads the next slot, so these four remember blocks must keep
        // their order. An action is rebuilt only when a captured instance changed; otherwise the
        // stored one is reused.
        val firstChanged = composer.changedInstance(viewModel)
        var firstAction = composer.rememberedValue()
        if (firstChanged || firstAction === Composer.Empty) {
            firstAction = FilterViewModelAction(viewModel, 1)
            composer.updateRememberedValue(firstAction)
        }
        // The non-short-circuit or makes both changedInstance calls run every time, since each
        // checks and records its own slot. With || a true first result would skip the second call
        // and shift every later slot.
        val secondChanged = composer.changedInstance(viewModel) or composer.changedInstance(selectedFilters)
        var secondAction = composer.rememberedValue()
        if (secondChanged || secondAction === Composer.Empty) {
            secondAction = FilterListAction(viewModel, selectedFilters, 21)
            composer.updateRememberedValue(secondAction)
        }
        val thirdChanged = composer.changedInstance(viewModel)
        var thirdAction = composer.rememberedValue()
        if (thirdChanged || thirdAction === Composer.Empty) {
            thirdAction = FilterViewModelAction(viewModel, 2)
            composer.updateRememberedValue(thirdAction)
        }
        val filterChanged = composer.changedInstance(viewModel) or composer.changedInstance(selectedFilters)
        var filterCallback = composer.rememberedValue()
        if (filterChanged || filterCallback === Composer.Empty) {
            filterCallback = FilterListCallback(viewModel, selectedFilters, 12)
            composer.updateRememberedValue(filterCallback)
        }
        // The list branch forwards the translated title and button labels, the filters and all
        // four remembered callbacks.
        RestaurantFilterQAS(
            tag, title, filters,
            firstAction as () -> Unit,
            secondAction as () -> Unit,
            clearButton, applyFilterButton,
            thirdAction as () -> Unit,
            filterCallback as (Any?, Any?) -> Unit,
            composer, 0, 0
        )
        composer.endReplaceGroup()
    } else if (state is RestaurantFinderFilterState.GenericError) {
        composer.startReplaceGroup(463300514)
        val title = state.errorState.translations.title
        val message = state.errorState.translations.message
        val additionalMessage = state.errorState.translations.additionalMessage
        // A missing additional message is passed on as an empty string.
        val shownAdditionalMessage = additionalMessage ?: ""
        val callToActionText = state.errorState.translations.callToActionText
        // The call-to-action handler depends only on the view model, so it is rebuilt only when
        // that instance changes.
        val actionChanged = composer.changedInstance(viewModel)
        var action = composer.rememberedValue()
        if (actionChanged || action === Composer.Empty) {
            action = FilterViewModelAction(viewModel, 0)
            composer.updateRememberedValue(action)
        }
        RedeemErrorQAS(
            tag, null, callToActionText, action as () -> Unit, null,
            title, message, shownAdditionalMessage, composer, 0, 18
        )
        composer.endReplaceGroup()
    } else {
        // Loading is the only remaining state accepted; any other subtype ends in the exception
        // built by ComposerErrors.invalidBranch.
        if (state !is RestaurantFinderFilterState.Loading) {
            throw ComposerErrors.invalidBranch(composer, -1924745657)
        }
        composer.startReplaceGroup(463792174)
        val companion = Modifier
        // Click-through prevention is applied first, then the box takes a quarter of the available
        // height and the full width over the secondary background, so a maximum height of 800
        // pixels gives a box 200 pixels tall.
        val modifier = companion.preventClickThrough()
            .fillMaxHeight(0.25f)
            .fillMaxWidth()
            .background(Colors.backgroundSecondary(null, composer, 6, 1))
        var semanticsBlock = composer.rememberedValue()
        if (semanticsBlock === Composer.Empty) {
            semanticsBlock = LoaderSemantics(25)
            composer.updateRememberedValue(semanticsBlock)
        }
        val semanticsModifier = modifier.semantics(properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
        // Center alignment places the loader in the middle of that box; node creation then follows
        // the same insert-or-reuse steps as the bottom sheet body.
        val policy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val compositeKeyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
        val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(semanticsModifier)
        val nodeCompanion = ComposeUiNode
        val constructor = nodeCompanion.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        LayoutNodeSteps.applyPolicyAndLocals(nodeCompanion, updater, policy, updater, currentCompositionLocalMap)
        updater.set(materialized, LayoutNodeKeys.modifierSetter(nodeCompanion, updater, compositeKeyHash, updater))
        // The spinner is sized square to SpatialSystem.xxlarge, in dp.
        LottieSpinningLoaderView(
            tag,
            companion.size(Dp(SpatialSystem.xxlarge.value)),
            false, composer, 0, 4
        )
        // The node closes before its replace group, in the reverse of the order in which they were
        // opened.
        composer.endNode()
        composer.endReplaceGroup()
    }
    if (isTraceInProgress()) {
        traceEventEnd()
    }
}

/**
 * Slide show page: the pager's page index selects the slide. Page 2 of a three-slide list shows
 * the third slide, and a page outside the list throws IndexOutOfBoundsException.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
private fun ScreenContentLambda5.invoke(
    tag: String,
    slides: List<SlideShowSlideData>,
    onAction: (String) -> Unit,
    scope: PagerScope,
    page: Int,
    composer: Composer,
    changed: Int
) {
    if (isTraceInProgress()) {
        traceEventStart(
            2098364993, changed, -1,
            "com.ralnotra.compose.ui.figmacomponents.SlideShow.<anonymous>.<anonymous> (SlideShow.kt:137)"
        )
    }
    val modifier = Modifier.fillMaxSize()
    // Created once on first composition and reused on every recomposition after.
    var semanticsBlock = composer.rememberedValue()
    if (semanticsBlock === Composer.Empty) {
        semanticsBlock = SlideSemantics(10)
        composer.updateRememberedValue(semanticsBlock)
    }
    // Passing true merges the descendants' semantics into this slide's node.
    SlideShowSlide(
        tag,
        modifier.semantics(true, semanticsBlock as SemanticsPropertyReceiver.() -> Unit),
        slides[page], onAction, composer, 0, 0
    )
    if (isTraceInProgress()) {
        traceEventEnd()
    }
}

/**
 * Storybook detail destination: the back stack entry, nav controller, context and registry go to
 * DetailRoute.
 */
@Suppress("UNUSED_PARAMETER")
private fun ScreenContentLambda5.invoke(
    navController: NavHostController,
    context: Context,
    registry: StorybookRegistry,
    scope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: Composer,
    changed: Int
) {
    if (isTraceInProgress()) {
        traceEventStart(
            874640797, changed, -1,
            "com.ralnotra.storybook.ui.Storybook.<anonymous>.<anonymous>.<anonymous> (StorybookNavigation.kt:112)"
        )
    }
    // The changed mask is shifted right by 3 and only bits 1 to 3 are kept. A mask of 48 becomes
    // 6, and one of 112 becomes 14.
    DetailRoute(backStackEntry, navController, context, registry, composer, (changed shr 3) and 0xe)
    if (isTraceInProgress()) {
        traceEventEnd()
    }
}

/**
 * Storybook home destination: the back action, list state and nav controller go to HomeRoute with
 * a changed mask of 0.
 */
@Suppress("UNUSED_PARAMETER")
private fun ScreenContentLambda5.invoke(
    onBack: () -> Unit,
    listState: LazyListState,
    navController: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: Int
) {
    if (isTraceInProgress()) {
        traceEventStart(
            2126733861, changed, -1,
            "com.ralnotra.storybook.ui.Storybook.<anonymous>.<anonymous>.<anonymous> (StorybookNavigation.kt:94)"
        )
    }
    HomeRoute(onBack, listState, navController, composer, 0)
    if (isTraceInProgress()) {
        traceEventEnd()
    }
}
