/*
 * Packs many unrelated callbacks into one function object: an integer id fixed at construction
 * picks a branch of invoke, and three captured values plus the single invoke argument supply that
 * branch's data. Each branch casts the captured values and the argument to the types it expects,
 * so the id and the order of values passed in must match, or invoke throws ClassCastException. The
 * branches cover fling scrolling and its saved state, popup, lifecycle, LiveData and
 * navigation-event registration, lazy list content, navigation, HTTP header lookup and client
 * setup, graphics layer and outline drawing, and several UI event handlers. Branches that register
 * an observer or handler return an object built from what they registered rather than Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.ContextUtil
import androidx.camera.lifecycle.LifecycleCameraProviderImpl
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.internal.`ExposedDropdownMenuPopup_androidKt$ExposedDropdownMenuPopup$lambda$3$0$$inlined$onDispose$1`
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.livedata.`LiveDataAdapterKt$observeAsState$lambda$1$0$$inlined$onDispose$1`
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleEventEffect$lambda$1$0$$inlined$onDispose$1`
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$0$0$$inlined$onDispose$1`
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleStartEffectImpl$lambda$0$0$$inlined$onDispose$1`
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.compose.composable
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.compose.`NavigationEventHandlerKt$NavigationEventHandler$lambda$16$lambda$15$$inlined$onDispose$1`
import androidx.navigationevent.compose.NavigationEventState
import app.gmal.mop.mcd.order.OrderPromotion
import app.gmal.mop.mcd.order.states.BagAttributeKeySerializers
import app.gmal.mop.mcd.order.states.OrderSettingsAttributeKeySerializers
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup
import app.gmal.mop.state.StateStoreBuilder
import com.ralnotra.compose.feature.deals.RewardsFiltersItemContent
import com.ralnotra.compose.feature.deals.RewardsFiltersItemKey
import com.ralnotra.compose.feature.helpandsupport.HelpAndSupportFieldContentBlock
import com.ralnotra.compose.feature.helpandsupport.HelpAndSupportFieldKeyBlock
import com.ralnotra.compose.feature.helpandsupport.HelpAndSupportTechnicalContentBlock
import com.ralnotra.compose.feature.helpandsupport.HelpAndSupportTechnicalKeyBlock
import com.ralnotra.compose.feature.more.MoreItemContentBlock
import com.ralnotra.compose.feature.more.MoreItemKeyBlock
import com.ralnotra.compose.feature.orderproductlistpage.ProductCategoryContentBlock
import com.ralnotra.compose.feature.orderproductlistpage.ProductCategoryItemsBlock
import com.ralnotra.compose.feature.orderproductlistpage.ProductCategoryKeyBlock
import com.ralnotra.compose.feature.points.PointsHistoryItemContentBlock
import com.ralnotra.compose.feature.points.PointsHistoryItemKeyBlock
import com.ralnotra.compose.feature.points.PointsHistoryItemsBlock
import com.ralnotra.compose.feature.video.McVideoDisposable
import com.ralnotra.compose.tooling.debugmenu.DebugRoute
import com.ralnotra.dealsmypointshistory.DealsMyPointsHistoryState
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.networking.utils.HttpResponseBodyParser
import com.ralnotra.lib.networking.utils.plexure.PlexureAuthentication
import com.ralnotra.lib.networking.utils.plexure.PlexureTokenProvider
import com.ralnotra.ordering.compose.integration.OrderActivityFragmentConvert
import com.ralnotra.ordering.databinding.ItemDetailHeaderDelegateBinding
import com.ralnotra.ordering.delegates.OfferPromotionHeaderDelegate
import com.ralnotra.ordering.delegates.RecipeComponentDropdownDelegate
import com.ralnotra.ordering.delegates.RecipeComponentDropdownItem
import com.ralnotra.presentation.countryoptionslist.CountryOptionsListEvent
import com.ralnotra.presentation.countryoptionslist.CountryOptionsListViewModel
import com.ralnotra.presentation.countryoptionslist.models.CountryOptionsListItem
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListViewModel
import com.ralnotra.presentation.helpandsupport.HelpAndSupportState
import com.ralnotra.presentation.helpandsupport.HelpAndSupportViewModel
import com.ralnotra.presentation.mop.MopEffect
import com.ralnotra.presentation.more.MoreState
import com.ralnotra.presentation.more.MoreViewModel
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageState
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageViewModel
import com.ralnotra.presentation.video.models.Orientation
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.KTOR_DEFAULT_USER_AGENT
import io.ktor.http.content.OutgoingContent
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Single-argument lambda that dispatches on [id] to one of several behaviours,
 * using [first], [second] and [third] as its captured values.
 */
