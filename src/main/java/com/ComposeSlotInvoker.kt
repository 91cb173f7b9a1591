/*
 * Stores the arguments of one composable call and replays that call when invoked with a Composer
 * and an Int. A constructor fills the fields, and invoke then uses kind to pick one of
 * twenty-eight numbered branches or the fallback. Each branch casts first, second and third to the
 * types its target expects, passes them on with the Composer and the two captured ints, and
 * returns Unit. The Int given to invoke is only type-checked; the flags passed on come from the
 * captured ints, with bit 0 forced on. All fields are final, so an instance replays identical
 * arguments on every call. The file-level suppressions permit the unchecked generic casts and the
 * calls to members not normally visible from this package.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt
import androidx.compose.material.ListItemKt
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.SnackbarHostKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.window.PopupPositionProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHostKt
import com.galsavik.account.C3LoginScreenKt
import com.galsavik.mobilecode.MobileCodeIdCardKt
import com.galsavik.order.fulfillment.restaurant.hours.components.RestaurantOpeningHourItemKt
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.compose.clustering.ClusteringKt
import com.ralnotra.compose.feature.deals.DealsScreenKt
import com.ralnotra.compose.feature.home.HomeScreenKt
import com.ralnotra.compose.feature.points.MyPointsHistoryContentKt
import com.ralnotra.compose.feature.problemsscanning.ProblemsScanningContentKt
import com.ralnotra.compose.feature.registration.content.AdditionalInfoContentKt
import com.ralnotra.compose.integration.MainViewModel
import com.ralnotra.compose.integration.MopInitComponent
import com.ralnotra.compose.integration.RootComponentKt
import com.ralnotra.compose.ui.figmacomponents.CardStackViewKt
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimationKt
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimationVariant
import com.ralnotra.dealsmypointshistory.DealsMyPointsHistoryState
import com.ralnotra.gmao.design_assets.Asset
import com.ralnotra.presentation.advertisement.models.NewsCard
import com.ralnotra.presentation.deals.models.DealsFilter
import com.ralnotra.presentation.dealsproblemwithscanning.DealsProblemWithScanningState
import com.ralnotra.presentation.home.HomeViewModel
import com.ralnotra.presentation.restaurantfinder.models.c3.WeekdayOpeningHour
import com.ralnotra.storybook.ui.home.StorybookHomeScreenKt
import com.ralnotra.storybook.ui.home.StorybookHomeViewModel

/**
 * Recompose callback that re-invokes one of several composables with the captured arguments;
 * [kind] selects which composable is called.
 */
