/*
 * Packs many unrelated callback bodies into one Function1, with the integer kind picking which
 * body runs on each invoke. The five captured slots are stored untyped and cast inside the chosen
 * branch. The invocation argument supplies that branch's receiver or input, such as a semantics
 * receiver, draw scope, graph builder or back-stack entry. Nothing is checked at construction, so
 * slots of the wrong type fail with ClassCastException only when invoked. Branches return Unit, a
 * constructed object or a Boolean, as that lambda's caller expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.compose.`ActivityResultRegistryKt$rememberLauncherForActivityResult$lambda$4$0$$inlined$onDispose$1`
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.`_access$isLowScrollingDelta`
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.defaultCursorThickness
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material3.`_access$DatePickerContent$lambda$26`
import androidx.compose.material3.`_access$DatePickerContent$lambda$27`
import androidx.compose.material3.internal.CalendarMonth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.internal.NavControllerImpl
import androidx.navigation.navArgument
import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import app.gmal.mop.mcd.restaurantcatalog.RestaurantInfo
import com.galsavik.order.location.model.RestaurantDetailTranslations
import com.ralnotra.compose.feature.scanner.ScannerScreenDisposable
import com.ralnotra.compose.ui.figmacomponents.ConsentField
import com.ralnotra.compose.ui.figmacomponents.LoyaltyCardState
import com.ralnotra.compose.ui.figmacomponents.createCustomActions
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.ordering.base.toEvents
import com.ralnotra.ordering.viewmodel.OrderViewModel
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantDetails
import com.ralnotra.presentation.scanner.ScannerViewModel
import com.ralnotra.storybook.StorybookRegistry
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mcdonalds.dataprovider.ordering.Optional
import com.google.accompanist.permissions.PermissionState
import timber.log.Timber

/** Runs one of several captured lambda bodies, chosen by [kind]. */
class ComposeLambdaDispatcher6(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Accepts the String in the second position and stores it in third, so callers passing it
     * second still feed branches that read a String from third.
     */
    constructor(first: Any?, third: String?, second: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(first, second, third, fourth, fifth, kind)

    /**
     * Same reordering for a String passed first: it lands in third and the next two arguments
     * shift into first and second.
     */
    constructor(third: String?, first: Any?, second: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(first, second, third, fourth, fifth, kind)

    /**
     * Generic casts are checked only against the raw class at runtime, so a lambda of another
     * signature fails later, where it is called, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        // Any kind outside 0 to 11 falls through to the cursor-drawing branch instead of failing.
        return when (kind) {
            // Kind 0 registers the contract under key, giving the callback the State holder of the
            // result lambda rather than one lambda value, then returns the object built from the
            // holder.
            0 -> {
                val launcher = first as ActivityResultLauncherHolder<Any?>
                val registry = second as ActivityResultRegistry
                val key = third as String
                val contract = fourth as ActivityResultContract<Any?, Any?>
                val currentOnResult = fifth as State<(Any?) -> Unit>
                launcher.setLauncher(registry.register(key, contract, StateResultCallback(currentOnResult, 2)))
                `ActivityResultRegistryKt$rememberLauncherForActivityResult$lambda$4$0$$inlined$onDispose$1`(launcher)
            }
            // Kind 1 treats the argument as the initial value; the captures fill, in order, the
            // positional threshold, velocity threshold, snap spec, decay spec and value-change
            // check.
            1 -> AnchoredDraggableState(
                scope,
                first as (Float) -> Float,
                second as () -> Float,
                third as AnimationSpec<Float>,
                fourth as DecayAnimationSpec<Float>,
                fifth as (Any?) -> Boolean
            )
            // Kind 2 uses the argument as the input request and starts it with the captured value,
            // options and the edit-command and IME-action callbacks; Unit is returned.
            2 -> {
                (scope as LegacyTextInputMethodRequest).startInput(
                    first as TextFieldValue,
                    (second as AndroidLegacyPlatformTextInputServiceAdapter).a,
                    third as ImeOptions,
                    fourth as (List<EditCommand>) -> Unit,
                    fifth as (ImeAction) -> Unit
                )
                Unit
            }
            // Kind 3 fills semantics for a consent row: test tag, description, custom actions from
            // both callbacks, and toggle state.
            3 -> {
                val testTag = third as String
                val announcement = first as String?
                val consent = second as ConsentField
                val onToggle = fourth as (String, Boolean) -> Unit
                val onLink = fifth as (String) -> Unit
                val semantics = scope as SemanticsPropertyReceiver
                semantics.testTag = testTag
                if (announcement.isNotNullOrEmpty()) {
                    semantics.liveRegion = LiveRegionMode.Assertive
                }
                // Only null falls back to the consent's description, so any non-null announcement,
                // even an empty one, becomes the description.
                semantics.contentDescription = if (announcement == null) consent.contentDescription else announcement
                semantics.customActions = createCustomActions(consent, onToggle, onLink)
                // Accepted maps to On and anything else to Off; Indeterminate is never set.
                semantics.toggleableState = if (consent.accepted) ToggleableState.On else ToggleableState.Off
                Unit
            }
            // Kind 4 receives the tapped year; it stores the inverse of the expanded flag through
            // the two accessors, then scrolls.
            4 -> {
                val scrolledYear = scope as Int
                val expanded = second as MutableState<Boolean>
                val listState = third as LazyListState
                // This local shadows the parameter, which is why the year is read first; from here
                // on scope is the coroutine scope.
                val scope = first as CoroutineScope
                val yearRange = fourth as IntRange
                val displayedMonth = fifth as CalendarMonth
                `_access$DatePickerContent$lambda$27`(expanded, !`_access$DatePickerContent$lambda$26`(expanded))
                // The scroll runs in a new coroutine, so invoke returns before the list has moved.
                scope.launch(block = LazyListScrollLambda(listState, scrolledYear, yearRange, displayedMonth, null, 3))
                Unit
            }
            // Kind 5 sets semantics only in CONTENT; in any other state the receiver is left
            // untouched.
            5 -> {
                val cardState = first as LoyaltyCardState
                val type = third as String
                val number = second as String
                val status = fourth as String
                val onClick = fifth as () -> Unit
                val semantics = scope as SemanticsPropertyReceiver
                if (cardState == LoyaltyCardState.CONTENT) {
                    // For example, type Gold, number 1234 and status Active give "Gold, 1234,
                    // Active".
                    semantics.contentDescription = "$type, $number, $status"
                    semantics.onClick(action = ClickActionLambda(17, onClick))
                }
                Unit
            }
            // Kind 6 folds pending wheel deltas into running totals held in Refs shared with the
            // caller and returns whether a delta was found.
            6 -> {
                val logic = first as MouseWheelScrollingLogic
                val foundPath = logic.g
                val touchSlopProgress = third as Ref.FloatRef
                val pathChange = second as Ref.ObjectRef<ScrollDelta>
                val scrollingLogic = fourth as ScrollingLogic
                val shouldScroll = fifth as Ref.BooleanRef
                val edgeEffectCompat = scope as Float
                // A null sum means nothing was pending: no Ref changes and false is returned.
                val change = MouseWheelScrollingLogic.`access$sumOrNull`(logic, foundPath)
                if (change != null) {
                    MouseWheelScrollingLogic.`_access$trackVelocity`(logic, change)
                    // pathChange accumulates across calls; the reversed single-axis projection of
                    // that total replaces touchSlopProgress instead of adding to it.
                    val nextTouchSlopProgress = pathChange.element.plus(change)
                    pathChange.element = nextTouchSlopProgress
                    touchSlopProgress.element = scrollingLogic.toSingleAxisDeltaFromAngle_k_4lQ0M(scrollingLogic.reverseIfNeeded_MK_Hz9U(nextTouchSlopProgress.offset))
                    // Reassigned on every found delta, so shouldScroll can turn back to false if a
                    // later total minus the argument is low again.
                    shouldScroll.element = !`_access$isLowScrollingDelta`(touchSlopProgress.element - edgeEffectCompat)
                }
                change != null
            }
            // Kind 7 runs per back-stack entry, marking the dialog path and dispatching entries in
            // slices.
            7 -> {
                val entry = scope as NavBackStackEntry
                val isComingFromDialog = first as Ref.BooleanRef
                val entriesToDispatch = second as ArrayList<NavBackStackEntry>
                val dialogHistoryToDispatch = third as Ref.IntRef
                val navigator = fourth as NavControllerImpl
                val args = fifth as Bundle?
                isComingFromDialog.element = true
                // dialogHistoryToDispatch is a cursor: the slice runs from it through the entry,
                // then it moves past the entry. Cursor 0 and an entry at index 2 give indices 0 to
                // 2 and cursor 3; a later entry at 4 gives 3 and 4. An entry not in the list gives
                // an empty slice and leaves the cursor; an entry before the cursor makes subList
                // throw.
                val entryIndex = entriesToDispatch.indexOf(entry)
                val entriesToDispatchSubList = if (entryIndex != -1) {
                    val toIndex = dialogHistoryToDispatch.element
                    // subList is a view, so structural changes to entriesToDispatch before it is
                    // used invalidate it.
                    val subList = entriesToDispatch.subList(toIndex, entryIndex + 1)
                    dialogHistoryToDispatch.element = entryIndex + 1
                    subList
                } else {
                    emptyList()
                }
                navigator.a(entry.destination, args, entry, entriesToDispatchSubList)
                Unit
            }
            // Kind 8 expects a Pair of optional menu and restaurant info and hands their event
            // forms to the toast manager.
            8 -> {
                val model = first as OrderViewModel
                val activity = second as Activity
                val lifecycleOwner = fourth as LifecycleOwner
                val scheduledTimeState = fifth as ScheduledTimeState?
                val scheduledTimeId = third as String?
                val (restaurantOptional, restaurantInfo) = scope as Pair<Optional<RestaurantCatalogMenuType>, RestaurantInfo>
                // An empty Optional gives a null menu, passed on as null menu events.
                val menu = restaurantOptional.value
                Timber.tag("MCDInspect")
                    .d("scheduleToasts called with menu: ${menu?.id}, restaurant: $restaurantInfo, scheduledTime: $scheduledTimeId")

                // Restaurant events depend on the model's delivery mode; the time id and time
                // state may each be null.
                model.toastManager.scheduleToasts(
                    activity,
                    lifecycleOwner,
                    restaurantInfo.toEvents(model.isDelivery()),
                    menu?.toEvents(),
                    scheduledTimeId,
                    scheduledTimeState?.toEvents()
                )
                Unit
            }
            // Kind 9 appends items in fixed order: two detail items, remarks only when remarksInfo
            // is non-null, another content item, then the footer, four or five items in all.
            9 -> {
                val restaurantDetail = first as RestaurantDetails
                val schedule = third as String
                val onClick = second as (String?) -> Unit
                val translations = fourth as RestaurantDetailTranslations
                val footer = fifth as String
                val lazyScope = scope as LazyListScope
                lazyScope.item(content = composableLambdaInstance(1168416698, true, RestaurantDetailItem(restaurantDetail, schedule, onClick, translations)) as @Composable LazyItemScope.() -> Unit)
                lazyScope.item(content = composableLambdaInstance(-1757168463, true, RestaurantDetailItem(translations, restaurantDetail, onClick, schedule)) as @Composable LazyItemScope.() -> Unit)
                if (restaurantDetail.remarksInfo != null) lazyScope.item(content = composableLambdaInstance(-1546446182, true, RestaurantDetailItemContent(translations, restaurantDetail, 0)) as @Composable LazyItemScope.() -> Unit)
                lazyScope.item(content = composableLambdaInstance(302754034, true, RestaurantDetailItemContent(translations, restaurantDetail, 1)) as @Composable LazyItemScope.() -> Unit)
                lazyScope.item(content = composableLambdaInstance(-1932290765, true, RestaurantDetailItem(restaurantDetail, translations, onClick, footer)) as @Composable LazyItemScope.() -> Unit)
                Unit
            }
            // Kind 10 adds a permission observer to the owner's lifecycle and returns a
            // ScannerScreenDisposable given that same owner and observer instance.
            10 -> {
                val lifecycleOwner = first as LifecycleOwner
                val currentValue = third as String
                val viewModel = second as ScannerViewModel
                val permissionState = fourth as PermissionState
                val cameraPermissionLauncher = fifth as MutableState<Boolean?>
                val observer = PermissionLifecycleObserver(viewModel, currentValue, permissionState, cameraPermissionLauncher, 1)
                lifecycleOwner.lifecycle.addObserver(observer)
                ScannerScreenDisposable(lifecycleOwner, observer)
            }
            // Kind 11 declares five routes; each brace placeholder has a navArgument of the same
            // name.
            11 -> {
                val onToggleSplashSheet = first as (() -> Unit)
                val lazyListState = second as LazyListState
                val navController = third as NavHostController
                val registry = fourth as StorybookRegistry
                val context = fifth as Context
                val navGraph = scope as NavGraphBuilder
                navGraph.composable(route = "home", content = composableLambdaInstance(2126733861, true, StorybookRouteLambda(5, onToggleSplashSheet, lazyListState, navController)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
                // All three segments are required, e.g. component_list/x/y/z binds x, y and z to
                // the three named arguments.
                navGraph.composable(route = "component_list/{sectionTitle}/{itemTitle}/{isGalsaVik}", arguments = listOf(navArgument("sectionTitle", Indent(29)), navArgument("itemTitle", NavControllerLambda(0)), navArgument("isGalsaVik", NavControllerLambda(1))), content = composableLambdaInstance(-90922020, true, ComponentListRouteLambda(navController, registry, 1)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
                navGraph.composable(route = "detail/{packageName}/{functionName}", arguments = listOf(navArgument("packageName", NavControllerLambda(2)), navArgument("functionName", NavControllerLambda(3))), content = composableLambdaInstance(874640797, true, StorybookRouteLambda(4, navController, context, registry)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
                navGraph.composable(route = "assets/{isGalsaVik}", arguments = ListFactory.listOf(navArgument("isGalsaVik", NavControllerLambda(4))), content = composableLambdaInstance(1840203614, true, ControllerRouteLambda(navController, 1)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
                navGraph.composable(route = "tokens_menu/{isGalsaVik}", arguments = ListFactory.listOf(navArgument("isGalsaVik", NavControllerLambda(10))), content = composableLambdaInstance(-1489200865, true, ControllerRouteLambda(navController, 2)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
                Unit
            }
            else -> { // This is the cursor drawing function
                val cursorAnimationState = first as CursorAnimationState
                val offsetMapping = second as OffsetMapping
                val value = third as TextFieldValue
                val textFieldState = fourth as LegacyTextFieldState
                val cursorBrush = fifth as Brush

                // Shadows the parameter; content is drawn before any early return, so text shows
                // while the cursor is hidden.
                val scope = scope as ContentDrawScope
                scope.drawContent()
                val offset = cursorAnimationState.cursorAlpha
                // Zero alpha is the hidden blink phase, so nothing more is drawn.
                if (offset == 0.0f) return Unit

                // Selection start indexes the raw text while the layout holds transformed text, so
                // it is mapped first.
                val originalOffset = offsetMapping.originalToTransformed(value.selection.start)
                val layoutResultProxy = textFieldState.layoutResult
                val layoutResult = layoutResultProxy?.value

                // Before the first layout there is no result and a zero rectangle gives a
                // zero-length line at the origin.
                val rect = layoutResult?.getCursorRect(originalOffset)
                    ?: Rect(0.0f, 0.0f, 0.0f, 0.0f)

                // Thickness becomes whole pixels, never below 1: 5.25 px floors to 5, 0.4 px
                // floors to 0 and rises to 1.
                val baseOffset = scope.toPx(defaultCursorThickness)
                val cursorWidth = java.lang.Math.floor(baseOffset.toDouble())
                    .toFloat().coerceAtLeast(1.0f)

                // Clamps the center so the whole stroke stays inside: width 100, 4 px cursor, rect
                // left 99 gives 101, capped at 98. coerceAtLeast runs last, so an area narrower
                // than the cursor puts the center at half the cursor width.
                val conditionalOffset = cursorWidth / 2.0f
                val left = (rect.left + conditionalOffset)
                    .coerceAtMost(scope.size.width - conditionalOffset)
                    .coerceAtLeast(conditionalOffset)

                // Odd widths center on a half pixel and even ones on a whole pixel so edges land
                // on pixel boundaries: width 3 at 10.7 becomes 10.5, spanning 9 to 12; width 4 at
                // 10.7 becomes 11, spanning 9 to 13.
                val isOdd = cursorWidth.toInt() % 2 == 1
                val finalLeft = if (isOdd) java.lang.Math.floor(left.toDouble()).toFloat() + 0.5f else java.lang.Math.rint(left.toDouble()).toFloat()

                // Blink alpha scales the brush, so partial values fade the cursor.
                scope.drawLine(
                    brush = cursorBrush,
                    start = Offset(finalLeft, rect.top),
                    end = Offset(finalLeft, rect.bottom),
                    strokeWidth = cursorWidth,
                    alpha = offset,
                )
                Unit
            }
        }
    }
}
