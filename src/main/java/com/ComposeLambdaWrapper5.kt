/*
 * Packs a composable call and its two arguments into one object that Compose can later invoke with
 * a Composer and a changed mask, with a when over kinds 0 to 28 plus an else choosing the call.
 * The kind is fixed at construction and selects which composable invoke calls. first and second
 * are cast to the types that composable takes. For every kind except 1, flags is the caller's
 * original changed mask and is replayed with its lowest bit set. For kind 1, flags is a
 * lazy-layout item index, and the incoming changed mask decides whether to run or skip. All fields
 * are read-only vals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.material3.DragHandleWithTooltip
import androidx.compose.material3.DrawerPredictiveBackHandler
import androidx.compose.material3.DrawerState
import androidx.compose.material3.a
import androidx.compose.material3.c
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.retain.LocalRetainedValuesStoreProvider
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.navigation.compose.a
import com.galsavik.mobilecode.TitleText
import com.galsavik.order.fulfillment.restaurant.hours.OrderFulfillmentRestaurantHoursContent
import com.galsavik.order.location.components.restaurantdetail.AvailableServices
import com.galsavik.ui.AppImageSource
import com.galsavik.ui.customcomponents.MealSizeIcon
import com.galsavik.ui.customcomponents.ProductListItem
import com.galsavik.ui.customcomponents.ViewAllButton
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.a
import com.ralnotra.compose.feature.restaurant.MapPinStyle
import com.ralnotra.compose.feature.restaurant.RestaurantOpeningHoursContent
import com.ralnotra.compose.tooling.debugmenu.DebugNavHost
import com.ralnotra.compose.ui.components.MiniMapPinIcon
import com.ralnotra.presentation.c3order.models.OrderProductItem
import com.ralnotra.presentation.c3orderfulfillmentopeninghour.C3OrderFulfillmentOpeningHourState
import com.ralnotra.presentation.restaurantfinderdetailsopeninghours.RestaurantFinderDetailsOpeningHoursState
import com.ralnotra.storybook.StoryComponent
import com.ralnotra.storybook.ui.componentlist.componentRow
import com.ralnotra.storybook.ui.componentlist.groupedComponentSection
import com.ralnotra.storybook.ui.componentlist.searchBar
import com.ralnotra.storybook.ui.detail.StorybookDetailScreen
import com.ralnotra.storybook.ui.detail.StorybookDetailViewModel
import com.ralnotra.storybook.ui.home.MenuItem
import com.ralnotra.storybook.ui.home.menuRow
import kotlin.jvm.internal.MutablePropertyReference0Impl
import org.koin.compose.scope.OnKoinScope
import org.koin.core.scope.Scope
import shared.tooling.PreviewTabs

/**
 * first and second are stored as Any? and are only cast inside invoke, so a kind that does not
 * match the stored values fails there with a ClassCastException, not at construction.
 */