class ComposeSlotInvoker : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 27 each name one target, and any other value,
     * including negatives, falls to the time-input fallback. The constructors are the only link
     * between a value and the argument types its branch will cast to, so changing a number on one
     * side needs the same change on the other.
     */
    @JvmField
    val kind: Int

    /**
     * The three object slots first, second and third have no fixed meaning. Their types are
     * decided only by the branch that kind selects, and a value of the wrong type fails with
     * ClassCastException when invoke runs, not when the instance is built.
     */
    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val first: Any?

    @JvmField
    val primaryInt: Int

    /**
     * In most branches primaryInt is the changed mask, bit 0 is forced on, and secondaryInt is
     * passed unchanged as the trailing int. Kinds 9, 12, 13, 14 and 18 swap the roles:
     * secondaryInt becomes the mask, and primaryInt is passed as an ordinary positional argument.
     */
    @JvmField
    val secondaryInt: Int

    /**
     * Builds an instance for RestaurantOpeningHourItem. Its parameter types match the casts in
     * branch 23, so that branch cannot fail on these three slots.
     */
    constructor(second: Modifier, third: WeekdayOpeningHour, first: String, primaryInt: Int, secondaryInt: Int) {
        // Fixed here rather than passed in, so this constructor always leads to branch 23.
        kind = 23
        this.second = second
        this.third = third
        this.first = first
        this.primaryInt = primaryInt
        this.secondaryInt = secondaryInt
    }

    /**
     * Fixes kind to 10 for the deals pill. The String goes to first and the filter to second,
     * while toPill later receives the filter before the text.
     */
    constructor(second: DealsFilter, first: String, third: Function1<*, *>, primaryInt: Int, secondaryInt: Int) {
        kind = 10
        this.second = second
        this.first = first
        this.third = third
        this.primaryInt = primaryInt
        this.secondaryInt = secondaryInt
    }

    /**
     * Takes kind explicitly, with primaryInt in the second position. The three general
     * constructors hold the same fields and differ only in parameter order, because every object
     * slot is Any? and they would otherwise clash. For example, (a, 5, b, c, 0, 2) gives first =
     * a, primaryInt = 5, second = b, third = c, secondaryInt = 0 and kind = 2.
     */
    constructor(first: Any?, primaryInt: Int, second: Any?, third: Any?, secondaryInt: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.primaryInt = primaryInt
        this.second = second
        this.third = third
        this.secondaryInt = secondaryInt
    }

    /**
     * Same fields as the other general constructors, with primaryInt third. Positional order alone
     * decides which field each value lands in, so a call that matches the wrong overload silently
     * swaps slots.
     */
    constructor(first: Any?, second: Any?, primaryInt: Int, third: Any?, secondaryInt: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.primaryInt = primaryInt
        this.third = third
        this.secondaryInt = secondaryInt
    }

    /**
     * Variant with all three object slots first and both ints after them. For example, (x, y, z,
     * 4, 0, 17) stores primaryInt = 4 and secondaryInt = 0 for the overlay animation branch.
     */
    constructor(first: Any?, second: Any?, third: Any?, primaryInt: Int, secondaryInt: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.primaryInt = primaryInt
        this.secondaryInt = secondaryInt
    }

    /**
     * Invoked with a Composer and an Int. Every branch ends by returning Unit, so the result is
     * always Unit unless a cast throws first.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Dispatches on kind. Only one branch runs per call, and each reads all three object slots
        // in its own order.
        when (kind) {
            0 -> {
                // The casts run before any composable call. If a slot holds the wrong type, the
                // exception is thrown with nothing yet emitted.
                val firstText = first as String
                val secondText = second as String
                val thirdText = third as String
                val composer = composerArg as Composer
                // The value is discarded after this check. A non-Int argument throws
                // ClassCastException, while any Int is accepted and has no effect on the flags
                // passed on.
                changedArg as Int
                // Forces bit 0 on the captured mask before updateChangedFlags normalizes it. For
                // example, primaryInt 0 becomes 1 and 6 becomes 7, while 7 stays 7. secondaryInt
                // is passed through untouched.
                AdditionalInfoContentKt.FieldInfo(firstText, secondText, thirdText, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            1 -> {
                val modifier = first as Modifier
                // Only the raw Function1 type is checked at runtime; the type arguments are
                // unchecked. A lambda with different parameter types passes this line and fails
                // later inside the callee.
                val function = second as Function1<Any?, Unit>
                val content = third as Function2<Any?, Any?, Unit>
                val composer = composerArg as Composer
                changedArg as Int
                AndroidTextContextMenuToolbarProvider_androidKt.ProvidePlatformTextContextMenuToolbar(modifier,
                        function, content, composer, RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            2 -> {
                val text = first as String
                val modifier = second as Modifier
                val asset = third as Asset
                val composer = composerArg as Composer
                changedArg as Int
                // Kinds 2 and 3 call the same-named helper on two distinct Asset types from
                // different packages. An instance built with one Asset type fails the cast if
                // given the other kind.
                Asset.ComposeDefaultImpls.`toImage$default`(text, modifier, asset, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            3 -> {
                val text = first as String
                val modifier = second as Modifier
                val asset = third as com.ralnotra.gmal.design_assets.Asset
                val composer = composerArg as Composer
                changedArg as Int
                com.ralnotra.gmal.design_assets.Asset.ComposeDefaultImpls.`toImage$default`(text, modifier, asset,
                        composer, RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            4 -> {
                val text = first as String
                val modifier = second as Modifier
                val imageModifier = third as Modifier
                val composer = composerArg as Composer
                changedArg as Int
                C3LoginScreenKt.heroImage(text, modifier, imageModifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            5 -> {
                val text = first as String
                val modifier = second as Modifier
                val function = third as Function3<Any?, Any?, Any?, Unit>
                val composer = composerArg as Composer
                changedArg as Int
                CardStackViewKt.CardStackView(text, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            6 -> {
                // The element type is not checked, so any Collection passes this cast. Likewise
                // only the raw ClusterManager type is checked on the next line.
                val collection = first as Collection<Nothing>
                val manager = second as ClusterManager<Nothing>
                val function = third as Function3<Any?, Any?, Any?, Unit>
                val composer = composerArg as Composer
                changedArg as Int
                val clusteringLocal = ClusteringKt.a
                ClusteringKt.Clustering(collection, manager, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            7 -> {
                val colors = first as ContextMenuColors
                val modifier = second as Modifier
                val function = third as Function3<Any?, Any?, Any?, Unit>
                val composer = composerArg as Composer
                changedArg as Int
                val popupProperties = ContextMenuUiKt.a
                ContextMenuUiKt.ContextMenuColumn(colors, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            8 -> {
                val modifier = first as Modifier
                val colors = second as ContextMenuColors
                val function = third as Function1<Any?, Unit>
                val composer = composerArg as Composer
                changedArg as Int
                val popupProperties = ContextMenuUiKt.a
                ContextMenuUiKt.ContextMenuColumnBuilder(modifier, colors, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            9 -> {
                val modifier = first as Modifier
                val function = second as Function1<Any?, Unit>
                val colors = third as DatePickerColors
                val composer = composerArg as Composer
                changedArg as Int
                val datePickerValue = DatePickerKt.a
                // Branch 9 uses secondaryInt as the mask. primaryInt goes to
                // DisplayModeToggleButton as its second argument, and no trailing int is passed.
                // For example, secondaryInt 2 becomes mask 3.
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(secondaryInt or 1)
                DatePickerKt.DisplayModeToggleButton_iUJLfQg(modifier, primaryInt, function, colors, composer,
                        updateChangedFlags)
                return Unit
            }
            10 -> {
                val filter = second as DealsFilter
                val text = first as String
                val function = third as Function1<Any?, Unit>
                val composer = composerArg as Composer
                changedArg as Int
                // The filter from second comes before the text from first, matching the parameter
                // order of toPill rather than the field names.
                DealsScreenKt.toPill(filter, text, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            11 -> {
                val function = first as Function0<Unit>
                val provider = second as PopupPositionProvider
                val content = third as Function2<Any?, Any?, Unit>
                val composer = composerArg as Composer
                changedArg as Int
                val popupLocal = ExposedDropdownMenuPopup_androidKt.a
                ExposedDropdownMenuPopup_androidKt.ExposedDropdownMenuPopup(function, provider, content, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            12 -> {
                val text = first as String
                val map = second as NewsCard.RestaurantMap
                val model = third as HomeViewModel
                val composer = composerArg as Composer
                changedArg as Int
                // Same swapped layout as kind 9. primaryInt is the fourth positional argument to
                // renderNearestRestaurants, and secondaryInt supplies the mask.
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(secondaryInt or 1)
                HomeScreenKt.renderNearestRestaurants(text, map, model, primaryInt, composer, updateChangedFlags)
                return Unit
            }
            13 -> {
                val provider = first as LazyLayoutItemProvider
                val composer = composerArg as Composer
                changedArg as Int
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(secondaryInt or 1)
                // Only provider is cast. second and third are passed as Any?, so this branch
                // accepts any value there, including null.
                LazyLayoutItemContentFactoryKt.a(provider, second, primaryInt, third, composer, updateChangedFlags)
                return Unit
            }
            14 -> {
                val list = second as LazyLayoutPinnedItemList
                val function = third as Function2<Any?, Any?, Unit>
                val composer = composerArg as Composer
                changedArg as Int
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(secondaryInt or 1)
                // first is passed uncast, so any value or null reaches LazyLayoutPinnableItem.
                // Only the pinned list and the content lambda are type-checked.
                LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(first, primaryInt, list, function, composer,
                        updateChangedFlags)
                return Unit
            }
            15 -> {
                val event = first as Lifecycle.Event
                val owner = second as LifecycleOwner
                val function = third as Function0<Unit>
                val composer = composerArg as Composer
                changedArg as Int
                // Arguments are passed in stored order: event, owner, then callback. The callback
                // is cast to Function0, so it must take no parameters.
                LifecycleEffectKt.LifecycleEventEffect(event, owner, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            16 -> {
                val list = first as List<Nothing>
                val modifier = second as Modifier
                val function = third as Function2<Any?, Any?, Unit>
                val composer = composerArg as Composer
                changedArg as Int
                ListItemKt.a(list, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            17 -> {
                val text = first as String
                val modifier = second as Modifier
                val variant = third as LottieOverlayAnimationVariant
                val composer = composerArg as Composer
                changedArg as Int
                LottieOverlayAnimationKt.LottieOverlayAnimation(text, modifier, variant, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            18 -> {
                val text = first as String
                val style = second as TextStyle
                val modifier = third as Modifier
                val composer = composerArg as Composer
                changedArg as Int
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(secondaryInt or 1)
                // ShortCodeText receives primaryInt between the style and the modifier, and
                // secondaryInt with bit 0 set is its changed mask.
                MobileCodeIdCardKt.ShortCodeText(text, style, primaryInt, modifier, composer, updateChangedFlags)
                return Unit
            }
            19 -> {
                val text = first as String
                val modifier = second as Modifier
                val history = third as DealsMyPointsHistoryState.MyPointsHistory
                val composer = composerArg as Composer
                changedArg as Int
                MyPointsHistoryContentKt.MyPointsHistoryContent(text, modifier, history, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            20 -> {
                val controller = first as NavHostController
                val graph = second as NavGraph
                val modifier = third as Modifier
                val composer = composerArg as Composer
                changedArg as Int
                // The controller, graph and modifier are replayed unchanged. Because the fields
                // are final, each invoke passes the same graph instance.
                NavHostKt.NavHost(controller, graph, modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            21 -> {
                val drawerContent = first as Function2<Any?, Any?, Unit>
                val modifier = second as Modifier
                val content = third as Function2<Any?, Any?, Unit>
                val composer = composerArg as Composer
                changedArg as Int
                val drawerValue = NavigationDrawerKt.a
                NavigationDrawerKt.PermanentNavigationDrawer(drawerContent, modifier, content, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            22 -> {
                val text = first as String
                val modifier = second as Modifier
                val scanning = third as DealsProblemWithScanningState.ProblemWithScanning
                val composer = composerArg as Composer
                changedArg as Int
                ProblemsScanningContentKt.ProblemScanningContent(text, modifier, scanning, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            23 -> {
                val modifier = second as Modifier
                val hour = third as WeekdayOpeningHour
                val text = first as String
                val composer = composerArg as Composer
                changedArg as Int
                // Reads second before first to match the parameter order of
                // RestaurantOpeningHourItem. The constructor for kind 23 stores the slots to suit
                // this.
                RestaurantOpeningHourItemKt.RestaurantOpeningHourItem(modifier, hour, text, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            24 -> {
                val text = first as String
                val model = second as MainViewModel
                val component = third as MopInitComponent
                val composer = composerArg as Composer
                changedArg as Int
                RootComponentKt.RootComponent(text, model, component, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            25 -> {
                val state = first as SnackbarHostState
                val modifier = second as Modifier
                val function = third as Function3<Any?, Any?, Any?, Unit>
                val composer = composerArg as Composer
                changedArg as Int
                // Uses the material3 SnackbarHostState, while kind 26 uses the material one. The
                // two state types are distinct, so a state built for one kind fails the cast in
                // the other.
                SnackbarHostKt.SnackbarHost(state, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            26 -> {
                val state = first as androidx.compose.material.SnackbarHostState
                val modifier = second as Modifier
                val function = third as Function3<Any?, Any?, Any?, Unit>
                val composer = composerArg as Composer
                changedArg as Int
                // Same argument shape as kind 25, but calls the material SnackbarHost with that
                // library's own state type.
                androidx.compose.material.SnackbarHostKt.SnackbarHost(state, modifier, function, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            27 -> {
                val function = first as Function0<Unit>
                val state = second as LazyListState
                val model = third as StorybookHomeViewModel
                val composer = composerArg as Composer
                changedArg as Int
                // The scroll state and view model are the captured instances, so every invoke
                // renders with the same objects.
                StorybookHomeScreenKt.StorybookHomeScreen(function, state, model, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                return Unit
            }
            else -> {
                // Reached for any kind outside 0 to 27. For example, kind 28 or -1 ends here and
                // casts first to TimePickerState, so an unknown kind surfaces as
                // ClassCastException unless first happens to be that type.
                val state = first as TimePickerState
                val modifier = second as Modifier
                val colors = third as TimePickerColors
                val composer = composerArg as Composer
                changedArg as Int
                val timePickerValue = TimePickerKt.a
                // TimeInput receives the state, modifier and colors, with the usual layout of
                // primaryInt as the mask and secondaryInt as the trailing int.
                TimePickerKt.TimeInput(state, modifier, colors, composer,
                        RecomposeScopeImplKt.updateChangedFlags(primaryInt or 1), secondaryInt)
                // Unit is the Any? result required by Function2.
                return Unit
            }
        }
    }
}
