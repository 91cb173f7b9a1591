/*
 * Bundles thirty two-argument function bodies in one Function2, and the integer kind picks which
 * body runs on each call. They cover composable content bodies (Composer plus changed flags),
 * fragment-result handlers (request key plus Bundle), scroll-delta accumulators, layout-builder
 * fillers, a saved-state encoder and an offer validator lookup. The two captured values are stored
 * once at construction and cast back to whatever types the chosen kind expects. So a caller must
 * pair kind with matching captures, or the first cast throws ClassCastException when invoked.
 * Kinds 3 and 23 return their own result; every other kind falls through to return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Scroll2DScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material.FabPlacement
import androidx.compose.material.ScaffoldKt
import androidx.compose.material.`ScaffoldKt$ScaffoldLayout$contentPadding$1$1`
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarData
import androidx.compose.material.TextKt
import androidx.compose.material.Typography
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TabKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.AlphaKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.SavedStateEncoderKt
import app.gmal.mop.mcd.order.OfferValidationChecker
import app.gmal.mop.mcd.order.internalmodels.ChannelTagsType
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatus
import app.gmal.mop.util.ChannelNames
import com.galsavik.ui.customcomponents.InAppEmptyErrorKt
import com.ralnotra.compose.feature.restaurant.RestaurantItem
import com.ralnotra.compose.ui.figmacomponents.MessageBannerKt
import com.ralnotra.compose.ui.figmacomponents.RulesBlockKt
import com.ralnotra.core.delegates.layout.LayoutBuilder
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.mds.delegates.layout.MDSLayoutBuilderExtKt
import com.ralnotra.ordering.checkout.pickup.order.UiState
import com.ralnotra.ordering.delegates.AlertItem
import com.ralnotra.ordering.delegates.CollectTableServiceFamilyItem
import com.ralnotra.ordering.delegates.CollectTableServiceItem
import com.ralnotra.ordering.delegates.ProductWarningBanner
import com.ralnotra.ordering.delegates.`ProductWarningBannerDelegate$ViewHolder$bind$1$idPath$1`
import com.ralnotra.ordering.delegates.SelfServiceRecoveryItem
import com.ralnotra.ordering.delegates.layout.OrderLayoutBuilderExtKt
import com.ralnotra.ordering.offer.OfferChoiceProductFragment
import com.ralnotra.ordering.phonenumber.PhoneNumberInputDialogComposeFragment
import com.ralnotra.ordering.pickupoption.EatingLocationBottomSheetDialogFragment
import com.ralnotra.ordering.pickupoption.PickupOptionsFragment
import com.ralnotra.ordering.productdetail.ProductChoiceFragment
import com.ralnotra.ordering.viewmodel.OfferDetailViewModel
import com.ralnotra.presentation.c3moremenu.C3MoreMenuState
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.reportanissue.ReportAnIssueEvent
import com.ralnotra.presentation.reportanissue.ReportAnIssueViewModel
import com.ralnotra.presentation.restaurantfinderfilter.RestaurantFinderFilterEvent
import com.ralnotra.presentation.restaurantfinderfilter.RestaurantFinderFilterViewModel
import com.ralnotra.storybook.ui.componentlist.`ComposableSingletons$StorybookComponentListScreenKt`
import com.ralnotra.storybook.ui.detail.DetailUiState
import com.ralnotra.storybook.ui.detail.StorybookDetailScreenKt
import com.ralnotra.storybook.ui.detail.StorybookDetailViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlin.jvm.internal.Ref
import kotlinx.serialization.KSerializer
import mcdonalds.dataprovider.ordering.Optional
import mcdonalds.dataprovider.resources.RemoteStringHelper
import shared.utils.SimplifyMethodNameKt

// Several two-argument lambda bodies in one class; kind selects the body.
class SlotLambda(
    @JvmField val firstCaptured: Any?,
    @JvmField val secondCaptured: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds a kind 21 instance and swaps the argument order: the SelectionManager goes into
     * firstCaptured and the content lambda into secondCaptured, which is exactly how branch 21
     * reads them back.
     */
    constructor(content: Function2<*, *, *>, manager: SelectionManager) : this(manager, content, 21)

    /**
     * Generic type arguments such as MutableState<String> or Function3<...> are erased at run
     * time. A wrong element type is therefore not caught by these casts and only fails later,
     * where the value is actually used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Kinds 0 through 28 each have their own branch. Every other value, including negatives
        // and 29 and above, lands in the else branch and is treated as a table-service layout.
        when (kind) {
            // Composable body that makes the typography's body1 style the ambient text style for
            // the wrapped content.
            0 -> {
                val typography = firstCaptured as Typography
                val content = secondCaptured as Function2<*, *, *>
                val `$composer` = arg1 as Composer
                val `$changed` = arg2 as Int
                // The low two bits of $changed are masked out; the body runs if they differ from
                // 0b10 or if the composer decides it must. For example, $changed = 2 gives (2 and
                // 3) == 2, so the first argument is false and bit 0 is 0, letting the composer
                // skip. $changed = 0 gives true, so the body always runs.
                if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                    // Tracing is bracketed only while a trace is active. Every traceEventStart
                    // must be matched by the traceEventEnd after the body, so an early return
                    // inside the body would leave the section open.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            496803446,
                            `$changed`,
                            -1,
                            "androidx.compose.material.MaterialTheme.<anonymous> (MaterialTheme.kt:80)"
                        )
                    }
                    // The content is wrapped in a remembered composable lambda so the same
                    // instance is reused across recompositions. ProvideTextStyle then applies
                    // body1 to every Text inside it that does not set its own style.
                    TextKt.ProvideTextStyle(
                        typography.body1,
                        ComposableLambdaKt.rememberComposableLambda(
                            905505767,
                            true,
                            ComposableContentLambda(16, content),
                            `$composer`,
                            54
                        ) as Function2<Composer, Int, Unit>,
                        `$composer`,
                        48
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previously emitted UI of this group untouched. No new
                    // state is read.
                    `$composer`.skipToGroupEnd()
                }
            }

            // Composable body that draws a single map pin for a restaurant, sized by a state and
            // dimmed when the restaurant is disabled.
            1 -> {
                val item = firstCaptured as RestaurantItem
                val markerSize = secondCaptured as State<*>
                val `$composer` = arg1 as Composer
                val `$changed` = arg2 as Int
                if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -6913202,
                            `$changed`,
                            -1,
                            "com.ralnotra.compose.ui.figmacomponents.NearbyRestaurantsMap.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NearbyRestaurantsMap.kt:284)"
                        )
                    }
                    // Loads the pin drawable as a Painter through the composer, so the resource
                    // lookup takes part in composition.
                    val painter = PainterResources_androidKt.painterResource(
                        quavaza.platform_compose.R.drawable.map_pin_single_default,
                        `$composer`,
                        0
                    )
                    // Color.Unspecified makes Icon draw the painter in its own colors instead of
                    // tinting it.
                    val tint = Color.Companion.getUnspecified_0d7_KjU()
                    // Reading markerSize.value during composition subscribes this body to that
                    // state, so a size change recomposes the pin. Alpha is 1f for an enabled
                    // restaurant and 0.5f for a disabled one; for example, a disabled pin at 32 dp
                    // is drawn at half opacity. The empty content description gives the icon no
                    // spoken label.
                    IconKt.Icon_ww6aTOc_3(
                        painter,
                        "",
                        AlphaKt.alpha(
                            SizeKt.size_3ABfNKs(Modifier.Companion, (markerSize.value as Dp).unbox_impl()),
                            if (item.restaurantInfo.isEnabled) 1f else 0.5f
                        ),
                        tint,
                        `$composer`,
                        Painter.`$stable` or 0xc30,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }

            // Fragment-result handler. When the result flags a product-detail request, it selects
            // the captured product in the offer view model and subscribes to the outcome.
            2 -> {
                val fragment = firstCaptured as OfferChoiceProductFragment
                val purchaseProduct = secondCaptured as Optional<Product>
                val resultKey = arg1 as String
                val result = arg2 as Bundle
                // Bundle.getBoolean returns false for a missing key, so a result without this flag
                // does nothing at all.
                if (result.getBoolean("productDetailRequest.data")) {
                    val offerDetailViewModel: OfferDetailViewModel = fragment.offerDetailViewModel.value
                    // Requires the Optional to hold a product; an empty Optional makes !! throw a
                    // NullPointerException here, before any selection happens.
                    val product = purchaseProduct.value!!
                    val completable = offerDetailViewModel.selectProduct(product, fragment.promoProductChoice)
                    // The subscription is tied to the fragment's lifecycle and disposed at
                    // ON_PAUSE. A selection still running when the fragment pauses therefore never
                    // reaches either callback.
                    val provider = AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_PAUSE)
                    val proxy = completable.`as`(AutoDispose.autoDisposable<Any>(provider))
                    // Completion goes to the fragment action and errors go to the fragment error
                    // callback, both built with selector 2. Nothing runs until this subscribe
                    // call.
                    proxy.subscribe(
                        FragmentAction(fragment, 2),
                        FunctionConsumer(FragmentErrorCallback(fragment, 2), 0)
                    )
                }
            }

            // Validator lookup that returns a ValidationStatus for a channel tag type and channel
            // name.
            3 -> {
                val channelNames = firstCaptured as ChannelNames
                val fn = secondCaptured as OfferValidationChecker
                val type = arg1 as ChannelTagsType
                val channelName = arg2 as String
                // Only the pair EXCLUDE_SCHEDULE with the delivery channel name goes to the
                // scheduled-time validator, which takes no arguments. For example,
                // EXCLUDE_SCHEDULE with any other channel name, or any other type on delivery,
                // goes to the delivery validator along with both arguments.
                return if (type == ChannelTagsType.EXCLUDE_SCHEDULE && channelName == channelNames.delivery) {
                    fn.scheduledTimeValidator.invoke() as ValidationStatus
                } else {
                    fn.deliveryValidator.invoke(type, channelName) as ValidationStatus
                }
            }

            // Fragment-result handler that turns a returned string into route parameters and
            // publishes them through a Compose state.
            4 -> {
                val state = firstCaptured as MutableState<Any?>
                val fragment = secondCaptured as PhoneNumberInputDialogComposeFragment
                val requestKey = arg1 as String
                val result = arg2 as Bundle
                val countryCode =
                    result
                        .getString("PhoneSelectCountryListComposeFragment.data.phoneNumber")
                // A missing key or a null value leaves the state unchanged. Any non-null string,
                // even an empty one, replaces it.
                if (countryCode != null) {
                    val navigation: Navigation = fragment.navigation.value
                    // The state write happens on the caller's thread and triggers recomposition of
                    // every reader of state.value.
                    state.value = navigation.buildKmpRouteParams(
                        RouteName.PhoneNumberQas,
                        Route.PhoneNumberQas.Params(countryCode)
                    )
                }
            }

            // Two-argument callback that writes its inputs into two states, the first argument
            // into the first state and the second into the second.
            5 -> {
                val state1 = firstCaptured as MutableState<String>
                val state2 = secondCaptured as MutableState<String>
                val code = arg1 as String
                val number = arg2 as String
                state1.value = code
                state2.value = number
            }

            // Fragment-result handler that forwards a chosen eating location together with the
            // captured pickup location.
            6 -> {
                val fragment = firstCaptured as PickupOptionsFragment
                val pickupLocation = secondCaptured as PointOfDistribution
                val requestKey = arg1 as String
                val result = arg2 as Bundle
                // A missing key gives null and skips the forward. A stored value of another type
                // throws ClassCastException here.
                val eatingLocation =
                    result.get(EatingLocationBottomSheetDialogFragment.REQUEST_DATA) as EatingLocation?
                if (eatingLocation != null) {
                    // Both values are passed on together, so the receiver gets the pickup location
                    // that was captured when this handler was created, not one read at result
                    // time.
                    fragment.setFragmentResult(
                        pickupLocation = pickupLocation,
                        newEatingLocation = eatingLocation
                    )
                }
            }

            // Composable body that hosts a classic Android View built by the captured factory,
            // inside the given modifier.
            7 -> {
                val factory = firstCaptured as Function1<*, *>
                val modifier = secondCaptured as Modifier
                val `$composer` = arg1 as Composer
                val `$changed` = arg2 as Int
                if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -784032154,
                            `$changed`,
                            -1,
                            "com.ralnotra.compose.tooling.PreviewDialog.<anonymous> (PreviewContainer.kt:121)"
                        )
                    }
                    // The view-factory wrapper is rebuilt only when the factory instance changes
                    // or on first composition. Otherwise the remembered one is reused, so
                    // AndroidView sees the same factory across recompositions.
                    val changed = `$composer`.changed(factory)
                    var viewFactory = `$composer`.rememberedValue()
                    if (changed || viewFactory === Composer.Empty) {
                        viewFactory = ViewFactoryLambda(factory, 8)
                        `$composer`.updateRememberedValue(viewFactory)
                    }
                    // AndroidView receives no update callback, so the view is configured only by
                    // the factory when it is created.
                    AndroidView_androidKt.AndroidView(
                        viewFactory as Function1<Context, View>,
                        modifier,
                        null,
                        `$composer`,
                        0,
                        4
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }

            // Composable body that draws one Tab per title and highlights the one whose index
            // equals tabIndex.
            8 -> {
                val titles = firstCaptured as List<*>
                val tabIndex = secondCaptured as MutableIntState
                val `$composer` = arg1 as Composer
                val `$changed` = arg2 as Int
                if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -326320931,
                            `$changed`,
                            -1,
                            "shared.tooling.PreviewTabs.<anonymous>.<anonymous>.<anonymous> (PreviewContainer.kt:101)"
                        )
                    }

                    // Every item must be a String or the cast throws. The remembered values below
                    // are read in loop order without a per-item group, so the nth title's click
                    // callback sits in the nth slot.
                    titles.forEachIndexed { index, item ->
                        val title = item as String
                        // For example, with titles [A, B, C] and tabIndex.intValue = 1, only B is
                        // marked selected. Reading intValue here makes every tab recompose when
                        // the index changes.
                        val selected = tabIndex.intValue == index
                        // The click callback is rebuilt whenever the state object or the loop
                        // index differs from the last composition, and reused otherwise.
                        val invalid = `$composer`.changed(tabIndex) or `$composer`.changed(index)
                        var onClick = `$composer`.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = TabSelectLambda(index, tabIndex, 4)
                            `$composer`.updateRememberedValue(onClick)
                        }
                        // Each tab's label is a remembered composable lambda over the title. The
                        // remaining arguments are left at their defaults through the trailing
                        // mask.
                        TabKt.Tab_wqdebIU(
                            selected,
                            onClick as Function0<Unit>,
                            null,
                            false,
                            ComposableLambdaKt.rememberComposableLambda(
                                1013249809,
                                true,
                                TabTextLambda(title, 10),
                                `$composer`,
                                54
                            ) as Function2<Composer, Int, Unit>,
                            null,
                            0L,
                            0L,
                            null,
                            `$composer`,
                            24576,
                            492
                        )
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }

            // Fragment-result handler that swaps a choice in the product view model when a
            // customise request is confirmed.
            9 -> {
                val choice = firstCaptured as ProductChoiceFragment
                val newProduct = secondCaptured as Product
                val resultKey = arg1 as String
                val result = arg2 as Bundle
                // Bundle.getBoolean returns false when the key is absent, so nothing changes
                // unless the flag is explicitly true.
                if (result.getBoolean("customiseRequest.data")) {
                    // The product uuid is passed as a string key next to the new product. The
                    // whole adapter is then refreshed because the changed rows are not tracked
                    // individually.
                    choice.productViewModel.selectChoice(choice.product.uuid.toString(), newProduct)
                    (choice.adapter as RecyclerView.Adapter<*>).notifyDataSetChanged()
                }
            }

            // Composable body that shows a warning banner with its type, text and an accessibility
            // description taken from remote strings.
            10 -> {
                val banner = firstCaptured as ProductWarningBanner
                val remoteStringHelper = secondCaptured as RemoteStringHelper
                val `$composer` = arg1 as Composer
                val `$changed` = arg2 as Int

                if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            2065784671,
                            `$changed`,
                            -1,
                            "com.ralnotra.ordering.delegates.ProductWarningBannerDelegate.ViewHolder.bind.<anonymous> (ProductWarningBannerDelegate.kt:56)"
                        )
                    }

                    // Calcula automáticamente el nombre del método
                    val enclosingMethod =
                        `ProductWarningBannerDelegate$ViewHolder$bind$1$idPath$1`::class.java.enclosingMethod
                    // When the enclosing method cannot be resolved, the identifier falls back to
                    // an empty string rather than null.
                    val methodName = enclosingMethod?.name
                        ?.let { SimplifyMethodNameKt.simplifyMethodName(it) }
                        ?: ""

                    // The resolved method name is passed as the banner's first argument. The
                    // accessibility text is fetched on every composition that runs this body.
                    MessageBannerKt.MessageBanner(
                        methodName,
                        null,
                        banner.bannerType,
                        null,
                        banner.text,
                        remoteStringHelper.get(com.ralnotra.mds.R.string.banner_icon_accessibility_description_note),
                        null,
                        `$composer`,
                        0,
                        74
                    )

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }

            // Checkbox-style callback: it reports an option toggle to the view model and mirrors
            // it in the captured list.
            11 -> {
                val viewModel = firstCaptured as ReportAnIssueViewModel
                val selectedOptions = secondCaptured as ArrayList<String>
                val value = arg1 as String
                val isChecked = arg2 as Boolean
                // The event is emitted before the local list changes, so handlers of the event see
                // the list as it was before this toggle.
                viewModel.emit(
                    ReportAnIssueEvent.OptionChecked(
                        value,
                        isChecked
                    )
                )
                // Membership decides the toggle, not isChecked. For example, with the list [a, b],
                // value a is removed and value c is appended. If the list and the flag ever
                // disagree, the list still just flips, and remove drops only the first occurrence
                // of a duplicate.
                if (selectedOptions.contains(value)) {
                    selectedOptions.remove(value)
                } else {
                    selectedOptions.add(value)
                }
            }

            // Filter-chip callback: it reports the pressed filter to the view model and mirrors it
            // in the captured list.
            12 -> {
                val viewModel = firstCaptured as RestaurantFinderFilterViewModel
                val selectedFilters = secondCaptured as ArrayList<String>
                val filter = arg1 as String
                val isSelected = arg2 as Boolean

                viewModel.emit(
                    RestaurantFinderFilterEvent.FilterPressed(
                        filter,
                        isSelected
                    )
                )

                // Same toggle as the option list: a filter already present is removed, otherwise
                // it is appended, whatever isSelected says. For example, with [open, drive],
                // pressing drive leaves [open].
                if (selectedFilters.contains(filter)) {
                    selectedFilters.remove(filter)
                } else {
                    selectedFilters.add(filter)
                }
            }

            // Composable body that renders an in-app error view for a generic-error menu state.
            13 -> {
                val state = firstCaptured as C3MoreMenuState.GenericError
                val errorId = secondCaptured as String
                val `$composer` = arg1 as Composer
                val `$changed` = arg2 as Int
                if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1145358129,
                            `$changed`,
                            -1,
                            "com.ralnotra.compose.integration.buildMenuItems.<anonymous>.<anonymous> (RootComponent.kt:741)"
                        )
                    }
                    // Title and message come from the error state's translations. The error id is
                    // passed through as the view's identifier, and all other parameters keep their
                    // defaults.
                    val translations = state.errorState.translations
                    InAppEmptyErrorKt.InAppEmptyError(
                        errorId,
                        translations.title,
                        null,
                        null,
                        translations.message,
                        null,
                        null,
                        null,
                        null,
                        null,
                        `$composer`,
                        0,
                        1004
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }

            // Composable body that renders a RulesBlock from the captured title and items, with
            // the fixed label "Rules" as its third argument.
            14 -> {
                val title = firstCaptured as String
                val items = secondCaptured as List<*>
                val `$composer` = arg1 as Composer
                val `$changed` = arg2 as Int
                if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            831765677,
                            `$changed`,
                            -1,
                            "com.ralnotra.compose.ui.figmacomponents.previewRulesBlock.<anonymous> (RulesBlock.kt:108)"
                        )
                    }
                    RulesBlockKt.RulesBlock(title, items, "Rules", null, `$composer`, 384, 8)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }

            // Composable body that makes the captured FAB placement available to the content
            // through LocalFabPlacement.
            15 -> {
                val placement = firstCaptured as FabPlacement
                val content = secondCaptured as Function2<Composer, Int, Unit>
                val `$composer` = arg1 as Composer
                val `$changed` = arg2 as Int
                if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -502652347,
                            `$changed`,
                            -1,
                            "androidx.compose.material.ScaffoldLayout.<anonymous>.<anonymous>.<anonymous> (Scaffold.kt:476)"
                        )
                    }
                    // Only composables inside content can read the provided placement; outside
                    // this call they see the enclosing value.
                    CompositionLocalKt.CompositionLocalProvider(
                        ScaffoldKt.LocalFabPlacement.provides(placement),
                        content,
                        `$composer`,
                        ProvidedValue.`$stable`
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }

            // Composable body that invokes three-argument content with the scaffold's content
            // padding.
            16 -> {
                val content = firstCaptured as Function3<Any?, Any?, Any?, Any?>
                val contentPadding = secondCaptured as `ScaffoldKt$ScaffoldLayout$contentPadding$1$1`
                val `$composer` = arg1 as Composer
                val `$changed` = arg2 as Int
                if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -574531306,
                            `$changed`,
                            -1,
                            "androidx.compose.material.ScaffoldLayout.<anonymous>.<anonymous>.<anonymous> (Scaffold.kt:535)"
                        )
                    }
                    // The padding object is passed as content's first argument, followed by the
                    // composer and a fixed changed flag.
                    content.invoke(contentPadding, `$composer`, 6)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }

            // Composable body that invokes three-argument content with the scaffold state's
            // snackbar host state.
            17 -> {
                val content = firstCaptured as Function3<Any?, Any?, Any?, Any?>
                val scaffoldState = secondCaptured as ScaffoldState
                val `$composer` = arg1 as Composer
                val `$changed` = arg2 as Int
                if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            545329543,
                            `$changed`,
                            -1,
                            "androidx.compose.material.Scaffold.<anonymous>.<anonymous>.<anonymous> (Scaffold.kt:217)"
                        )
                    }
                    // Hands the SnackbarHostState, not the whole ScaffoldState, to the content.
                    content.invoke(scaffoldState.snackbarHostState, `$composer`, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }

            // One-dimensional scroll step that receives an absolute target and scrolls only the
            // part not yet consumed.
            18 -> {
                val previousValue = firstCaptured as Ref.FloatRef
                val scrollScope = secondCaptured as ScrollScope
                val delta = arg1 as Float
                arg2 as Float

                // previousValue holds the total scrolled so far across calls, so it must start at
                // 0 and be shared by every call of one scroll session.
                val consumed = previousValue.element

                // For example, with 0 consumed and target 10, scrollBy(10) returns 10 and the
                // total becomes 10. With target 25 next, scrollBy(15) runs. If it consumes only 5,
                // the total becomes 15 and the next call retries the remaining gap.
                previousValue.element = scrollScope.scrollBy(delta - consumed) + consumed
            }

            // Two-dimensional version of the scroll step, with offsets packed into a Long inside a
            // LongRef.
            19 -> {
                val previousValue = firstCaptured as Ref.LongRef
                val scrollScope = secondCaptured as Scroll2DScope
                val available = arg1 as Offset
                arg2 as Offset

                // Scrolls by the target minus what was already consumed, then adds the consumed
                // part back to the total. For example, a total (0,0) with target (10,4) scrolls
                // (10,4); if only (10,0) is consumed, the total becomes (10,0).
                previousValue.element = Offset.plus_MK_Hz9U(
                    previousValue.element,
                    scrollScope.scrollBy_MK_Hz9U(
                        Offset.minus_MK_Hz9U(
                            available.unbox_impl(),
                            previousValue.element
                        )
                    )
                )
            }

            // Nested-scroll version of the scroll step; the scroll is reported to nested-scroll
            // parents as user input.
            20 -> {
                val previousValue = firstCaptured as Ref.LongRef
                val scrollScope = secondCaptured as NestedScrollScope
                val available = arg1 as Offset
                arg2 as Offset

                // Only the gap between the target and the running total is requested, tagged with
                // the UserInput source so nested-scroll parents treat it as a drag.
                val consumed = scrollScope.scrollBy_OzD1aCk(
                    Offset.minus_MK_Hz9U(available.unbox_impl(), previousValue.element),
                    NestedScrollSource.Companion.getUserInput_WNlRxjI()
                )

                // The total grows only by what was actually consumed, so any unconsumed part is
                // asked for again on the next call.
                previousValue.element = Offset.plus_MK_Hz9U(previousValue.element, consumed)
            }

            // Composable body that draws the selection content and then, when applicable, the
            // start and end selection handles.
            21 -> {
                val content = secondCaptured as Function2<Any?, Any?, Any?>
                val manager = firstCaptured as SelectionManager
                val `$composer` = arg1 as Composer
                val `$changed` = arg2 as Int
                if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            610483127,
                            `$changed`,
                            -1,
                            "androidx.compose.foundation.text.selection.SelectionContainer.<anonymous>.<anonymous>.<anonymous> (SelectionContainer.kt:138)"
                        )
                    }
                    // Content is composed first so the handles that follow are emitted after it
                    // and therefore draw on top.
                    content.invoke(`$composer`, 0)
                    // Handles appear only in touch mode, with focus, and when the selection is not
                    // trivially collapsed. In every other case only the empty group below is
                    // emitted.
                    if (manager.isInTouchMode && manager.hasFocus &&
                        !manager.`isTriviallyCollapsedSelection$foundation`()
                    ) {
                        // Each branch opens and closes a replace group with its own key. When the
                        // condition flips, the slots of the other branch are discarded instead of
                        // being matched against the wrong remembered values.
                        `$composer`.startReplaceGroup(-1736224054)
                        val selection = manager.selection
                        // A null selection emits an empty group, which keeps the group structure
                        // the same whether or not a selection exists.
                        if (selection == null) {
                            `$composer`.startReplaceGroup(2011629175)
                            `$composer`.endReplaceGroup()
                        } else {
                            `$composer`.startReplaceGroup(2011629176)
                            // The inner group holds one set of remembered slots per handle, in
                            // start-then-end order.
                            `$composer`.startReplaceGroup(-1736222526)
                            // Start handle first, then end handle
                            val handles = listOf(true, false)
                            val size = handles.size
                            // The loop runs twice, first for the start handle and then for the end
                            // handle. Each pass reads its remembered slots in the same order,
                            // which keeps the start and end values apart.
                            for (i in 0 until size) {
                                val isStartHandle = handles[i]
                                // The drag observer is recreated only when the handle side
                                // changes, so an ongoing drag keeps the same observer across
                                // recompositions.
                                val observerChanged = `$composer`.changed(isStartHandle)
                                var rememberedObserver = `$composer`.rememberedValue()
                                if (observerChanged || rememberedObserver === Composer.Empty) {
                                    rememberedObserver = manager.handleDragObserver(isStartHandle)
                                    `$composer`.updateRememberedValue(rememberedObserver)
                                }
                                val observer = rememberedObserver as TextDragObserver
                                // The position provider for a handle asks the manager for the
                                // start position (selector 0) or the end position (selector 1).
                                val positionChanged = `$composer`.changed(isStartHandle)
                                var onPositionCalculated = `$composer`.rememberedValue()
                                if (positionChanged || onPositionCalculated === Composer.Empty) {
                                    onPositionCalculated = if (isStartHandle) {
                                        HandlePositionLambda(manager, 0)
                                    } else {
                                        HandlePositionLambda(manager, 1)
                                    }
                                    `$composer`.updateRememberedValue(onPositionCalculated)
                                }
                                val positionProvider = onPositionCalculated as Function0<*>
                                // Direction and line height are read from the selection end and
                                // the manager for the matching side, so each handle is shaped from
                                // its own anchor.
                                val direction =
                                    if (isStartHandle) selection.start.direction
                                    else selection.end.direction
                                val handleLineHeight =
                                    if (isStartHandle) manager.startHandleLineHeight
                                    else manager.endHandleLineHeight
                                // The provider is read lazily by the handle, so a position change
                                // does not require this body to recompose.
                                val offsetProvider = HandleOffsetProvider(positionProvider)
                                val handlesCrossed = selection.handlesCrossed
                                val companion = Modifier.Companion
                                // The pointer handler is keyed on the observer instance, so it is
                                // rebuilt exactly when a new observer was created above.
                                val handlerChanged = `$composer`.changedInstance(observer)
                                var pointerHandler = `$composer`.rememberedValue()
                                if (handlerChanged || pointerHandler === Composer.Empty) {
                                    pointerHandler = DragObserverPointerHandler(observer, 0)
                                    `$composer`.updateRememberedValue(pointerHandler)
                                }
                                // pointerInput is keyed on the observer, so its gesture coroutine
                                // restarts when the observer changes. The crossed flag is passed
                                // so each handle can orient itself.
                                AndroidSelectionHandles_androidKt.SelectionHandle_wLIcFTc(
                                    offsetProvider,
                                    isStartHandle,
                                    direction,
                                    handlesCrossed,
                                    0L,
                                    handleLineHeight,
                                    SuspendingPointerInputFilterKt.pointerInput(
                                        companion,
                                        observer,
                                        pointerHandler as PointerInputEventHandler
                                    ),
                                    `$composer`,
                                    0,
                                    16
                                )
                            }
                            // These two endReplaceGroup calls close the inner loop group and the
                            // non-null group, in reverse order of opening. Both must stay paired
                            // with the starts above.
                            `$composer`.endReplaceGroup()
                            `$composer`.endReplaceGroup()
                        }
                        `$composer`.endReplaceGroup()
                    } else {
                        // The non-touch or unfocused case still emits an empty group with a
                        // distinct key, so toggling focus swaps group identity cleanly.
                        `$composer`.startReplaceGroup(2013602667)
                        `$composer`.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }

            // Fills a layout builder with the self-recovery screen: alert, title, restaurant info,
            // two descriptions and the recovery code, separated by spacers.
            22 -> {
                val remoteStringHelper = firstCaptured as RemoteStringHelper
                val selfRecovery = secondCaptured as UiState.SelfRecovery
                val builder = arg1 as LayoutBuilder
                arg2 as UiState.SelfRecovery

                // Items are appended in order, so the sequence of calls here is the on-screen
                // order. Data comes from the captured state; the second argument is only
                // type-checked.
                MDSLayoutBuilderExtKt.spaceX3(builder)

                // Error alert
                builder.items.add(
                    AlertItem(remoteStringHelper.get(com.ralnotra.ordering.R.string.order_collect_self_recovery_error_message))
                )

                MDSLayoutBuilderExtKt.spaceX3(builder)

                // Title
                OrderLayoutBuilderExtKt.headline1(
                    builder,
                    remoteStringHelper.get(com.ralnotra.ordering.R.string.order_collect_self_recovery_title)
                )

                MDSLayoutBuilderExtKt.spaceX3(builder)

                // Restaurant info
                OrderLayoutBuilderExtKt.restaurantInfo(
                    builder,
                    selfRecovery.restaurant,
                    selfRecovery.distance
                )

                // Before the first description, {code} is replaced with the display number wrapped
                // in bold tags and prefixed with #. For example, a display number of 42 becomes
                // <b>#42</b>; a string without the placeholder passes through unchanged.
                MDSLayoutBuilderExtKt.spaceX3(builder)

                // Description
                MDSLayoutBuilderExtKt.description(
                    builder,
                    remoteStringHelper.get(com.ralnotra.ordering.R.string.order_collect_self_recovery_description_one)
                        .replace("{code}", "<b>#${selfRecovery.displayNumber}</b>")
                )

                // A single-step spacer separates the two descriptions, tighter than the triple
                // spacers between the other sections.
                MDSLayoutBuilderExtKt.spaceX1(builder)

                // Description
                MDSLayoutBuilderExtKt.description(
                    builder,
                    remoteStringHelper.get(com.ralnotra.ordering.R.string.order_collect_self_recovery_description_two)
                )

                // Larger four-step spacers frame the code item, which carries the display number
                // shown as the recovery code.
                MDSLayoutBuilderExtKt.spaceX4(builder)

                // Code
                builder.items.add(SelfServiceRecoveryItem(selfRecovery.displayNumber))

                MDSLayoutBuilderExtKt.spaceX4(builder)
            }

            // Saver body that encodes a value into a saved-state bundle with the captured
            // serializer and configuration.
            23 -> {
                val serializer = firstCaptured as KSerializer<Any?>
                val configuration = secondCaptured as SavedStateConfiguration
                arg1 as SaverScope
                // The value to save is the second argument; the SaverScope is only type-checked.
                // Encoding failures from the serializer propagate to the caller.
                return SavedStateEncoderKt.encodeToSavedState(serializer, arg2, configuration)
            }

            // Composable body that draws a bottom-sheet destination's content inside the sheet's
            // column scope. The entry's destination must be a BottomSheetNavigator.Destination or
            // the cast throws, and the content receives both the column scope and the back-stack
            // entry.
            24 -> {
                val entry = firstCaptured as NavBackStackEntry
                val columnScope = secondCaptured as ColumnScope
                val `$composer` = arg1 as Composer
                val `$changed` = arg2 as Int
                if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -2050060477,
                            `$changed`,
                            -1,
                            "androidx.compose.material.navigation.SheetContentHost.<anonymous> (SheetContentHost.kt:69)"
                        )
                    }
                    (entry.destination as BottomSheetNavigator.Destination)
                        .`getContent$material_navigation`()
                        .invoke(
                            columnScope,
                            entry,
                            `$composer`,
                            0
                        )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }

            // Composable body that invokes three-argument snackbar content with the current
            // snackbar data.
            25 -> {
                val content = firstCaptured as Function3<Any?, Any?, Any?, Any?>
                val data = secondCaptured as SnackbarData?
                val `$composer` = arg1 as Composer
                val `$changed` = arg2 as Int
                if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            2017516783,
                            `$changed`,
                            -1,
                            "androidx.compose.material.FadeInFadeOutWithScale.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SnackbarHost.kt:317)"
                        )
                    }
                    // Data must be non-null when this body runs; !! throws otherwise, so this body
                    // is only valid while a snackbar is showing.
                    content.invoke(data!!, `$composer`, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }

            // Composable body for a search bar's trailing slot: it shows an icon button only while
            // the query has text.
            26 -> {
                val query = firstCaptured as String
                val onQueryChange = secondCaptured as Function1<*, *>
                val `$composer` = arg1 as Composer
                val `$changed` = arg2 as Int
                if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(916907250, `$changed`, -1, "com.ralnotra.storybook.ui.componentlist.SearchBar.<anonymous> (StorybookComponentListScreen.kt:165)")
                    }
                    // An empty query emits an empty group with a different key, so the button's
                    // remembered callback is dropped when the text is cleared.
                    if (query.isNotEmpty()) {
                        `$composer`.startReplaceGroup(-408077973)
                        val changed = `$composer`.changed(onQueryChange)
                        var onClick = `$composer`.rememberedValue()
                        if (changed || onClick === Composer.Empty) {
                            // The click callback is built around onQueryChange and rebuilt only
                            // when that function instance changes.
                            onClick = ClickCallbackLambda(onQueryChange, 23)
                            `$composer`.updateRememberedValue(onClick)
                        }
                        // The icon comes from a shared singleton composable lambda, so the same
                        // instance is passed on every composition.
                        IconButtonKt.IconButton(
                            onClick as Function0<Unit>,
                            null,
                            false,
                            null,
                            null,
                            null,
                            `ComposableSingletons$StorybookComponentListScreenKt`.INSTANCE.`getLambda$_414965159$storybook_release`(),
                            `$composer`,
                            1572864,
                            62
                        )
                        `$composer`.endReplaceGroup()
                    } else {
                        `$composer`.startReplaceGroup(-407827152)
                        `$composer`.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }

            // Composable body for a settings menu entry that shows a font-size slider bound to the
            // detail view model.
            27 -> {
                val uiState = firstCaptured as DetailUiState
                val viewModel = secondCaptured as StorybookDetailViewModel
                val `$composer` = arg1 as Composer
                val `$changed` = arg2 as Int
                if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2107817119, `$changed`, -1, "com.ralnotra.storybook.ui.detail.SettingsMenu.<anonymous> (StorybookDetailScreen.kt:183)")
                    }
                    // The slider shows the current font scale from the UI state; changes flow back
                    // through the view-model callback rather than being stored here.
                    val fontScale = uiState.fontScale
                    // The scale callback is rebuilt only when a different view-model instance
                    // arrives, so recompositions with the same model reuse it.
                    val changedInstance = `$composer`.changedInstance(viewModel)
                    var onScaleChange = `$composer`.rememberedValue()
                    if (changedInstance || onScaleChange === Composer.Empty) {
                        onScaleChange = ViewModelCallbackLambda(viewModel, 3)
                        `$composer`.updateRememberedValue(onScaleChange)
                    }
                    StorybookDetailScreenKt.FontSizeSlider(
                        fontScale,
                        onScaleChange as Function1<Float, Unit>,
                        `$composer`,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }

            // Fills a layout builder for the table-service family screen: title, restaurant info,
            // description, table number, with spacers between them.
            28 -> {
                val remoteStringHelper = firstCaptured as RemoteStringHelper
                val collectTableService = secondCaptured as UiState.TableServiceFamily
                val builder = arg1 as LayoutBuilder
                arg2 as UiState.TableServiceFamily

                // Calls append in screen order and read from the captured state; the second
                // argument is only type-checked.
                MDSLayoutBuilderExtKt.spaceX3(builder)

                // Title
                OrderLayoutBuilderExtKt.headline1(
                    builder,
                    remoteStringHelper.get(com.ralnotra.ordering.R.string.order_collect_table_service_title)
                )

                MDSLayoutBuilderExtKt.spaceX3(builder)

                // Restaurant info
                OrderLayoutBuilderExtKt.restaurantInfo(
                    builder,
                    collectTableService.restaurant,
                    collectTableService.distance
                )

                MDSLayoutBuilderExtKt.spaceX3(builder)

                // Description
                MDSLayoutBuilderExtKt.description(
                    builder,
                    remoteStringHelper.get(com.ralnotra.ordering.R.string.order_collect_table_service_message)
                        .replace("{orderNumber}", "<b>#${collectTableService.displayNumber}</b>")
                        .replace("{tableNumber}", "<b>#${collectTableService.tableServiceNumber}</b>")
                )

                // Before this point the description has both placeholders replaced with bold,
                // #-prefixed values. For example, order 17 and table 5 become <b>#17</b> and
                // <b>#5</b>; the family variant of the table item follows between four-step
                // spacers.
                MDSLayoutBuilderExtKt.spaceX4(builder)

                // Table Number
                builder.items.add(CollectTableServiceFamilyItem(collectTableService.tableServiceNumber))

                MDSLayoutBuilderExtKt.spaceX4(builder)
            }

            else -> {
                // Fallback for every unmatched kind: the same table-service layout as kind 28,
                // built from a UiState.TableService. It differs only in appending a
                // CollectTableServiceItem for the table number.
                val remoteStringHelper = firstCaptured as RemoteStringHelper
                val collectTableService = secondCaptured as UiState.TableService
                val builder = arg1 as LayoutBuilder
                // The state used comes from the captured value; the second argument is only
                // type-checked. A mismatched kind fails in one of these casts.
                arg2 as UiState.TableService

                MDSLayoutBuilderExtKt.spaceX3(builder)

                // Title
                OrderLayoutBuilderExtKt.headline1(
                    builder,
                    remoteStringHelper.get(com.ralnotra.ordering.R.string.order_collect_table_service_title)
                )

                MDSLayoutBuilderExtKt.spaceX3(builder)

                // Restaurant info
                OrderLayoutBuilderExtKt.restaurantInfo(
                    builder,
                    collectTableService.restaurant,
                    collectTableService.distance
                )

                MDSLayoutBuilderExtKt.spaceX3(builder)

                // Description
                MDSLayoutBuilderExtKt.description(
                    builder,
                    remoteStringHelper.get(com.ralnotra.ordering.R.string.order_collect_table_service_message)
                        .replace("{orderNumber}", "<b>#${collectTableService.displayNumber}</b>")
                        .replace("{tableNumber}", "<b>#${collectTableService.tableServiceNumber}</b>")
                )

                MDSLayoutBuilderExtKt.spaceX4(builder)

                // Table Number
                builder.items.add(CollectTableServiceItem(collectTableService.tableServiceNumber))

                MDSLayoutBuilderExtKt.spaceX4(builder)
            }
        }
        // Reached by every kind except 3 and 23, which return their own results earlier, so
        // callers of those kinds get Unit.
        return Unit
    }
}
