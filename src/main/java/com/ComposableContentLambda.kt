/*
 * Runs one of many two-argument callbacks through a single Function2 class, with kind choosing
 * which body runs on the stored content. Most kinds treat p1 as a Composer, ignore p2, and call a
 * composable with updateChangedFlags(changedFlags or 1), which sets the lowest bit that Compose
 * reads as a forced recomposition. Kinds 16, 17, 18 and 22 work differently. They read the changed
 * flags from p2 and use changedFlags as a global item index into an interval list. Kind 26 is not
 * composable. It fills a matcher builder and keeps the previous component type in a Ref that is
 * shared between calls. Every path returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScopeImpl
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.text.TextFieldCursorHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.ClickableAppBarItem
import androidx.compose.material3.CustomAppBarItem
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import androidx.navigation.compose.DialogHost
import androidx.navigation.compose.DialogNavigator

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPathSelectorBuilder
import app.gmal.mop.mcd.restaurantcatalog.isChoice
import app.gmal.mop.mcd.restaurantcatalog.isItem

import com.galsavik.account.ErrorDialog
import com.galsavik.home.previewProductCell
import com.galsavik.loyalty.offerRuleRow
import com.galsavik.ui.LocationPermissionDialogs
import com.galsavik.ui.LocationPermissionState
import com.galsavik.ui.components.PreviewProductCell
import com.google.android.gms.maps.StreetViewPanoramaView
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.compose.clustering.a
import com.google.maps.android.compose.streetview.a
import com.ralnotra.compose.feature.deals.toLabelIcon
import com.ralnotra.compose.tooling.debugmenu.getStorybook
import com.ralnotra.compose.ui.figmacomponents.DealLabelIcon
import com.ralnotra.compose.ui.figmacomponents.toIcon
import com.ralnotra.compose.ui.utils.extensions.toIcon
import com.ralnotra.core.Banner
import com.ralnotra.ordering.category.CategoryFragmentCompose
import com.ralnotra.ordering.phonenumber.PhoneNumberInputDialogComposeFragment
import com.ralnotra.ordering.phonenumber.PhoneSelectCountryListComposeFragment
import com.ralnotra.ordering.tipping.CustomTippingInputDialogComposeFragment
import com.ralnotra.presentation.c3dealDetails.models.C3OfferRule
import com.ralnotra.presentation.deals.models.DealsLabel

import kotlin.jvm.internal.Ref

/**
 * Runs one of several composable or builder callbacks on [content]; [kind] selects the callback and
 * [changedFlags] carries either the changed flags or an item index.
 */