class ComposeLambdaWrapper5(val first: Any?, val second: Any?, val flags: Int, val kind: Int) :
  Function2<Any?, Any?, Any?> {
  /**
   * Builds the kind-1 wrapper for a lazy-layout item: flags carries the item index and second the
   * item key, which branch 1 passes to provider.Item.
   */
  constructor(first: LazyLayoutItemProvider, second: Any?, flags: Int) : this(first, second, flags, 1)

  /**
   * Matches Compose's (Composer, Int) lambda shape: composerArg must be a Composer and changedArg
   * an Int mask; only kind 1 reads changedArg, and every other kind rebuilds its mask from flags.
   */
  override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
    // Any kind outside 0 to 28, including negative values, falls through to the else branch.
    return when (kind) {
      // ORing with 1 sets the lowest changed bit, which Compose reads as a forced recomposition,
      // and updateChangedFlags re-encodes the per-parameter bits before the call; for example,
      // flags 6 becomes updateChangedFlags(7). Every branch below except 1 repeats this pattern.
      0 -> {
        val scope = first as Scope
        val content = second as Function2<*, *, *>
        val composer = composerArg as Composer
        OnKoinScope(scope, content, composer, updateChangedFlags(flags or 1))
      }
      1 -> {
        val provider = first as LazyLayoutItemProvider
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // (changed and 3) != 2 is false only when the low two bits are exactly 0b10: changed 2
        // gives 2 and 3 = 2, so the composer may skip, while changed 3 gives 3, which is not 2,
        // and passes a force bit of 1.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // The start and end trace calls are each guarded by the same check, so they are emitted
          // as a pair only while a trace is being recorded.
          if (isTraceInProgress()) {
            traceEventStart(
              980966366, changed, -1,
              "androidx.compose.foundation.lazy.layout.SkippableItem.<anonymous> (LazyLayoutItemContentFactory.kt:126)"
            )
          }
          // second is cast to non-null Any, so a null key fails here; the item receives a changed
          // mask of 0, so none of its parameters is marked as forced.
          provider.Item(flags, second as Any, composer, 0)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          // When skipping, the composer must jump past this group so that the composition stays
          // aligned with the content composed before.
          composer.skipToGroupEnd()
        }
      }
      2 -> {
        val store = first as RetainedValuesStore
        val content = second as Function2<*, *, *>
        val composer = composerArg as Composer
        LocalRetainedValuesStoreProvider(store, content, composer, updateChangedFlags(flags or 1))
      }
      // Kinds 3, 9, 12 and 21 call imported single-letter functions, and the overload that runs is
      // fixed by the static types of these casts, so changing a cast can change the target.
      3 -> {
        val propertyReference = first as MutablePropertyReference0Impl
        val function = second as Function0<*>
        val composer = composerArg as Composer
        a(propertyReference, function, composer, updateChangedFlags(flags or 1))
      }
      // Kinds 4 and 5 both call MapEffect. Kind 4 passes first as an array of keys, and kind 5
      // passes it uncast as a single key, so only kind 5 accepts a null first.
      4 -> {
        val keys = first as Array<Any?>
        val effect = second as Function3<*, *, *, *>
        val composer = composerArg as Composer
        MapEffect(keys, effect, composer, updateChangedFlags(flags or 1))
      }
      5 -> {
        val effect = second as Function3<*, *, *, *>
        val composer = composerArg as Composer
        MapEffect(first, effect, composer, updateChangedFlags(flags or 1))
      }
      6 -> {
        val text = first as String
        val imageSource = second as AppImageSource
        val composer = composerArg as Composer
        MealSizeIcon(text, imageSource, composer, updateChangedFlags(flags or 1))
      }
      7 -> {
        val pinStyle = first as MapPinStyle
        val modifier = second as Modifier
        val composer = composerArg as Composer
        MiniMapPinIcon(pinStyle, modifier, composer, updateChangedFlags(flags or 1))
      }
      8 -> {
        val text = first as String
        val textStyle = second as TextStyle
        val composer = composerArg as Composer
        TitleText(text, textStyle, composer, updateChangedFlags(flags or 1))
      }
      9 -> {
        val stateHolder = first as SaveableStateHolder
        val content = second as Function2<*, *, *>
        val composer = composerArg as Composer
        a(stateHolder, content, composer, updateChangedFlags(flags or 1))
      }
      // Both arguments are no-argument lambdas passed in their stored order, so swapping first and
      // second at construction swaps their roles.
      10 -> {
        val firstFunction = first as Function0<*>
        val secondFunction = second as Function0<*>
        val composer = composerArg as Composer
        DebugNavHost(firstFunction, secondFunction, composer, updateChangedFlags(flags or 1))
      }
      11 -> {
        val drawerState = first as DrawerState
        val content = second as Function3<*, *, *, *>
        val composer = composerArg as Composer
        DrawerPredictiveBackHandler(drawerState, content, composer, updateChangedFlags(flags or 1))
      }
      12 -> {
        val interactionSource = first as InteractionSource
        val shape = second as Shape
        val composer = composerArg as Composer
        c(interactionSource, shape, composer, updateChangedFlags(flags or 1))
      }
      13 -> {
        val text = first as String
        val openingHour = second as C3OrderFulfillmentOpeningHourState.C3OrderFulfillmentOpeningHour
        val composer = composerArg as Composer
        OrderFulfillmentRestaurantHoursContent(text, openingHour, composer, updateChangedFlags(flags or 1))
      }
      // Kinds 14, 15, 22 and 23 dispatch through Decoration on the stored decorator instead of a
      // top-level function, so each decorator type supplies its own wrapping; only the content
      // lambda and the mask are passed.
      14 -> {
        val decorator = first as ScaffoldDecorator
        val content = second as Function2<*, *, *>
        val composer = composerArg as Composer
        decorator.Decoration(content, composer, updateChangedFlags(flags or 1))
      }
      15 -> {
        val decorator = first as OutlinedTextFieldDecorator
        val content = second as Function2<*, *, *>
        val composer = composerArg as Composer
        decorator.Decoration(content, composer, updateChangedFlags(flags or 1))
      }
      16 -> {
        // The cast to List<*> does not check element types, so a wrong element type only surfaces
        // when PreviewTabs reads the list.
        val tabs = first as List<*>
        val content = second as Function3<*, *, *, *>
        val composer = composerArg as Composer
        PreviewTabs(tabs, content, composer, updateChangedFlags(flags or 1))
      }
      17 -> {
        val item = first as OrderProductItem
        val text = second as String
        val composer = composerArg as Composer
        ProductListItem(item, text, composer, updateChangedFlags(flags or 1))
      }
      18 -> {
        val text = first as String
        val onClick = second as Function0<*>
        val composer = composerArg as Composer
        ViewAllButton(text, onClick, composer, updateChangedFlags(flags or 1))
      }
      19 -> {
        val text = first as String
        val services = second as List<*>
        val composer = composerArg as Composer
        AvailableServices(text, services, composer, updateChangedFlags(flags or 1))
      }
      20 -> {
        val text = first as String
        val openingHours = second as RestaurantFinderDetailsOpeningHoursState.RestaurantFinderDetailsOpeningHours
        val composer = composerArg as Composer
        RestaurantOpeningHoursContent(text, openingHours, composer, updateChangedFlags(flags or 1))
      }
      21 -> {
        val interactionSource = first as InteractionSource
        val function = second as Function0<*>
        val composer = composerArg as Composer
        a(interactionSource, function, composer, updateChangedFlags(flags or 1))
      }
      22 -> {
        val decorator = first as ActionDecorator
        val content = second as Function2<*, *, *>
        val composer = composerArg as Composer
        decorator.Decoration(content, composer, updateChangedFlags(flags or 1))
      }
      23 -> {
        val decorator = first as ThemeDecorator
        val content = second as Function2<*, *, *>
        val composer = composerArg as Composer
        decorator.Decoration(content, composer, updateChangedFlags(flags or 1))
      }
      24 -> {
        val columnScope = first as ColumnScope
        val content = second as Function2<*, *, *>
        val composer = composerArg as Composer
        DragHandleWithTooltip(columnScope, content, composer, updateChangedFlags(flags or 1))
      }
      25 -> {
        // The list and callback are cast with star projections, so neither the element type nor
        // the callback's parameter type is checked here.
        val components = first as List<*>
        val onSelect = second as Function1<*, *>
        val composer = composerArg as Composer
        groupedComponentSection(components, onSelect, composer, updateChangedFlags(flags or 1))
      }
      26 -> {
        val component = first as StoryComponent
        val onClick = second as Function0<*>
        val composer = composerArg as Composer
        componentRow(component, onClick, composer, updateChangedFlags(flags or 1))
      }
      27 -> {
        val query = first as String
        val onQueryChange = second as Function1<*, *>
        val composer = composerArg as Composer
        searchBar(query, onQueryChange, composer, updateChangedFlags(flags or 1))
      }
      28 -> {
        val viewModel = first as StorybookDetailViewModel
        val onBack = second as Function0<*>
        val composer = composerArg as Composer
        StorybookDetailScreen(viewModel, onBack, composer, updateChangedFlags(flags or 1))
      }
      else -> {
        // The else branch has no kind check of its own, so any unknown kind reaches these casts
        // and throws unless first is a MenuItem.
        val item = first as MenuItem
        val onClick = second as Function0<*>
        val composer = composerArg as Composer
        menuRow(item, onClick, composer, updateChangedFlags(flags or 1))
      }
    }
  }
}
