/*
 * Packs many unrelated one-argument callbacks into a single Function1 class. Each constructor
 * stores two captured values and an integer kind, and invoke switches on that kind. The chosen
 * branch casts the captures, and usually the argument p1, to the types it needs and then runs. The
 * branches cover draw reporting, map camera moves, navigation, text selection menus, state-store
 * and currency-formatter setup, saved-state decoding and camera config merging. A kind paired with
 * captures of the wrong runtime types fails at the first cast in invoke, and any kind outside 0 to
 * 28 falls through to the config-merging branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.view.View

import androidx.activity.FullyDrawnReporter
import androidx.activity.compose.`ReportDrawnKt$ReportDrawnWhen$lambda$1$0$$inlined$onDispose$1`
import androidx.activity.compose.`ReportDrawnKt$ReportDrawnWhen$lambda$1$0$$inlined$onDispose$2`
import androidx.camera.camera2.impl.State3AControl
import androidx.camera.core.UseCase
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.internal.CameraUseCaseAdapter
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.`CommonContextMenuAreaKt$TextItem$1`
import androidx.compose.foundation.text.`CommonContextMenuAreaKt$TextItem$2`
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.textItem
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material.MutableWindowInsets
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedState

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogAttributeKeySerializers
import app.gmal.mop.mcd.restaurantcatalog.configuration.RestaurantCatalogConfiguration
import app.gmal.mop.mcd.restaurantcatalog.configuration.requireMainLanguageCountryCode
import app.gmal.mop.state.StateStoreBuilder
import app.gmal.mop.text.CurrencyFormatterBuilder

import com.braze.BrazeUser
import com.braze.ui.actions.brazeactions.steps.SetCustomUserAttributeStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.galsavik.scanner.components.`ScannerContentKt$ScannerContent_AGcomas$lambda$2$0$$inlined$onDispose$1`
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.ralnotra.compose.ui.figmacomponents.RewardsData
import com.ralnotra.compose.ui.utils.extensions.`SecureScreenEffectKt$SecureScreenEffect$lambda$0$0$$inlined$onDispose$1`
import com.ralnotra.compose.ui.utils.extensions.currentModalIndex
import com.ralnotra.compose.ui.utils.extensions.isInModalFlow
import com.ralnotra.compose.ui.utils.extensions.modalIndex
import com.ralnotra.compose.ui.utils.extensions.navigationStack
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationState
import com.ralnotra.presentation.deals.models.DealsRewardCard
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListEvent
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListViewModel
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.resetpassword.ResetPasswordEvent
import com.ralnotra.presentation.resetpassword.ResetPasswordViewModel
import com.ralnotra.presentation.restaurantfinder.models.RestaurantMapConfiguration
import com.ralnotra.presentation.smartwebview.PluginHandlerResult
import com.ralnotra.presentation.smartwebview.SmartWebViewViewModel
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResult
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResultRegistration
import com.ralnotra.storybook.StoryComponent
import com.ralnotra.storybook.ui.StorybookRoutes
import com.ralnotra.storybook.ui.componentlist.StorybookComponentListViewModel
import com.ralnotra.storybook.ui.home.`ComposableSingletons$StorybookHomeScreenKt`
import com.ralnotra.storybook.ui.home.HomeUiState
import com.ralnotra.storybook.ui.home.MenuItem
import com.ralnotra.storybook.ui.home.MenuSection
import com.ralnotra.storybook.ui.home.StorybookHomeViewModel

import java.util.HashMap
import java.util.concurrent.ExecutorService

import kotlin.jvm.internal.Ref
import kotlin.time.Duration

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer

// Shared single-argument callback; [kind] selects which behaviour runs.
public class ConfigLambda : Function1<Any?, Any?> {
    /**
     * Picks the branch that invoke runs. It is set once in a constructor and never changed
     * afterwards, so each instance always behaves the same way.
     */
    @JvmField
    public val kind: Int

    /**
     * The first captured value, whose expected type depends on kind: for example, a
     * FullyDrawnReporter for kind 0, a CameraPositionState for kinds 4 and 5, and a
     * MutableState<Boolean> for kind 22.
     */
    @JvmField
    public val component1: Any?

    @JvmField
    public val component2: Any?

    public constructor(component1: Any?, component2: Any?, kind: Int) {
        // The caller picks kind and must pass captures whose runtime types match the casts in that
        // kind's branch of invoke.
        this.kind = kind
        this.component1 = component1
        this.component2 = component2
    }

    /**
     * A shortcut for kind 22 that swaps the order: the action goes into component2 and the state
     * into component1, which matches the casts in branch 22.
     */
    public constructor(action: Function0<*>, state: MutableState<*>) {
        kind = 22
        component2 = action
        component1 = state
    }

    /**
     * Casts to generic types such as MutableState<Int>, List<DealsRewardCard> or Function1 are
     * unchecked at runtime. A wrong element type therefore fails only later, when a value is used,
     * not at the cast itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The when result is the callback's return value. It is Unit for side-effect branches and
        // a real value for kinds 0, 10, 12, 13, 18, 19, 20, 23, 24 and the fallback.
        return when (kind) {
            0 -> {
                // Kind 0 returns a different disposal object depending on whether the reporter has
                // already reported fully drawn. Only when it has not is a ReportDrawnCallback
                // built from the reporter and predicate and handed to the second object.
                val reporter = component1 as FullyDrawnReporter
                val predicate = component2 as Function0<*>
                if (reporter.isFullyDrawnReported) {
                    `ReportDrawnKt$ReportDrawnWhen$lambda$1$0$$inlined$onDispose$1`()
                } else {
                    val callback = ReportDrawnCallback(reporter, predicate)
                    `ReportDrawnKt$ReportDrawnWhen$lambda$1$0$$inlined$onDispose$2`(callback)
                }
            }

            1 -> {
                // Kind 1 increments the captured counter on every press before emitting
                // ResetPassword, so a counter starting at 0 reads 1 after the first press.
                val counter = component1 as MutableState<Int>
                val viewModel = component2 as ResetPasswordViewModel
                counter.value = counter.value + 1
                viewModel.emit(ResetPasswordEvent.ResetPassword)
                Unit
            }

            2 -> {
                val expiresAfter = component1 as Duration
                val attributeKey = component2 as String
                // Kind 2 configures the StateStoreBuilder passed in as p1. It registers all
                // catalog attribute-key serializers, installs an AttributeAcceptFilter built from
                // the captured key, and sets the expiry to the captured Duration.
                val builder = p1 as StateStoreBuilder
                builder.addSerializers(RestaurantCatalogAttributeKeySerializers.all)
                builder.acceptAttributes = AttributeAcceptFilter(attributeKey, 21)
                builder.expiresAfter = expiresAfter
                Unit
            }

            3 -> {
                // Kind 3 fills the CurrencyFormatterBuilder passed in as p1 from the catalog
                // configuration. It then runs the captured configure block last, so that block can
                // override any field set here.
                val configuration = component1 as RestaurantCatalogConfiguration
                val configure = component2 as Function1<CurrencyFormatterBuilder, Any?>
                val builder = p1 as CurrencyFormatterBuilder
                builder.languageCountryCode = configuration.requireMainLanguageCountryCode()
                // A missing currencyCode throws IllegalArgumentException. At that point the
                // language code is already written to the builder, and configure never runs.
                val currencyCode = configuration.currencyCode
                    ?: throw IllegalArgumentException("Missing required currencyCode")
                builder.currencyCode = currencyCode
                // singleOrNull keeps a separator only when the configured string is exactly one
                // character long: "." gives '.', while "" or ".," give null.
                builder.groupingSeparator = configuration.currencyGroupingSeparator?.singleOrNull()
                builder.decimalSeparator = configuration.currencyDecimalSeparator?.singleOrNull()
                val currencyLocaleOverride = configuration.currencyLocaleOverride
                // An empty override string is treated the same as a missing one, so both leave
                // currencyLocale null.
                builder.currencyLocale =
                    if (currencyLocaleOverride != null && currencyLocaleOverride.isNotEmpty()) currencyLocaleOverride else null
                configure(builder)
                Unit
            }

            4 -> {
                // Kinds 4 and 5 move the map camera to the LatLng in p1 at the configured zoom,
                // converted to Float. They differ only in where the zoom comes from: kind 4 reads
                // it from the map configuration directly, and kind 5 reads it through the
                // order-location Map state.
                val cameraPositionState = component1 as CameraPositionState
                val mapConfiguration = component2 as RestaurantMapConfiguration
                cameraPositionState.position = CameraPosition.fromLatLngZoom(
                    p1 as LatLng,
                    mapConfiguration.zoom.toFloat()
                )
                Unit
            }

            5 -> {
                val cameraPositionState = component1 as CameraPositionState
                val mapState = component2 as C3OrderLocationState.Map
                cameraPositionState.position = CameraPosition.fromLatLngZoom(
                    p1 as LatLng,
                    mapState.mapConfiguration.zoom.toFloat()
                )
                Unit
            }

            6 -> {
                // Kind 6 maps a pressed RewardsData back to its card by originalIndex, so that
                // index must fall inside the captured list. For example, index 3 on a 3-item list
                // throws IndexOutOfBoundsException.
                val viewModel = component1 as DealsRewardsListViewModel
                val rewardCards = component2 as List<DealsRewardCard>
                val rewardsData = p1 as RewardsData
                viewModel.emit(DealsRewardsListEvent.RewardPressed(rewardCards[rewardsData.originalIndex]))
                Unit
            }

            7 -> {
                // Kind 7 adjusts the NavOptions for a navigation event. It pops only when the
                // controller is in a modal flow and the push does not allow going back. Because &&
                // short-circuits, the cast to Push runs only while in a modal flow.
                val navController = component1 as NavHostController
                val event = component2 as NavigationEvent
                val builder = p1 as NavOptionsBuilder
                if (navController.isInModalFlow() && !(event as NavigationEvent.Push).allowBack) {
                    // Pop back to the first entry outside the current modal flow.
                    val entry = navController.navigationStack.firstOrNull {
                        it.modalIndex != navController.currentModalIndex()
                    }
                    // Falls back to "main_route" when no stack entry lies outside the current
                    // modal, or when the entry found has no destination route.
                    val route = entry?.destination?.route ?: "main_route"
                    builder.popUpTo(route, ClearSemanticsLambda(16))
                }
                Unit
            }

            8 -> {
                // Kind 8 launches a coroutine in the captured scope that carries the navigation
                // and the route string from p1. invoke returns at once without waiting for it.
                val scope = component1 as CoroutineScope
                val navigation = component2 as Navigation
                scope.launch(block = NavigationLaunchBlock(navigation, p1 as String, null, 21))
                Unit
            }

            9 -> {
                // Kind 9 sets the stored insets to the captured insets minus those in p1. Each
                // call replaces the previous value rather than building on it.
                val mutableInsets = component1 as MutableWindowInsets
                val insets = component2 as WindowInsets
                mutableInsets.insets = insets.exclude(p1 as WindowInsets)
                Unit
            }

            10 -> {
                // Kind 10 turns keepScreenOn on immediately and returns a disposal object holding
                // the view and the executor.
                val view = component1 as View
                val executor = component2 as ExecutorService
                view.keepScreenOn = true
                `ScannerContentKt$ScannerContent_AGcomas$lambda$2$0$$inlined$onDispose$1`(view, executor)
            }

            11 -> {
                val scrollScope = component1 as NestedScrollScope
                val scrollingLogic = component2 as ScrollingLogic
                val dragDelta = p1 as DragEvent.DragDelta
                // An indirect pointer flips the direction, so a 10 px delta along the axis scrolls
                // by -10 instead of +10. The result is then sent as user input so overscroll can
                // apply.
                val sign = if (dragDelta.isIndirectPointerEvent) -1.0f else 1.0f
                scrollScope.scrollByWithOverscroll(
                    scrollingLogic.singleAxisOffset(dragDelta.delta) * sign,
                    NestedScrollSource.UserInput
                )
                Unit
            }

            12 -> {
                // Kind 12 rebuilds a SearchBarState from a restored list. Only the first element
                // is read, as the saved Float progress for a new Animatable, and it is paired with
                // the captured expand and collapse specs.
                val expandSpec = component1 as AnimationSpec<Float>
                val collapseSpec = component2 as AnimationSpec<Float>
                val restored = p1 as List<*>
                SearchBarState(
                    Animatable(restored[0] as Float, Float.VectorConverter),
                    expandSpec,
                    collapseSpec
                )
            }

            13 -> {
                // Kind 13 adds a new SecureScreenObserver to the owner's lifecycle and returns a
                // disposal object holding that same observer, the owner and the context.
                val lifecycleOwner = component1 as LifecycleOwner
                val context = component2 as Context
                val secureScreenObserver = SecureScreenObserver(context, 10)
                lifecycleOwner.lifecycle.addObserver(secureScreenObserver)
                `SecureScreenEffectKt$SecureScreenEffect$lambda$0$0$$inlined$onDispose$1`(
                    lifecycleOwner,
                    secureScreenObserver,
                    context
                )
            }

            14 -> {
                val scope = component1 as CoroutineScope
                val clipboard = component2 as Clipboard
                // Kind 14 starts the copy UNDISPATCHED, so the block runs on the calling thread up
                // to its first suspension before invoke returns.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = ClipboardCopyBlock(clipboard, p1 as AnnotatedString, null, 14)
                )
                Unit
            }

            15 -> {
                // Kind 15 stores the new selection, which may be null, in the manager before
                // calling the captured callback, so the callback sees the manager already updated.
                val selectionManager = component1 as SelectionManager
                val onSelectionChange = component2 as Function1<Selection?, Any?>
                val selection = p1 as Selection?
                selectionManager.selection = selection
                onSelectionChange(selection)
                Unit
            }

            16 -> {
                val selectionManager = component1 as SelectionManager
                val contextMenuState = component2 as ContextMenuState
                val contextMenuScope = p1 as ContextMenuScope
                val copyItem = TextContextMenuItems.Copy
                // Kind 16 adds Copy only for a non-empty selection and Select all only when not
                // everything is selected, so a partial selection shows both items. Both actions
                // are built before the checks, each wrapping the manager with its own kind number.
                val canCopy = selectionManager.isNonEmptySelection()
                val copyAction = SelectionCallback(selectionManager, 5)
                if (canCopy) {
                    contextMenuScope.item(
                        label = `CommonContextMenuAreaKt$TextItem$1`(copyItem),
                        onClick = `CommonContextMenuAreaKt$TextItem$2`(copyAction, contextMenuState)
                    )
                }
                val selectAllItem = TextContextMenuItems.SelectAll
                val allSelected = selectionManager.isEntireContainerSelected()
                val selectAllAction = SelectionCallback(selectionManager, 6)
                if (!allSelected) {
                    contextMenuScope.item(
                        label = `CommonContextMenuAreaKt$TextItem$1`(selectAllItem),
                        onClick = `CommonContextMenuAreaKt$TextItem$2`(selectAllAction, contextMenuState)
                    )
                }
                listOf(Unit, Unit)
                Unit
            }

            17 -> {
                val selectionManager = component1 as SelectionManager
                val context = component2 as Context
                // Kind 17 builds the text context menu between two separators. Unlike kind 16, it
                // always adds both items and passes the enabled flags to textItem instead of
                // leaving items out.
                val scope = p1 as TextContextMenuBuilderScope
                scope.separator()
                val copyItem = TextContextMenuItems.Copy
                val canCopy = selectionManager.isNonEmptySelection()
                val copyAction = SelectionCallback(selectionManager, 7)
                scope.textItem(context.resources, copyItem, canCopy, ContextMenuClickAction(copyAction, null, 0))
                val selectAllItem = TextContextMenuItems.SelectAll
                val canSelectAll = !selectionManager.isEntireContainerSelected()
                val selectAllFollowUp = SelectionCallback(selectionManager, 8)
                // Select all receives two callbacks, kind 9 then kind 8, in that order in
                // ContextMenuClickAction, while Copy receives one callback and null.
                val selectAllAction = SelectionCallback(selectionManager, 9)
                scope.textItem(
                    context.resources,
                    selectAllItem,
                    canSelectAll,
                    ContextMenuClickAction(selectAllAction, selectAllFollowUp, 0)
                )
                scope.separator()
                Unit
            }

            18 -> {
                // Filter predicate that drops only the first element equal to the target.
                val removed = component1 as Ref.BooleanRef
                val target = component2
                // The flag lives in a BooleanRef, so one instance used across a whole filter pass
                // drops only the first element equal to the target. For example, filtering [1, 2,
                // 1] with target 1 keeps [2, 1]. Matching uses equals, and once the flag is set,
                // later passes with the same ref drop nothing.
                if (!removed.element && p1 == target) {
                    removed.element = true
                    false
                } else {
                    true
                }
            }

            19 -> {
                // Kind 19 decodes the Bundle in p1 with the captured serializer and configuration
                // and returns the decoded object.
                val serializer = component1 as KSerializer<*>
                val configuration = component2 as SavedStateConfiguration
                decodeFromSavedState(serializer, p1 as Bundle, configuration)
            }

            // Kind 20 passes the step data, the second capture and the user from p1 to
            // SetCustomUserAttributeStep.a and returns its result.
            20 -> SetCustomUserAttributeStep.a(
                component1 as StepData,
                component2,
                p1 as BrazeUser
            )

            21 -> {
                val sliderState = component1 as RangeSliderState
                val isStart = component2 as Ref.BooleanRef
                // Kind 21 feeds only horizontal pointer movement into the slider. Under RTL the x
                // delta is negated, so a 5 px move right becomes -5. The BooleanRef is read on
                // each call, so a change to which thumb is dragged takes effect on the next move.
                val dragAmount = (p1 as PointerInputChange).positionChange().x
                sliderState.onDrag(isStart.element, if (sliderState.isRtl) -dragAmount else dragAmount)
                Unit
            }

            22 -> {
                // Kind 22 runs the action only when the new value is true, and does so before
                // storing the value; a false value just writes the state.
                val action = component2 as Function0<*>
                val state = component1 as MutableState<Boolean>
                val value = p1 as Boolean
                if (value) {
                    action()
                }
                state.value = value
                Unit
            }

            // Kind 23 passes both captures and the registration in p1 to
            // SmartWebViewViewModel.onPluginResultRegistration and returns its result.
            23 -> SmartWebViewViewModel.onPluginResultRegistration(
                component1 as PluginHandlerResult,
                component2 as PluginResult,
                p1 as PluginResultRegistration
            )

            24 -> {
                // Kind 24 ignores p1 and reads the next value from the captured parcel, which
                // moves the parcel's position forward, so repeated calls return successive values.
                val parcel = component1 as Parcel
                val classLoader = component2 as ClassLoader?
                parcel.readValue(classLoader)
            }

            25 -> {
                // Kind 25 settles every captured deferred the same way: with a Throwable all fail
                // with it, and with null all complete normally. After that, they are removed from
                // control.f while holding control.d's monitor.
                val deferreds = component1 as List<CompletableDeferred<Unit>>
                val control = component2 as State3AControl
                val error = p1 as Throwable?
                if (error != null) {
                    for (deferred in deferreds) {
                        deferred.completeExceptionally(error)
                    }
                } else {
                    for (deferred in deferreds) {
                        deferred.complete(Unit)
                    }
                }
                synchronized(control.d) {
                    control.f.removeAll(deferreds)
                }
                Unit
            }

            26 -> {
                // Kind 26 lays out the list: first a fixed item, then one item per section in the
                // current uiState value, then a second fixed item.
                val uiState = component1 as State<HomeUiState>
                val viewModel = component2 as StorybookHomeViewModel
                val lazyListScope = p1 as LazyListScope
                lazyListScope.item(
                    content = `ComposableSingletons$StorybookHomeScreenKt`.`lambda$-680082233`
                )
                for (menuSection in uiState.value.sections) {
                    // Each section item wraps a ComposableContentLambda of kind 27 that captures
                    // the section and the view model, which lets a click report the item together
                    // with its own section.
                    lazyListScope.item(
                        content = composableLambdaInstance(
                            -536588808,
                            true,
                            ComposableContentLambda(menuSection, viewModel, 27)
                        )
                    )
                }
                lazyListScope.item(
                    content = `ComposableSingletons$StorybookHomeScreenKt`.`lambda$-913003280`
                )
                Unit
            }

            27 -> {
                // Kind 27 receives the view model as component1 and the section as component2.
                // That is the reverse of the argument order used to construct
                // ComposableContentLambda in kind 26.
                val viewModel = component1 as StorybookHomeViewModel
                val section = component2 as MenuSection
                viewModel.onMenuItemClicked(section, p1 as MenuItem)
                Unit
            }

            28 -> {
                // Kind 28 saves the current search query under "component_list_search_query" on
                // the back-stack entry being left, then navigates to the detail route for the
                // story's package and function. With no current entry the save is skipped but
                // navigation still happens.
                val viewModel = component1 as StorybookComponentListViewModel
                val navController = component2 as NavController
                val story = p1 as StoryComponent
                val searchQuery = viewModel.uiState.value.searchQuery
                navController.currentBackStackEntry?.savedStateHandle?.set("component_list_search_query", searchQuery)
                navController.navigate(StorybookRoutes.detail(story.packageName, story.functionName))
                Unit
            }

            else -> {
                // This fallback serves every kind not listed above. It looks up the use case's
                // config pair and merges configs with the camera info, and a use case missing from
                // the map throws IllegalArgumentException before any merge happens.
                val configs = component1 as HashMap<UseCase, CameraUseCaseAdapter.ConfigPair>
                val cameraInfo = component2 as CameraInfoInternal
                val useCase = p1 as UseCase
                val pair = configs[useCase] ?: throw IllegalArgumentException("Required value was null.")
                useCase.mergeConfigs(cameraInfo, pair.a, pair.b)
            }
        }
    }
}