class ComposableContentLambda(val content: Any, val changedFlags: Int, val kind: Int) :
    Function2<Any?, Any?, Any?> {

    /**
     * Each branch casts content and p1 without checking kind against them. If a kind is paired
     * with the wrong content type, the first cast throws ClassCastException. Whatever the selected
     * call produces is discarded and Unit is returned.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0 through 28 have their own branches. Any other value, including a negative one,
        // falls into the else branch.
        when (kind) {
            0 -> {
                // Kind 0 expects a Banner.BannerType and draws it through its toIcon extension
                // with the caller's composer. p2 is not read.
                val bannerType: Banner.BannerType = content as Banner.BannerType
                val composer: Composer = p1 as Composer
                // The or 1 only sets bit 0 and leaves the other stored bits as they are. For
                // example, a stored 0 becomes 1 and a stored 6 becomes 7 before updateChangedFlags
                // sees them.
                bannerType.toIcon(composer, updateChangedFlags(changedFlags or 1))
            }
            1 -> {
                val previewProduct2: PreviewProduct2 = content as PreviewProduct2
                val composer: Composer = p1 as Composer
                // Kind 1 hands the PreviewProduct2 to a top-level composable as an argument rather
                // than calling a member on it.
                previewProductCell(previewProduct2, composer, updateChangedFlags(changedFlags or 1))
            }
            2 -> {
                val error: MutableState<Boolean> = content as MutableState<Boolean>
                val composer: Composer = p1 as Composer
                // Kind 2 passes the MutableState holder itself, not its current Boolean value, so
                // the callee gets the same state object the caller stored.
                ErrorDialog(error, composer, updateChangedFlags(changedFlags or 1))
            }
            3 -> {
                val offerRule: C3OfferRule = content as C3OfferRule
                val composer: Composer = p1 as Composer
                // Kind 3 draws a single row for the stored C3OfferRule.
                offerRuleRow(offerRule, composer, updateChangedFlags(changedFlags or 1))
            }
            4 -> {
                val categoryFragmentCompose: CategoryFragmentCompose = content as CategoryFragmentCompose
                val composer: Composer = p1 as Composer
                // Kinds 4, 9, 23 and 24 all call SetComposeView on a stored fragment instance.
                // Each expects its own fragment type, so only the cast tells them apart.
                categoryFragmentCompose.SetComposeView(composer, updateChangedFlags(changedFlags or 1))
            }
            5 -> {
                val clickableAppBarItem: ClickableAppBarItem = content as ClickableAppBarItem
                val composer: Composer = p1 as Composer
                // Kinds 5 and 8 both call AppbarContent, but on different item types. Swapping
                // their content makes the cast fail instead of calling the other member.
                clickableAppBarItem.AppbarContent(composer, updateChangedFlags(changedFlags or 1))
            }
            6 -> {
                val clusterManager: ClusterManager<*> = content as ClusterManager<*>
                val composer: Composer = p1 as Composer
                // Kind 6 forwards the cluster manager to a function named a. The else branch calls
                // a different imported function of the same name with a StreetViewPanoramaView,
                // and the argument type picks between them.
                a(clusterManager, composer, updateChangedFlags(changedFlags or 1))
            }
            7 -> {
                val textFieldSelectionManager: TextFieldSelectionManager = content as TextFieldSelectionManager
                val composer: Composer = p1 as Composer
                // Kind 7 draws the cursor handle for the stored selection manager.
                TextFieldCursorHandle(textFieldSelectionManager, composer, updateChangedFlags(changedFlags or 1))
            }
            8 -> {
                val customAppBarItem: CustomAppBarItem = content as CustomAppBarItem
                val composer: Composer = p1 as Composer
                // Unlike kind 5, this branch expects a CustomAppBarItem.
                customAppBarItem.AppbarContent(composer, updateChangedFlags(changedFlags or 1))
            }
            9 -> {
                val customTippingInputDialogComposeFragment: CustomTippingInputDialogComposeFragment =
                    content as CustomTippingInputDialogComposeFragment
                val composer: Composer = p1 as Composer
                customTippingInputDialogComposeFragment.SetComposeView(
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
            10 -> {
                val icon: DealsLabel.Icon = content as DealsLabel.Icon
                val composer: Composer = p1 as Composer
                // Kinds 10 and 11 both produce a deal icon, but from different types.
                // DealsLabel.Icon goes through toLabelIcon, while DealLabelIcon goes through a
                // toIcon extension that is a separate import from the one kind 0 uses.
                icon.toLabelIcon(composer, updateChangedFlags(changedFlags or 1))
            }
            11 -> {
                val icon: DealLabelIcon = content as DealLabelIcon
                val composer: Composer = p1 as Composer
                icon.toIcon(composer, updateChangedFlags(changedFlags or 1))
            }
            12 -> {
                val dialogNavigator: DialogNavigator = content as DialogNavigator
                val composer: Composer = p1 as Composer
                // Kind 12 hosts the dialogs of the stored DialogNavigator.
                DialogHost(dialogNavigator, composer, updateChangedFlags(changedFlags or 1))
            }
            13 -> {
                val holder: ContentHolder = content as ContentHolder
                val composer: Composer = p1 as Composer
                // Kinds 13, 20, 21 and 25 each call Content on a different holder type:
                // ContentHolder, ContentSection, ContentPane and ContentBlock.
                holder.Content(composer, updateChangedFlags(changedFlags or 1))
            }
            14 -> {
                val infiniteTransition: InfiniteTransition = content as InfiniteTransition
                val composer: Composer = p1 as Composer
                // Kind 14 calls run on the InfiniteTransition with the caller's composer.
                infiniteTransition.run(composer, updateChangedFlags(changedFlags or 1))
            }
            15 -> {
                val previewProduct: PreviewProduct = content as PreviewProduct
                val composer: Composer = p1 as Composer
                // Kind 15 looks like kind 1 but expects PreviewProduct and calls
                // PreviewProductCell from another import.
                PreviewProductCell(previewProduct, composer, updateChangedFlags(changedFlags or 1))
            }
            16 -> {
                // Lazy grid item: changedFlags holds the global item index.
                val provider: GridIntervalItemProvider = content as GridIntervalItemProvider
                // Here p2 carries the item's changed flags and must be an Int. Unlike the simple
                // kinds, the stored changedFlags is not used as flags here.
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                // If changed is 2 or 6, then changed and 3 equals 2, the first argument is false,
                // and the composer may skip. If changed is 0, 1 or 3, the argument is true and the
                // item body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Trace events are only emitted while tracing is active, and the start and end
                    // calls bracket the item call.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            726189336,
                            changed,
                            -1,
                            "androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl.Item.<anonymous> (LazyGridItemProvider.kt:81)"
                        )
                    }
                    // intervals[i] returns the interval that contains global index i. For example,
                    // if an interval starts at 10 and i is 13, the item lambda receives local
                    // index 3.
                    val interval = provider.intervalContent.intervals[changedFlags]
                    val index = changedFlags - interval.startIndex
                    // Grid items all receive the shared LazyGridItemScopeImpl object, with fixed
                    // flags 6.
                    interval.value.item.invoke(LazyGridItemScopeImpl, index, composer, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previously composed item content in place.
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                // Lazy list item: changedFlags holds the global item index.
                val provider: ListIntervalItemProvider = content as ListIntervalItemProvider
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -824725566,
                            changed,
                            -1,
                            "androidx.compose.foundation.lazy.LazyListItemProviderImpl.Item.<anonymous> (LazyListItemProvider.kt:78)"
                        )
                    }
                    // This uses the same index split as kind 16, applied to the list provider's
                    // intervals.
                    val interval = provider.intervalContent.intervals[changedFlags]
                    val index = changedFlags - interval.startIndex
                    // Unlike the grid branch, list items receive the provider's own itemScope and
                    // flags 0.
                    interval.value.item.invoke(provider.itemScope, index, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // This skips the same way kind 16 does.
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                // Lazy staggered grid item: changedFlags holds the global item index.
                val provider: StaggeredGridIntervalItemProvider = content as StaggeredGridIntervalItemProvider
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            608834466,
                            changed,
                            -1,
                            "androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderImpl.Item.<anonymous> (LazyStaggeredGridItemProvider.kt:77)"
                        )
                    }
                    // This uses the same index split, over the staggered grid provider's
                    // intervals.
                    val interval = provider.intervalContent.intervals[changedFlags]
                    val index = changedFlags - interval.startIndex
                    // Staggered items all receive the shared LazyStaggeredGridItemScopeImpl
                    // object, with flags 6.
                    interval.value.item.invoke(LazyStaggeredGridItemScopeImpl, index, composer, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                // Kind 19 shows the location-permission dialogs for the stored
                // LocationPermissionState.
                val locationPermissions: LocationPermissionState = content as LocationPermissionState
                val composer: Composer = p1 as Composer
                LocationPermissionDialogs(locationPermissions, composer, updateChangedFlags(changedFlags or 1))
            }
            20 -> {
                val section: ContentSection = content as ContentSection
                val composer: Composer = p1 as Composer
                section.Content(composer, updateChangedFlags(changedFlags or 1))
            }
            21 -> {
                val pane: ContentPane = content as ContentPane
                val composer: Composer = p1 as Composer
                pane.Content(composer, updateChangedFlags(changedFlags or 1))
            }
            22 -> {
                // Pager page: changedFlags holds the global page index.
                val pagerLazyLayoutItemProvider: PagerLazyLayoutItemProvider = content as PagerLazyLayoutItemProvider
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1142237095,
                            changed,
                            -1,
                            "androidx.compose.foundation.pager.PagerLazyLayoutItemProvider.Item.<anonymous> (LazyLayoutPager.kt:221)"
                        )
                    }
                    // The pager reads its interval list from the provider's b field. The page
                    // index is then split into interval and local index as in the other lazy
                    // kinds.
                    val interval = pagerLazyLayoutItemProvider.b.intervals[changedFlags]
                    val index = changedFlags - interval.startIndex
                    // d is passed as the first argument of the page lambda, with flags 0.
                    interval.value.item.invoke(pagerLazyLayoutItemProvider.d, index, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val phoneNumberInputDialogComposeFragment: PhoneNumberInputDialogComposeFragment =
                    content as PhoneNumberInputDialogComposeFragment
                val composer: Composer = p1 as Composer
                phoneNumberInputDialogComposeFragment.SetComposeView(
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
            24 -> {
                val phoneSelectCountryListComposeFragment: PhoneSelectCountryListComposeFragment =
                    content as PhoneSelectCountryListComposeFragment
                val composer: Composer = p1 as Composer
                phoneSelectCountryListComposeFragment.SetComposeView(
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
            25 -> {
                val block: ContentBlock = content as ContentBlock
                val composer: Composer = p1 as Composer
                block.Content(composer, updateChangedFlags(changedFlags or 1))
            }
            26 -> {
                // Path selector step: changedFlags holds the item index, or -1 when there is none.
                val objectRef: Ref.ObjectRef<CustomizationPath.Component.Type> =
                    content as Ref.ObjectRef<CustomizationPath.Component.Type>
                // In kind 26, p1 is the builder to fill and p2 is the component for this step.
                // content is a Ref that persists across calls, so each call sees the type left
                // behind by the previous one.
                val builder: CustomizationPathSelectorBuilder.MatcherBuilder =
                    p1 as CustomizationPathSelectorBuilder.MatcherBuilder
                val component: CustomizationPath.Component = p2 as CustomizationPath.Component
                // The type and productCode selectors are added for every component, before and
                // regardless of the index check.
                builder.type(ComponentSelectorFunction(component, 3))
                builder.productCode(ComponentSelectorFunction(component, 4))
                // For example, if the previous type is a choice, this component is an item, and
                // changedFlags is 2, an index selector for 2 is added. If changedFlags is -1, or
                // the types pair any other way, no index selector is added.
                if (objectRef.element.isChoice
                    && component.type.isItem
                    && changedFlags != -1
                ) {
                    builder.index(IndexedSelectorFunction(changedFlags, 9))
                }
                // This assignment must come after the check. That way the check compares against
                // the previous component, and the next call compares against this one.
                objectRef.element = component.type
            }
            27 -> {
                val segmentedButtonDefaults: SegmentedButtonDefaults = content as SegmentedButtonDefaults
                val composer: Composer = p1 as Composer
                // Kind 27 draws the active icon from the stored SegmentedButtonDefaults.
                segmentedButtonDefaults.ActiveIcon(composer, updateChangedFlags(changedFlags or 1))
            }
            28 -> {
                val navHostController: NavHostController = content as NavHostController
                val composer: Composer = p1 as Composer
                // Kind 28 passes the stored NavHostController to getStorybook.
                getStorybook(navHostController, composer, updateChangedFlags(changedFlags or 1))
            }
            else -> {
                // Any kind outside 0 to 28 ends up here and expects a StreetViewPanoramaView.
                val streetViewPanoramaView: StreetViewPanoramaView = content as StreetViewPanoramaView
                val composer: Composer = p1 as Composer
                a(streetViewPanoramaView, composer, updateChangedFlags(changedFlags or 1))
            }
        }
        // The return value is the same for every kind, including kind 26, which composes nothing.
        return Unit
    }
}