class SwitchLambda4(
    val id: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : (Any?) -> Any? {

    /**
     * Builds branch 2 with the popup first, the dismiss callback second and the layout direction
     * third; the tag argument is not stored in any field.
     */
    constructor(
        popup: DropdownMenuState,
        onDismissRequest: () -> Any?,
        tag: String,
        layoutDirection: LayoutDirection
    ) : this(2, popup, onDismissRequest, layoutDirection)

    /**
     * Builds branch 0 and stores velocity as second and state as third, which is the reverse of
     * the parameter order; branch 0 reads them back from those same slots.
     */
    constructor(
        previousValue: Ref.FloatRef,
        state: FlingScrollState,
        velocity: Ref.FloatRef
    ) : this(0, previousValue, velocity, state)

    /**
     * Routes on id; every branch returns a value, and ids outside 0 to 28 fall through to the last
     * branch, so a wrong id runs the deals list code and then fails on its casts.
     */
    override fun invoke(input: Any?): Any? {
        when (id) {
            // Per-frame callback for a float animation that drives a FlingScrollState: it turns
            // the change in animated value since the last frame into a scroll delta and records
            // the new value and velocity for the next frame.
            0 -> {
                val previousValue = first as Ref.FloatRef
                val state = third as FlingScrollState
                val velocity = second as Ref.FloatRef
                val scope = input as AnimationScope<Float, *>
                // The delta is relative to the value seen on the previous frame, so previousValue
                // must start at the animation's initial value or the first frame jumps.
                val delta = scope.value - previousValue.element
                val currentPosition = state.offsetState.floatValue
                state.setScrollOffset(currentPosition + delta)
                // Consumed is measured from the offset state after the call, so it reflects
                // whatever setScrollOffset actually applied rather than what was asked.
                val consumed = state.offsetState.floatValue - currentPosition
                // Both refs are updated before the cancel check, so the caller still sees the last
                // value and velocity when the animation is cancelled.
                previousValue.element = scope.value
                velocity.element = scope.velocity
                // Stop once the scroll no longer consumes the animated delta
                if (abs(delta - consumed) > 0.5f) {
                    // For example, previous value 10 and new value 25 give a delta of 15; if the
                    // offset moves from 100 to only 110, consumed is 10 and the gap of 5 exceeds
                    // 0.5, so the animation stops. Gaps of 0.5 or less count as float rounding and
                    // the animation continues.
                    scope.cancelAnimation()
                }
                return Unit
            }

            // Restores a FlingScrollState from a saved list; the callback and the two animation
            // specs are not in the list, so they come from the captured values.
            1 -> {
                val onJumpBy = first as () -> Any?
                val animationSpec = second as AnimationSpec<Float>
                val decayAnimationSpec = third as DecayAnimationSpec<Float>
                // The list must hold at least three elements in the order Float, Float, Boolean; a
                // shorter list throws IndexOutOfBoundsException and wrong types throw
                // ClassCastException.
                val saved = input as List<*>
                val firstSaved = saved[0] as Float
                val secondSaved = saved[1] as Float
                val savedFlag = saved[2] as Boolean
                // The two saved floats and the flag go back in the same positions they are read
                // from, so the constructor's parameter order must match the order they were saved
                // in.
                return FlingScrollState(
                    firstSaved,
                    secondSaved,
                    onJumpBy,
                    savedFlag,
                    animationSpec,
                    decayAnimationSpec
                )
            }

            // Shows the popup window and returns the object built from that popup; invoke takes no
            // notice of its argument here.
            2 -> {
                val popup = first as DropdownMenuState
                val onDismissRequest = second as () -> Any?
                val layoutDirection = third as LayoutDirection
                // The view is added to the window manager before its parameters are updated, so
                // the update works on a view that is already attached.
                popup.windowManager.addView(popup, popup.params)
                popup.updateParameters(onDismissRequest, layoutDirection)
                return `ExposedDropdownMenuPopup_androidKt$ExposedDropdownMenuPopup$lambda$3$0$$inlined$onDispose$1`(popup)
            }

            // Handles a change of the fragment's view lifecycle owner; a null owner means there is
            // no view, so nothing is registered.
            3 -> {
                val navigator = first as FragmentNavigator
                val fragment = second as Fragment
                val entry = third as NavBackStackEntry
                val owner = input as LifecycleOwner?
                val isPending = navigator.h.any { (it as Pair<*, *>).first == fragment.tag }
                if (owner != null && !isPending) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    // The observer is added only when the view lifecycle is at least CREATED; a
                    // view lifecycle that is already destroyed gets no observer.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        // The observer comes from invoking the navigator's j with the back stack
                        // entry and must be a LifecycleObserver, or the cast throws.
                        lifecycle.addObserver(navigator.j.invoke(entry) as LifecycleObserver)
                    }
                }
                return Unit
            }

            // Fills a lazy list with the help and support screen in a fixed order: two single
            // items, one row per support field, another single item, one row per technical detail,
            // and a closing banner item.
            4 -> {
                val support = first as HelpAndSupportState.HelpAndSupport
                val route = second as String
                val viewModel = third as HelpAndSupportViewModel
                val scope = input as LazyListScope
                // Null key and content type mean Compose falls back to position-based keys for
                // these single items.
                scope.item(
                    null,
                    null,
                    composableLambdaInstance(-1292391477, true, HelpAndSupportItemContent(route, support)) as @Composable LazyItemScope.() -> Unit
                )
                scope.item(
                    null,
                    null,
                    composableLambdaInstance(-363830078, true, HelpAndSupportItemContent(support, route, 1)) as @Composable LazyItemScope.() -> Unit
                )
                val helpAndSupportItems = support.helpAndSupportItems
                // The key block receives the same list as the content block, so keys and rows stay
                // aligned by index; an empty list adds no rows.
                scope.items(
                    helpAndSupportItems.size,
                    null,
                    HelpAndSupportFieldKeyBlock(helpAndSupportItems),
                    composableLambdaInstance(
                        2039820996,
                        true,
                        HelpAndSupportFieldContentBlock(helpAndSupportItems, route, viewModel)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                scope.item(
                    null,
                    null,
                    composableLambdaInstance(1108448515, true, HelpAndSupportItemContent(support, route, 2)) as @Composable LazyItemScope.() -> Unit
                )
                val technicalDetails = support.technicalDetails
                // Uses the same composable group key as the field rows but a separate key block
                // built from the technical details list.
                scope.items(
                    technicalDetails.size,
                    null,
                    HelpAndSupportTechnicalKeyBlock(technicalDetails),
                    composableLambdaInstance(
                        2039820996,
                        true,
                        HelpAndSupportTechnicalContentBlock(technicalDetails, route)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                scope.item(
                    null,
                    null,
                    composableLambdaInstance(
                        -1714240188,
                        true,
                        ComposePointsBannerLambda(16, support, route, viewModel)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                // Returns Unit because the lazy list DSL only uses the side effects on the scope.
                return Unit
            }

            // Answers a header lookup by name for an outgoing request, checking the content's own
            // headers before the captured lookup functions.
            5 -> {
                // Resolves a request header value, falling back to the given providers
                val content = first as OutgoingContent
                val headerValue = second as (String) -> String?
                val headerValues = third as (String) -> List<String>?
                val header = input as String
                // Three header names are special cases and return at once; any other name falls
                // through to the general lookup below.
                when (header) {
                    "User-Agent" -> {
                        // The user agent comes from the content headers, then from the
                        // single-value lookup, and only then from Ktor's default agent, so it is
                        // never null.
                        return content.headers["User-Agent"]
                            ?: headerValue("User-Agent")
                            ?: KTOR_DEFAULT_USER_AGENT
                    }

                    "Content-Type" -> {
                        // A missing content type gives an empty string rather than null, and the
                        // same holds for a missing content length below.
                        return content.contentType?.toString() ?: ""
                    }

                    "Content-Length" -> {
                        return content.contentLength?.toString() ?: ""
                    }
                }
                // Every value of the header is collected, from the content headers first and from
                // the multi-value lookup only if the content has none; for example the values a
                // and b give the string a;b, and an unknown header gives an empty string.
                val allValues = content.headers.getAll(header) ?: headerValues(header) ?: emptyList()
                return allValues.joinToString(";")
            }

            // Runs the provider's setup step with CameraX and the persistent application context,
            // then passes the input through unchanged.
            6 -> {
                val provider = first as LifecycleCameraProviderImpl
                val cameraX = second as CameraX
                val context = third as Context
                // The persistent application context is used instead of the given context
                // directly, so the call does not hold whatever context the caller passed.
                provider.c(cameraX, ContextUtil.getPersistentApplicationContext(context))
                return input as Void?
            }

            // Registers a resume/pause effect on the owner's lifecycle; the same object reference
            // is shared by the observer and the returned object, so state the observer stores
            // there is visible when the returned object runs.
            7 -> {
                val owner = first as LifecycleOwner
                val effectScope = second as LifecycleResumePauseEffectScope
                val effect = third as (Any?) -> Any?
                val observerRef = Ref.ObjectRef<Any?>()
                // The first argument 1 selects the resume/pause behaviour of
                // LifecycleEffectObserver; branch 8 passes 0 for start/stop.
                val lifecycleEventObserver = LifecycleEffectObserver(1, observerRef, effectScope, effect)
                owner.lifecycle.addObserver(lifecycleEventObserver)
                return `LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$0$0$$inlined$onDispose$1`(
                    owner,
                    lifecycleEventObserver,
                    observerRef
                )
            }

            // Start/stop counterpart of branch 7, with the same order: create the shared
            // reference, add the observer, then return the object that holds the owner, observer
            // and reference.
            8 -> {
                val owner = first as LifecycleOwner
                val effectScope = second as LifecycleStartStopEffectScope
                val effect = third as (Any?) -> Any?
                val observerRef = Ref.ObjectRef<Any?>()
                val lifecycleEventObserver = LifecycleEffectObserver(0, observerRef, effectScope, effect)
                owner.lifecycle.addObserver(lifecycleEventObserver)
                return `LifecycleEffectKt$LifecycleStartEffectImpl$lambda$0$0$$inlined$onDispose$1`(
                    owner,
                    lifecycleEventObserver,
                    observerRef
                )
            }

            // Registers an observer for a single lifecycle event; the action is passed as State so
            // the observer reads its current value whenever the event fires.
            9 -> {
                val lifecycleOwner = first as LifecycleOwner
                val event = second as Lifecycle.Event
                val action = third as State<*>
                val lifecycleEventObserver = LifecycleEventHandler(event, action, 3)
                lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
                return `LifecycleEffectKt$LifecycleEventEffect$lambda$1$0$$inlined$onDispose$1`(
                    lifecycleOwner,
                    lifecycleEventObserver
                )
            }

            // Starts observing the LiveData for the owner's lifecycle, with the observer writing
            // into the given MutableState, and returns an object that keeps the LiveData and the
            // observer together.
            10 -> {
                val liveData = first as LiveData<Any?>
                val owner = second as LifecycleOwner
                val state = third as MutableState<*>
                val observer = LiveDataValueObserver(state, 3)
                liveData.observe(owner, observer)
                return `LiveDataAdapterKt$observeAsState$lambda$1$0$$inlined$onDispose$1`(liveData, observer)
            }

            // Wraps the video view and preview image references with the orientation; the refs are
            // passed as they are, so later changes to them are seen by the wrapper.
            11 -> {
                val videoView = first as Ref.ObjectRef<*>
                val previewImage = second as Ref.ObjectRef<*>
                val orientation = third as Orientation
                return McVideoDisposable(videoView, previewImage, orientation)
            }

            // Applies animated scale, alpha and transform origin to a graphics layer each time the
            // layer block runs, reading the current value of each state.
            12 -> {
                val transformOrigin = first as MutableState<TransformOrigin>
                val scale = second as State<Float>
                val alpha = third as State<Float>
                val scope = input as GraphicsLayerScope
                // The same scale value goes to both axes, so the content keeps its aspect ratio
                // while scaling about the transform origin.
                scope.scaleX = scale.value
                scope.scaleY = scale.value
                scope.alpha = alpha.value
                scope.transformOrigin = transformOrigin.value
                return Unit
            }

            // Settles a bottom sheet from a drag velocity in the given coroutine scope, then runs
            // the dismiss callback when that job completes.
            13 -> {
                val coroutineScope = first as CoroutineScope
                val sheetState = second as SheetState
                val onDismissRequest = third as () -> Any?
                val velocity = input as Float
                coroutineScope.launch(block = SheetSettleCoroutine(sheetState, velocity, null, 1))
                    .invokeOnCompletion(SheetDismissCallback(sheetState, onDismissRequest, 1))
                return Unit
            }

            // Fills a lazy list with one section header item followed by one row per entry of the
            // state's more items.
            14 -> {
                val state = first as MoreState.More
                val route = second as String
                val viewModel = third as MoreViewModel
                val scope = input as LazyListScope
                scope.item(
                    null,
                    null,
                    composableLambdaInstance(-1815010908, true, MenuSectionItemBlock(state, 10, route)) as @Composable LazyItemScope.() -> Unit
                )
                val moreItems = state.moreItems
                // Keys and rows share the moreItems list, and the rows also get the whole state,
                // the route and the view model.
                scope.items(
                    moreItems.size,
                    null,
                    MoreItemKeyBlock(moreItems),
                    composableLambdaInstance(
                        2039820996,
                        true,
                        MoreItemContentBlock(moreItems, state, route, viewModel)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }

            // Fills a lazy list with a header item followed by one row per points history entry;
            // the captured text is given to every row.
            15 -> {
                val state = first as DealsMyPointsHistoryState.MyPointsHistory
                val route = second as String
                val itemText = third as String
                val scope = input as LazyListScope
                scope.item(
                    null,
                    null,
                    composableLambdaInstance(1950823075, true, MenuSectionItemBlock(route, state, 13)) as @Composable LazyItemScope.() -> Unit
                )
                val pointsHistoryItems = state.pointsHistoryItems
                // Keys come from a block that combines the key block with the history list, so
                // each row's key follows its entry rather than its position.
                scope.items(
                    pointsHistoryItems.size,
                    null,
                    PointsHistoryItemsBlock(PointsHistoryItemKeyBlock, pointsHistoryItems),
                    composableLambdaInstance(
                        802480018,
                        true,
                        PointsHistoryItemContentBlock(pointsHistoryItems, itemText)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }

            // Registers two destinations in the debug navigation graph: the home route, whose
            // screen gets the controller and both callbacks, and the storybook route, whose screen
            // gets only the controller.
            16 -> {
                val navController = first as NavHostController
                val onPrimary = second as () -> Any?
                val onSecondary = third as () -> Any?
                val builder = input as NavGraphBuilder
                builder.composable(
                    DebugRoute.Home.route,
                    content = composableLambdaInstance(
                        -1073146621,
                        true,
                        ScreenContentLambda5(1, navController, onPrimary, onSecondary)
                    ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                builder.composable(
                    DebugRoute.Storybook.route,
                    content = composableLambdaInstance(
                        326882668,
                        true,
                        NavControllerLambda(navController, 0)
                    ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                return Unit
            }

            // Attaches a navigation event handler to its state and dispatcher, allowing each state
            // to have only one source handler at a time.
            17 -> {
                val eventState = first as NavigationEventState
                val handler = second as NavEventHandler
                val dispatcher = third as NavigationEventDispatcher
                // Throws IllegalArgumentException when the state already has a source handler,
                // before anything is changed, so a second registration leaves the first one in
                // place.
                require(eventState.sourceHandler == null) {
                    "NavigationEventState '" + eventState +
                        "' is already registered with a NavigationEventHandler '" + handler + "'."
                }
                // The state records its handler before the dispatcher gets it, and the returned
                // object holds both the handler and the state.
                eventState.sourceHandler = handler
                dispatcher.addHandler(handler)
                return `NavigationEventHandlerKt$NavigationEventHandler$lambda$16$lambda$15$$inlined$onDispose$1`(
                    handler,
                    eventState
                )
            }

            // Navigates one back stack entry and returns the entry that ends up in use, or null
            // when nothing is navigated.
            18 -> {
                val navigator = first as Navigator<NavDestination>
                val navOptions = second as NavOptions?
                val extras = third as Navigator.Extras?
                val backStackEntry = input as NavBackStackEntry
                var entry: NavBackStackEntry? = null
                val destination: NavDestination? = backStackEntry.destination
                // An entry without a destination gives null without calling the navigator.
                if (destination != null) {
                    val navigated = navigator.navigate(destination, backStackEntry.arguments, navOptions, extras)
                    if (navigated != null) {
                        // When the navigator returns the same destination the original entry is
                        // reused; a different destination gets a new entry whose arguments are the
                        // original ones with that destination's defaults added.
                        entry = if (navigated == destination) {
                            backStackEntry
                        } else {
                            navigator.a().createBackStackEntry(
                                navigated,
                                navigated.addInDefaultArgs(backStackEntry.arguments)
                            )
                        }
                    }
                }
                return entry
            }

            // Colours a promotion header from its loaded image, so text, gradient and background
            // follow the picture.
            19 -> {
                val holder = first as OfferPromotionHeaderDelegate.ViewHolder
                val binding = second as ItemDetailHeaderDelegateBinding
                val promotion = third as OrderPromotion
                val bitmap = input as Bitmap
                val context = holder.binding.root.context
                // The colour scheme is computed from the bitmap with the holder's context; the
                // same text colour goes to both the title and the description.
                val colorScheme = PromotionColorScheme(context, bitmap)
                val textColor = colorScheme.textColor
                binding.headerName.setTextColor(textColor)
                binding.description.setTextColor(textColor)
                binding.gradient.setGradientColor(colorScheme.accentGradient)
                binding.solidContainer.setBackgroundColor(colorScheme.solidColor)
                // The accessibility description is set here, after the image has loaded, from the
                // promotion's accessibility string.
                binding.headerImage.contentDescription = promotion.imageAccessibilityString
                return Unit
            }

            // Handles a deep-linked restaurant selection once the order fragment bridge is
            // available.
            20 -> {
                val wasTriggered = first as MutableState<Boolean>
                val state = second as MutableState<MopEffect.SelectedRestaurant?>
                val activity = third as Activity?
                val orderActivityFragmentConvert = input as OrderActivityFragmentConvert
                // The trigger flag is set even when no restaurant is pending, so the caller can
                // tell that the bridge has been reached.
                wasTriggered.value = true
                val value = state.value
                if (value != null) {
                    // A restaurant id that is not a whole number turns into null through
                    // toIntOrNull instead of throwing.
                    orderActivityFragmentConvert.selectRestaurantFromDeepLink(
                        value.restaurantId.toIntOrNull(),
                        value.tableNumber,
                        value.wasQrCodeScanned
                    )
                    // Clearing the state and removing the three intent extras stops the same deep
                    // link from being applied again; with no activity the extras are left in
                    // place.
                    state.value = null
                    activity?.intent?.removeExtra("paramDeeplinkRestaurantId")
                    activity?.intent?.removeExtra("paramTableNumberFromDeeplink")
                    activity?.intent?.removeExtra("paramScannedFromDeepLink")
                }
                return Unit
            }

            // Configures a state store: it registers serializers in a fixed order, sets which
            // attributes are accepted and sets how long stored state lasts.
            21 -> {
                val serializers = first as List<Nothing>
                val expiresAfter = second as Duration
                val attributeKey = third as String
                val builder = input as StateStoreBuilder
                // Order settings and bag serializers are added first and the captured list last.
                builder.addSerializers(OrderSettingsAttributeKeySerializers.all)
                builder.addSerializers(BagAttributeKeySerializers.all)
                builder.addSerializers(serializers)
                // The accept filter is built from the captured attribute key; the second argument
                // 3 selects which filter behaviour is used.
                builder.acceptAttributes = AttributeAcceptFilter(attributeKey, 3)
                builder.expiresAfter = expiresAfter
                return Unit
            }

            // Adds one lazy list row per product category; unlike the other list branches, no
            // header item is added first.
            22 -> {
                val state = first as OrderProductListPageState.OrderProductListPage
                val route = second as String
                val viewModel = third as OrderProductListPageViewModel
                val scope = input as LazyListScope
                val productCategories = state.productCategories
                scope.items(
                    productCategories.size,
                    null,
                    ProductCategoryItemsBlock(ProductCategoryKeyBlock, productCategories),
                    composableLambdaInstance(
                        802480018,
                        true,
                        ProductCategoryContentBlock(productCategories, route, viewModel)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }

            // Fills an analytics event with the list items, the group's long name and id, and the
            // view model's currency code and delivery value.
            23 -> {
                val items = first as ArrayList<*>
                val group = second as RestaurantCatalogGroup
                val viewModel = third as OrderProductListPageViewModel
                val eventData = input as AnalyticsEventData
                val itemsParameter = AnalyticsParameters.Items
                // The item list is written with the Items parameter's own serializer; the other
                // parameters are passed without one.
                eventData.param(itemsParameter, items, itemsParameter.serializer)
                eventData.param(AnalyticsParameters.ItemListName, group.longName)
                // The group id is stored as a string, so the parameter holds text rather than a
                // number.
                eventData.param(AnalyticsParameters.ItemListId, group.id.toString())
                eventData.param(AnalyticsParameters.Currency, viewModel.currency.currencyCode)
                eventData.param(AnalyticsParameters.Delivery, viewModel.delivery)
                return Unit
            }

            // Draw modifier for an outlined field: when a label has width it cuts a gap in the
            // drawn outline around the label, otherwise it draws the content unchanged.
            24 -> {
                // Cuts the outline where the label sits, then draws the content
                val labelSize = first as () -> Size
                val paddingValues = second as PaddingValues
                val alignment = third as Alignment.Horizontal
                val scope = input as ContentDrawScope
                val size = labelSize()
                val labelWidth = size.width
                // A label of zero width, such as an empty label, skips the clipping and draws the
                // content as it is.
                if (labelWidth > 0.0f) {
                    val innerPaddingPx = scope.run { androidx.compose.material3.a.toPx() }
                    val paddingLeftPx = scope.run {
                        paddingValues.calculateLeftPadding(scope.layoutDirection).toPx()
                    }
                    val paddingRightPx = scope.run {
                        paddingValues.calculateRightPadding(scope.layoutDirection).toPx()
                    }
                    // The label is aligned within the width left after both paddings and then
                    // shifted by the left padding; for example with width 200, paddings of 16 and
                    // a label 40 wide, start alignment in left-to-right order places it at 16.
                    val labelStart = alignment.align(
                        labelWidth.roundToInt(),
                        (scope.size.width - paddingLeftPx - paddingRightPx).roundToInt(),
                        scope.layoutDirection
                    ) + paddingLeftPx
                    // Continuing that example, the centre is 36 and the gap runs from 16 minus the
                    // inner padding to 56 plus it, clamped to the range 0 to the full width.
                    val halfWidth = labelWidth / 2f
                    val labelCenter = labelStart + halfWidth
                    val left = (labelCenter - halfWidth - innerPaddingPx).coerceAtLeast(0.0f)
                    val right = (labelCenter + halfWidth + innerPaddingPx).coerceAtMost(scope.size.width)
                    val labelHeight = size.height
                    // The gap is as tall as the label and centred on y 0, so it straddles the top
                    // edge where the outline runs.
                    val top = -labelHeight / 2f
                    val bottom = labelHeight / 2f
                    val drawContext = scope.drawContext
                    val previousSize = drawContext.size
                    // The canvas is saved before clipping so the clip applies only to this
                    // drawContent call.
                    drawContext.canvas.save()
                    try {
                        // ClipOp.Difference draws everything except the gap rectangle, which
                        // leaves the outline open behind the label.
                        drawContext.transform.clipRect(left, top, right, bottom, ClipOp.Difference)
                        scope.drawContent()
                    } finally {
                        // The finally block restores the canvas and the draw size even if drawing
                        // throws, so later drawing is not clipped.
                        drawContext.canvas.restore()
                        drawContext.size = previousSize
                    }
                } else {
                    scope.drawContent()
                }
                return Unit
            }

            // Handles a tap on a country in the list: it updates both code fields and then reports
            // the tap to the view model.
            25 -> {
                val countryCodeText = first as MutableState<Any?>
                val phoneCodeText = second as MutableState<Any?>
                val viewModel = third as CountryOptionsListViewModel
                val country = input as CountryOptionsListItem
                // The fields are written before the event is sent, so anything reacting to the
                // event sees the new codes.
                countryCodeText.value = country.countryCode
                phoneCodeText.value = country.phoneCode
                viewModel.emit(CountryOptionsListEvent.CountryCodeListItemPressed(country))
                return Unit
            }

            // Stores a new text value and reports it together with the custom label.
            26 -> {
                val value = first as MutableState<String>
                val onValueChange = second as (String, String) -> Any?
                val customLabel = third as String?
                val newValue = input as String
                value.value = newValue
                // A null label is passed as an empty string, and the value is read back from the
                // state, so the callback gets what was just stored.
                onValueChange(customLabel ?: "", value.value)
                return Unit
            }

            // Sets up an HTTP client: it installs the authentication plugin with the token
            // provider and parser, then runs the caller's configuration.
            27 -> {
                val configure = first as (HttpClientConfig<*>) -> Any?
                val tokenProvider = second as PlexureTokenProvider
                val parser = third as HttpResponseBodyParser
                val config = input as HttpClientConfig<*>
                config.install(PlexureAuthentication.Plugin, AuthenticationConfigLambda(tokenProvider, parser, 8))
                // The caller's configuration runs after the plugin is installed, so it can change
                // or add to the client setup after authentication is in place.
                configure(config)
                return Unit
            }

            // Reacts to a dropdown expanding or collapsing; only expanding does anything.
            28 -> {
                val delegate = first as RecipeComponentDropdownDelegate
                val holder = second as RecipeComponentDropdownDelegate.ViewHolder
                val data = third as RecipeComponentDropdownItem
                val expanded = input as Boolean
                if (expanded) {
                    // The expanding flag is set before the callback, and it stays set even when
                    // there is no action callback to notify.
                    delegate.isExpanding.set(true)
                    val component = data.component
                    val actionCallback = holder.`this$0`.actionCallback
                    // The expanded action carries the dropdown's component; with a null callback
                    // nothing is sent.
                    actionCallback?.onAction(RecipeComponentDropdownDelegate.Action.ViewExpandedAction(component))
                }
                return Unit
            }

            else -> {
                // Adds one lazy list row per deal, with keys and content built from the same list,
                // and the route and view model given to each row.
                val deals = first as List<*>
                val route = second as String
                val viewModel = third as DealsRewardsListViewModel
                val scope = input as LazyListScope
                scope.items(
                    deals.size,
                    null,
                    RewardsFiltersItemKey(deals),
                    composableLambdaInstance(
                        2039820996,
                        true,
                        RewardsFiltersItemContent(deals, route, viewModel)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
        }
    }
}
