/*
 * Implements one two-argument function that serves many unrelated callbacks. `caseIndex` is fixed
 * at construction and picks a branch of the `when` in `invoke`, and `target` carries the object
 * that branch acts on. Each branch casts `target`, `p1` and `p2` to the types it expects, so a
 * dispatcher built with a mismatched index and target throws ClassCastException on its first call.
 * The branches cover view-model events, dependency-injection factories, an order-details layout,
 * composable bodies, sheet anchor calculation, snapshot change observers, fragment result
 * listeners, a card payment session setup, a flow context check and scroll launches. Branches
 * share no state beyond the two constructor values, and most of them return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.runtime.InternalComposeApi::class)

package com

import android.os.Bundle
import android.view.View

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.Scrollable2DNode
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.DrawerPredictiveBackState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.internal.DraggableAnchors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.gmal.mop.mcd.order.clientmodels.BagValues
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPathSelectorBuilder
import app.gmal.mop.mcd.restaurantcatalog.isChoice
import app.gmal.mop.mcd.restaurantcatalog.isItem
import app.gmal.mop.mcd.wallet.clientmodels.PreReqAction

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.customcomponents.QuantityPickerState
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.maps.android.compose.MarkerNode
import com.sylatix.gateway.android.sdk.Gateway
import com.sylatix.gateway.android.sdk.GatewayCompat
import com.sylatix.gateway.android.sdk.GatewayMap
import com.ralnotra.compose.feature.reportanissue.ReportAnIssueContent
import com.ralnotra.compose.integration.MainViewModel
import com.ralnotra.compose.integration.MopInitComponent
import com.ralnotra.compose.integration.RootComponent
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheet
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheetVersion
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.IcPointBalanceDown16
import com.ralnotra.compose.ui.figmaexport.IcPointBalanceExpired16
import com.ralnotra.compose.ui.figmaexport.IcPointBalanceUp16
import com.ralnotra.compose.ui.figmaexport.uiPaletteGold400
import com.ralnotra.compose.ui.figmaexport.uiPaletteGold700
import com.ralnotra.compose.ui.theme.foregroundError
import com.ralnotra.compose.ui.theme.foregroundSuccess
import com.ralnotra.compose.ui.theme.foregroundTertiary
import com.ralnotra.core.delegates.layout.LayoutBuilder
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.lib.remoteconfig.FeatureTogglesImpl
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.mds.R
import com.ralnotra.mds.isCancellable
import com.ralnotra.mds.delegates.DeliveryTotalPriceItem
import com.ralnotra.mds.delegates.Headline2Item
import com.ralnotra.mds.delegates.LoyaltyItem
import com.ralnotra.mds.delegates.OrderDetailItem
import com.ralnotra.mds.delegates.UnderlineTextItem
import com.ralnotra.mds.delegates.layout.deliveryOrderInfoBlock
import com.ralnotra.mds.delegates.layout.dividerH3
import com.ralnotra.mds.delegates.layout.infoBlock
import com.ralnotra.mds.delegates.layout.spaceX1
import com.ralnotra.mds.delegates.layout.spaceX2
import com.ralnotra.mds.orderdetails.UiState
import com.ralnotra.mobileapp.MainActivity
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.checkout.DeliveryCheckOutFragment
import com.ralnotra.ordering.delegates.DescriptionAndTaxValueItem
import com.ralnotra.ordering.delegates.SubheaderAndValueItem
import com.ralnotra.ordering.delegates.TaxAndFeeItem
import com.ralnotra.ordering.orderwall.OrderWallFragment
import com.ralnotra.ordering.orderwall.OrderWallFragmentDirections
import com.ralnotra.ordering.pickupoption.PickupOptionsFragment
import com.ralnotra.ordering.pickupoption.PickupOptionsFragmentDirections
import com.ralnotra.ordering.productdetail.ProductChoiceFragment
import com.ralnotra.ordering.recentorderbagoverflow.RecentOrderBagOverflowDialogFragment
import com.ralnotra.ordering.recentorderbagoverflow.RecentOrderBagOverflowIdPath
import com.ralnotra.payment.domain.InitiateMasterCardSessionCallback
import com.ralnotra.payment.domain.PaymentHostImpl
import com.ralnotra.payment.fragment.MasterCardCreditCardFragment
import com.ralnotra.presentation.deals.models.DealsPointsEventType
import com.ralnotra.presentation.dealsmypointsglossary.models.DealsMyPointsGlossaryItem
import com.ralnotra.presentation.home.HomeEvent
import com.ralnotra.presentation.home.HomeViewModel
import com.ralnotra.presentation.home.models.RestaurantCardSelectionType

import io.ktor.http.ParametersBuilder

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.transitiveCoroutineParent
import kotlinx.coroutines.launch

import mcdonalds.app.MopKoinSetup
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.config.delivery_enableOrderCancellation
import mcdonalds.dataprovider.config.order_hideSummaryTaxes
import mcdonalds.dataprovider.config.order_showSummaryInGrossPrice

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import shared.utils.simplifyMethodName

/**
 * Holds the object a branch works on and the index that selects the branch. Neither value changes
 * after construction, so one instance always performs the same callback however often it is
 * invoked.
 */
class LambdaDispatcher3(
    val target: Any?,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The `when` is evaluated again on every call and each branch repeats its own casts. Any
     * caseIndex outside 0..28, including negative values, falls through to the ScrollableNode
     * branch at the end.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when(caseIndex) {
            // Forwards a restaurant selection on the map to HomeViewModel. A true p2 is reported
            // as SCROLLED and a false one as PIN_PRESSED, so ("R1", false) emits
            // MapsRestaurantSelected("R1", PIN_PRESSED).
            0 -> {
                val t = target as HomeViewModel
                val p1 = p1 as String
                val p2 = p2 as Boolean

                val type = if (p2) RestaurantCardSelectionType.SCROLLED else RestaurantCardSelectionType.PIN_PRESSED

                t.emit(HomeEvent.MapsRestaurantSelected(p1, type))

                Unit
            }
            // Acts as a factory for the dependency-injection scope in p1. It resolves RemoteConfig
            // and pairs it with the map held as target. The parameter holder in p2 is not read,
            // and a new FeatureTogglesImpl is built on every call.
            1 -> {
                val t = target as Map<String, Boolean>

                val p1 = p1 as Scope
                val p2 = p2 as ParametersHolder

                // The two nulls stand for no qualifier and no parameters, so the unqualified
                // RemoteConfig binding is used. If the scope has no such binding, get throws.
                val remoteConfig = p1.get<RemoteConfig>(RemoteConfig::class, null, null)

                FeatureTogglesImpl(remoteConfig, t)
            }
            // Appends the whole delivery order-details screen to the LayoutBuilder in p1, in
            // display order. The sequence is the title, the order number block, an optional
            // serving restaurant, the products, the payment details (subtotal, fees, donations,
            // taxes and rounding), the total, an optional loyalty message and an optional cancel
            // link. Items are only ever added, so anything the builder already holds stays ahead
            // of these rows.
            2 -> {
                val configurationManager = target as ConfigurationManager
                val builder = p1 as LayoutBuilder
                val uiState = p2 as UiState.Data

                // The order id is required up front even though only the cancel link uses it. A
                // Data state without an id throws IllegalArgumentException before any item is
                // added.
                val orderId = requireNotNull(uiState.orderValues.orderId)
                // The flag becomes true only when all three conditions hold: delivery information
                // with a status exists, that status reports isCancellable, and the configuration
                // enables order cancellation. A null at any point leaves the flag false.
                var isOrderCancellable = false

                val deliveryInformation = uiState.orderValues.deliveryInformation
                if (deliveryInformation != null) {
                    val orderStatus = deliveryInformation.status
                    if (orderStatus != null && orderStatus.isCancellable() && configurationManager.delivery_enableOrderCancellation) {
                        isOrderCancellable = true
                    }
                }

                // Every label here follows the same pattern. The translations lookup is tried
                // first, and the bundled string resource is used when translations is null or
                // returns null for that id.
                builder.items.add(
                    Headline2Item(
                        builder.translations?.get(R.string.order_details_title)
                            ?: builder.context.getString(R.string.order_details_title)
                    )
                )
                builder.spaceX2()
                // Shows displayNumber with the order icon. The delivery status is read again from
                // the state and may be passed as null when there is no delivery information.
                builder.deliveryOrderInfoBlock(
                    builder.translations?.get(R.string.order_details_order_number)
                        ?: builder.context.getString(R.string.order_details_order_number),
                    uiState.orderValues.displayNumber,
                    R.drawable.ic_concept_order,
                    uiState.orderValues.deliveryInformation?.status
                )
                // The divider, the spacing and the restaurant block appear only when a serving
                // restaurant is known. Without one, the layout goes straight from the order number
                // block to the summary header.
                if (uiState.mopRestaurant != null) {
                    builder.dividerH3()
                    builder.spaceX2()
                    builder.infoBlock(
                        builder.translations?.get(R.string.delivery_order_details_serving_restaurant)
                            ?: builder.context.getString(R.string.delivery_order_details_serving_restaurant),
                        uiState.mopRestaurant.name,
                        iconResId = R.drawable.ic_location_32
                    )
                }
                builder.spaceX2()
                builder.items.add(
                    Headline2Item(
                        builder.translations?.get(R.string.order_details_order_summary)
                            ?: builder.context.getString(R.string.order_details_order_summary)
                    )
                )

                // Adds one OrderDetailItem per product, in list order. An empty list adds no rows,
                // but the headers around the list still appear.
                uiState.orderValues.allProducts.forEach { product ->
                    builder.items.add(OrderDetailItem(product))
                }


                builder.spaceX2()
                builder.items.add(
                    Headline2Item(
                        builder.translations?.get(R.string.order_details_payment_details)
                            ?: builder.context.getString(R.string.order_details_payment_details)
                    )
                )

                builder.spaceX1()

                // The translated template has its {formattedPrice} placeholder replaced with the
                // deposit amount. For example, the template "incl. {formattedPrice} deposit" with
                // amount "0.25" gives "incl. 0.25 deposit". A null amount leaves the description
                // null.
                val formattedBottleDeposit =
                    uiState.orderValues.bottleDepositAmount?.let { depositAmount ->
                        (builder.translations?.get(R.string.order_confirm_including_bottle_deposit)
                            ?: builder.context.getString(R.string.order_confirm_including_bottle_deposit))
                            .replace("{formattedPrice}", depositAmount)
                    }

                // A missing base value is shown as an empty string instead of hiding the row, so
                // the subtotal row is always present.
                builder.items.add(
                    SubheaderAndValueItem(
                        builder.translations?.get(R.string.order_confirm_subtotal)
                            ?: builder.context.getString(R.string.order_confirm_subtotal),
                        description = formattedBottleDeposit,
                        value = uiState.orderValues.baseValue ?: ""
                    )
                )

                builder.spaceX2()

                // Each fee gets a localized label chosen by its type. The `when` is used as a
                // value, so if BagValues.FeeType gains a constant, this code stops compiling until
                // a branch is added here.
                uiState.orderValues.fees.forEach {
                    val name = when(it.type){
                        BagValues.FeeType.DELIVERY -> builder.translations?.get(R.string.order_confirm_including_delivery_fee)
                            ?: builder.context.getString(R.string.order_confirm_including_delivery_fee)
                        BagValues.FeeType.TAKEOUT -> builder.translations?.get(R.string.order_confirm_takeout_fee)
                            ?: builder.context.getString(R.string.order_confirm_takeout_fee)
                        BagValues.FeeType.SERVICE -> builder.translations?.get(R.string.order_confirm_service_fee)
                            ?: builder.context.getString(R.string.order_confirm_service_fee)
                        BagValues.FeeType.SMALLORDER -> builder.translations?.get(R.string.order_confirm_small_order_fee)
                            ?: builder.context.getString(R.string.order_confirm_small_order_fee)
                        BagValues.FeeType.BAGFEE -> builder.translations?.get(R.string.order_confirm_bag_fee)
                            ?: builder.context.getString(R.string.order_confirm_bag_fee)
                    }

                    // The amount, original amount and discount type are copied from the fee
                    // unchanged. Each fee row is followed by its own spaceX2 gap.
                    builder.items.add(
                        TaxAndFeeItem(
                            name = name,
                            value = it.amount,
                            originalAmount = it.originalAmount,
                            discountType = it.discountType
                        )
                    )
                    builder.spaceX2()
                }

                // Donations reuse TaxAndFeeItem with the tipping title and an amount only. Several
                // donations produce several rows with the same title.
                uiState.orderValues.donations.forEach {
                    builder.items.add(
                        TaxAndFeeItem(
                            name = builder.translations?.get(R.string.order_confirm_tipping_title)
                                ?: builder.context.getString(R.string.order_confirm_tipping_title),
                            value = it.amount
                        )
                    )
                    builder.spaceX2()
                }

                // When prices are not shown gross, each tax value gets its own row here. In gross
                // mode, taxes are listed further down under their own header, or not at all when
                // order_hideSummaryTaxes is set. Tax values therefore appear in at most one of the
                // two places.
                if (!configurationManager.order_showSummaryInGrossPrice) {
                    uiState.orderValues.taxValues?.forEach {
                        builder.items.add(
                            DescriptionAndTaxValueItem(
                                description = builder.translations?.get(R.string.order_confirm_sales_tax)
                                    ?: builder.context.getString(R.string.order_confirm_sales_tax),
                                value = it
                            )
                        )
                        builder.spaceX2()
                    }
                }
                // The rounding adjustment row is added only when fiscalRoundingAdjust is non-null,
                // followed by its own gap.
                uiState.orderValues.fiscalRoundingAdjust?.let {
                    builder.items.add(
                        TaxAndFeeItem(
                            name = builder.translations?.get(R.string.order_rounding_adjustment)
                                ?: builder.context.getString(R.string.order_rounding_adjustment),
                            value = it
                        )
                    )
                    builder.spaceX2()
                }
                // Gross-price tax section: a divider, a tinted header, then one row per tax value.
                // It is skipped entirely when taxes are set to be hidden.
                if (configurationManager.order_showSummaryInGrossPrice && !configurationManager.order_hideSummaryTaxes) {
                    builder.dividerH3()
                    builder.spaceX2()
                    // The color is resolved once from the builder's context and shared by the
                    // header and every tax row in this section.
                    val color = ContextCompat.getColor(builder.context, R.color.secondary_brand_disable)
                    builder.items.add(
                        SubheaderAndValueItem(
                            builder.translations?.get(R.string.order_confirm_gross_tax_header)
                                ?: builder.context.getString(R.string.order_confirm_gross_tax_header),
                            tintColor = color,
                        )
                    )
                    uiState.orderValues.taxValues?.forEach {
                        builder.items.add(
                            DescriptionAndTaxValueItem(
                                description = builder.translations?.get(R.string.order_confirm_sales_tax)
                                    ?: builder.context.getString(R.string.order_confirm_sales_tax),
                                value = it,
                                valueTextColor = color,
                            )
                        )
                        builder.spaceX2()
                    }
                }

                // Adds one extra spaceX1 when taxValues is null or empty. The check runs in both
                // tax modes, so a non-empty list that was hidden still gets no extra space.
                if (uiState.orderValues.taxValues.isNullOrEmpty()) {
                    builder.spaceX1()
                }
                // The divider and the total row are always added. A null totalAmount is shown as
                // an empty string.
                builder.dividerH3()
                builder.spaceX2()
                builder.items.add(
                    DeliveryTotalPriceItem(
                        name = builder.translations?.get(R.string.order_details_total)
                            ?: builder.context.getString(R.string.order_details_total),
                        value = uiState.orderValues.totalAmount ?: ""
                    )
                )
                builder.spaceX2()

                // The loyalty block, with its own divider, appears only when the state asks for
                // it. Its icon comes from MarketConfiguration.myMReward.
                if (uiState.showLoyaltyMessage) {
                    builder.dividerH3()
                    builder.spaceX2()
                    builder.items.add(
                        LoyaltyItem(
                            body = builder.translations?.get(R.string.order_details_loyalty_text)
                                ?: builder.context.getString(R.string.order_details_loyalty_text),
                            iconRes = MarketConfiguration.myMReward
                        )
                    )
                }

                // The cancel link is the last item added and only appears when the checks above
                // set the flag. Its key is the order id read at the start.
                if(isOrderCancellable) {
                    builder.spaceX2()

                    builder.items.add(
                        UnderlineTextItem(
                            title = builder.translations?.get(R.string.delivery_cancel_order)
                                ?: builder.context.getString(R.string.delivery_cancel_order),
                            key = orderId
                        )
                    )
                }
                Unit
            }
            // Drag callback: only the offset in p2 is passed to the TextDragObserver. The pointer
            // change in p1 is neither read nor consumed here.
            3 -> {
                val t = target as TextDragObserver
                val p1 = p1 as PointerInputChange
                val p2 = p2 as Offset

                t.onDrag(p2)
                Unit
            }
            // Composable content for MainActivity. When the composer says this group must run, it
            // composes RootComponent between trace events, and the trace events are emitted only
            // while tracing is active. Otherwise skipToGroupEnd keeps the output composed earlier.
            4 -> {
                val t = target as MainActivity
                val p1 = p1 as Composer
                val p2 = p2 as Int

                // The first argument reports whether the caller's change mask in p2 marks the
                // inputs as changed, and the second passes the low bit of that mask. A false
                // result lets the composer reuse the previous output.
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1675757229,
                            p2,
                            -1,
                            "com.ralnotra.mobileapp.MainActivity.onCreate.<anonymous> (MainActivity.kt:56)"
                        )
                    }
                    // Passes the activity's view model and the current value of mopInitComponent,
                    // with null for the first parameter. The mask after the composer is built from
                    // the two types' $stable flags, shifted into the slots of the second and third
                    // parameters.
                    RootComponent(
                        null,
                        t.mainViewModel,
                        t.mopInitComponent.value,
                        p1,
                        (MainViewModel.`$stable` shl 3) or (MopInitComponent.`$stable` shl 6),
                        1
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }
            // Sets the bitmap on the map marker only when the view held as target is null. With a
            // non-null view the call changes nothing and just returns Unit.
            5 -> {
                val t = target as View?
                val p1 = p1 as MarkerNode
                val p2 = p2 as BitmapDescriptor

                if (t == null) {
                    p1.marker.setIcon(p2)
                }
                Unit
            }
            // The request key in p1 is not read. The coroutine runs in the fragment's
            // lifecycleScope, so it is cancelled once the fragment's lifecycle is destroyed.
            6 -> {
                val t = target as MasterCardCreditCardFragment
                val p1 = p1 as String
                val p2 = p2 as Bundle

                // The payment result in the bundle is handled on the fragment's lifecycle scope
                t.lifecycleScope.launch(block = MasterCardResultCoroutine(t, p2, null))
                Unit
            }
            // Computes anchors for a sheet from its measured size and the layout's maximum height.
            // It then maps the state's current target to a value the new anchors still contain,
            // and returns the anchors paired with that value.
            7 -> {
                val t = target as SheetState
                val p1 = p1 as IntSize
                val p2 = p2 as Constraints

                val anchors = DraggableAnchors(SheetAnchorsLambda(p2.maxHeight.toFloat(), p1, t, 4))
                // Hidden always stays Hidden. PartiallyExpanded falls back to Expanded and then to
                // Hidden, and Expanded falls back only to Hidden. For example, a sheet targeting
                // PartiallyExpanded whose new anchors hold only Hidden and Expanded ends up at
                // Expanded.
                val newTarget = when (t.anchoredDraggableState.targetValue) {
                    SheetValue.Hidden -> SheetValue.Hidden
                    SheetValue.PartiallyExpanded -> {
                        when {
                            anchors.hasAnchorFor(SheetValue.PartiallyExpanded) -> SheetValue.PartiallyExpanded
                            anchors.hasAnchorFor(SheetValue.Expanded) -> SheetValue.Expanded
                            else -> SheetValue.Hidden
                        }
                    }
                    SheetValue.Expanded -> {
                        when {
                            anchors.hasAnchorFor(SheetValue.Expanded) -> SheetValue.Expanded
                            else -> SheetValue.Hidden
                        }
                    }
                }
                anchors to newTarget
            }
            // Performs the same anchor computation for a ModalBottomSheetState. Here the
            // SheetAnchorsLambda arguments come in a different order and carry a different last
            // number.
            8 -> {
                val t = target as ModalBottomSheetState
                val p1 = p1 as IntSize
                val p2 = p2 as Constraints

                val anchors = androidx.compose.material.DraggableAnchors(
                    SheetAnchorsLambda(p2.maxHeight.toFloat(), t, p1, 3)
                )
                // This is false only while the draggable state holds no anchors yet, which means
                // this is its first anchor computation.
                val hasAnchors = t.anchoredDraggableState.anchors.size > 0
                var newTarget = t.currentValue
                // The current value is kept only on the first layout, and only if it still has an anchor
                if (hasAnchors || !anchors.hasAnchorFor(newTarget)) {
                    // Hidden stays Hidden. HalfExpanded and Expanded both prefer HalfExpanded,
                    // then Expanded, then Hidden. For example, an Expanded target whose new
                    // anchors include HalfExpanded becomes HalfExpanded.
                    newTarget = when (t.targetValue) {
                        ModalBottomSheetValue.Hidden -> ModalBottomSheetValue.Hidden
                        ModalBottomSheetValue.HalfExpanded, ModalBottomSheetValue.Expanded -> {
                            when {
                                anchors.hasAnchorFor(ModalBottomSheetValue.HalfExpanded) -> ModalBottomSheetValue.HalfExpanded
                                anchors.hasAnchorFor(ModalBottomSheetValue.Expanded) -> ModalBottomSheetValue.Expanded
                                else -> ModalBottomSheetValue.Hidden
                            }
                        }
                    }
                }
                anchors to newTarget
            }
            // A dependency-injection definition that returns the instance held by MopKoinSetup.
            // The scope and the parameters are ignored.
            9 -> {
                val t = target as MopKoinSetup
                val p1 = p1 as Scope
                val p2 = p2 as ParametersHolder

                t.instance
            }
            // Composable body for movable content. It inserts the MovableContent held as target
            // with a null parameter, using the same run-or-skip check and tracing as the other
            // composable branches.
            10 -> {
                val t = target as MovableContent<*>
                val p1 = p1 as Composer
                val p2 = p2 as Int

                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -328108779,
                            p2,
                            -1,
                            "androidx.compose.runtime.movableContentOf.<anonymous> (MovableContent.kt:40)"
                        )
                    }
                    p1.insertMovableContent(t, null)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }
            // Apply observer for SnapshotWatcher, where p1 holds the changed objects and the
            // snapshot in p2 is not read. Under the watcher's lock, ScopeKeyLambda visits each key
            // of scopeMap with the changed set. Then every scope in watchSet is sent Unit and the
            // set is cleared. The sending and the clearing happen inside the same synchronized
            // block.
            11 -> {
                val t = target as SnapshotWatcher
                val p1 = p1 as Set<*>
                val p2 = p2 as Snapshot

                synchronized(t.lock) {
                    t.scopeMap.forEachKey(ScopeKeyLambda(p1, t, 17))
                    val scopeSet = t.watchSet
                    // Iterates the same set that the next line clears. The clear comes after the
                    // loop, so every scope gathered before this point is signalled once.
                    scopeSet.forEach { scope -> scope.trySend(Unit) }
                    t.watchSet.clear()
                }
                Unit
            }
            // Icon for one points glossary entry. Each DealsPointsEventType is wrapped in its own
            // replace group with a distinct key, so a change of type replaces the icon's slots
            // instead of reusing them.
            12 -> {
                val t = target as DealsMyPointsGlossaryItem
                val p1 = p1 as Composer
                val p2 = p2 as Int

                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -603192626,
                            p2,
                            -1,
                            "com.ralnotra.compose.feature.points.MyPointsGlossaryContent.<anonymous>.<anonymous>.<anonymous> (MyPointsGlossaryContent.kt:79)"
                        )
                    }
                    // Earned and Returned share the up icon, tinted success and gold 400. Used and
                    // Reversed share the down icon, tinted error and gold 700. Expired has its own
                    // icon with the tertiary tint.
                    when (t.type) {
                        DealsPointsEventType.Earned -> {
                            p1.startReplaceGroup(152478496)
                            Icons.IcPointBalanceUp16(
                                null,
                                null,
                                Colors.foregroundSuccess(null, p1, 6, 1),
                                p1,
                                6, 3
                            )
                            p1.endReplaceGroup()
                        }

                        DealsPointsEventType.Expired -> {
                            p1.startReplaceGroup(152474054)
                            Icons.IcPointBalanceExpired16(
                                null,
                                null,
                                Colors.foregroundTertiary(null, p1, 6, 1),
                                p1,
                                6, 3
                            )
                            p1.endReplaceGroup()
                        }

                        DealsPointsEventType.Used -> {
                            p1.startReplaceGroup(152482688)
                            Icons.IcPointBalanceDown16(
                                null,
                                null,
                                Colors.foregroundError(null, p1, 6, 1),
                                p1,
                                6, 3
                            )
                            p1.endReplaceGroup()
                        }

                        DealsPointsEventType.Returned -> {
                            p1.startReplaceGroup(152487007)
                            Icons.IcPointBalanceUp16(
                                null,
                                null,
                                Colors.uiPaletteGold400(p1, 6),
                                p1,
                                6, 3
                            )
                            p1.endReplaceGroup()
                        }

                        DealsPointsEventType.Reversed -> {
                            p1.startReplaceGroup(152491297)
                            Icons.IcPointBalanceDown16(
                                null,
                                null,
                                Colors.uiPaletteGold700(p1, 6),
                                p1,
                                6, 3
                            )
                            p1.endReplaceGroup()
                        }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }
            // Predictive back progress: only the first float is stored, as scaleXDistance, and the
            // second is ignored.
            13 -> {
                val t = target as DrawerPredictiveBackState

                val p1 = p1 as Float
                val p2 = p2 as Float

                t.scaleXDistance = p1
                Unit
            }
            // Fragment result listener. When the bundle holds true under
            // "RecentOrderBagOverflowDialogDialog.data", it shows the loading state and then
            // navigates to the bag. A missing key reads as false, so nothing happens.
            14 -> {
                val t = target as OrderWallFragment
                val p1 = p1 as String
                val p2 = p2 as Bundle

                if (p2.getBoolean("RecentOrderBagOverflowDialogDialog.data", false)) {
                    t.showLceLoading()
                    t.router.navigate(OrderWallFragmentDirections.actionOrderWallFragmentToBagFragment())
                }
                Unit
            }
            // Result listener on an LCE fragment. It always launches LceFragmentCoroutine on the
            // lifecycle scope. For DeliveryCheckOutFragment it also pops the back stack right
            // away, because launch returns without waiting for the coroutine.
            15 -> {
                val t = target as OrderingBaseFragmentLce<*>
                val p1 = p1 as String
                val p2 = p2 as Bundle

                t.lifecycleScope.launch(block = LceFragmentCoroutine(t, null, 3))
                if (t is DeliveryCheckOutFragment) {
                    t.findNavController().popBackStack()
                }
                Unit
            }
            // updateTargetPage is a member extension of PagerState on ScrollScope, so it is called
            // inside with(t), using the scroll scope in p1 and the page in p2.
            16 -> {
                val t = target as PagerState
                val p1 = p1 as ScrollScope
                val p2 = p2 as Int
                with(t) { p1.updateTargetPage(p2) }
                Unit
            }
            // Sets up card payment for a pre-requisite action. p2 must be the
            // PreReqAction.MasterCardScheme subtype, otherwise the cast throws ClassCastException.
            // A new gateway receives the session's merchant and region and is handed to the state
            // manager, and then the session is updated.
            17 -> {
                val t = target as PaymentHostImpl
                val p1 = p1 as String?
                val p2 = p2 as PreReqAction

                val masterCard = p2 as PreReqAction.MasterCardScheme

                val gateway: Gateway = GatewayCompat()
                gateway.setMerchantId(masterCard.session.merchant)
                // The region's name is converted with valueOf, so a name that has no matching
                // Gateway.Region constant throws IllegalArgumentException.
                gateway.setRegion(Gateway.Region.valueOf(masterCard.session.region.regionName.name))

                // This registration happens before updateSession is called, so the state manager
                // already holds the session id, API version and gateway by the time
                // InitiateMasterCardSessionCallback can run.
                t.stateManager.initMasterCardSession(
                    masterCard.session.sessionId,
                    masterCard.session.apiVersion,
                    gateway
                )

                val map = GatewayMap()
                // The security code from p1 is added only when it is present. With a null p1 the
                // map stays empty and the update sends no card field.
                p1?.let { map.set("sourceOfFunds.provided.card.securityCode", it) }

                // The same session id and API version are passed here and to the state manager
                // above. The callback receives both the host and the original action.
                gateway.updateSession(
                    masterCard.session.sessionId,
                    masterCard.session.apiVersion,
                    map,
                    InitiateMasterCardSessionCallback(t, p2)
                )
                Unit
            }
            // Navigates to checkout only when the confirmation sheet reports true. A false or
            // missing flag leaves the user on the pickup options screen.
            18 -> {
                val t = target as PickupOptionsFragment
                val p1 = p1 as String
                val p2 = p2 as Bundle

                if (p2.getBoolean("RestaurantConfirmationBottomSheetDialogFragment.data", false)) {
                    t.router.navigate(PickupOptionsFragmentDirections.actionPickupOptionsFragmentToCheckOutFragment())
                }
                Unit
            }
            // getBoolean without a default returns false for a missing key, so the fragment
            // finishes only on an explicit true.
            19 -> {
                val t = target as ProductChoiceFragment
                val p1 = p1 as String
                val p2 = p2 as Bundle

                if (p2.getBoolean("HierarchyChoiceRequest.data")) {
                    t.finishWithResult()
                }
                Unit
            }
            // Adds one path step to a customization selector, matching the component's type and
            // product code plus an index matcher. target carries the previous component's type
            // from one call to the next, so the components must be fed in path order.
            20 -> {
                val t = target as Ref.ObjectRef<CustomizationPath.Component.Type>
                val p1 = p1 as CustomizationPathSelectorBuilder.MatcherBuilder
                val p2 = p2 as CustomizationPath.Component

                p1.type(ComponentMatcherLambda(p2, 5))
                p1.productCode(ComponentMatcherLambda(p2, 6))
                when {
                    // An item directly below a choice is matched at any index
                    t.element.isChoice() && p2.type.isItem() -> {
                        p1.index(IndexMatcherLambda(16))
                    }

                    else -> {
                        p1.index(ComponentMatcherLambda(p2, 7))
                    }
                }
                // Stores this component's type for the next call. For example, for a path of a
                // choice followed by an item, the second call sees isChoice on the stored type and
                // isItem on the current one, and so takes IndexMatcherLambda(16).
                t.element = p2.type
                Unit
            }
            // Pull-refresh update: the first float is stored as position and the second is
            // ignored.
            21 -> {
                val t = target as PullRefreshState
                val p1 = p1 as Float
                val p2 = p2 as Float

                t.position = p1
                Unit
            }
            // Anchor content for a quantity picker. It is a vertically centred row, spaced by
            // Dimensions.xs, with the selected value as bold text followed by a chevron icon.
            22 -> {
                val t = target as QuantityPickerState
                val p1 = p1 as Composer
                val p2 = p2 as Int

                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -745846508,
                            p2,
                            -1,
                            "com.galsavik.ui.customcomponents.QuantityPicker.<anonymous>.<anonymous> (QuantityPicker.kt:66)"
                        )
                    }
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(Dimensions.xs),
                        modifier = Modifier
                    ) {
                        // The shown text is selectedValue.toString(), read at the time of
                        // composition.
                        Text(
                            text = t.selectedValue.toString(),
                            style = GalsaVikTypographyStyles.interface18Bold
                        )
                        Assets.MonotoneIconsComponents.ChevronDown.toIcon(
                            modifier = Modifier.size(
                                GalsaVikDynamicIconObject.icon24
                            ),
                            tint = GalsaVikColors.Text.Common.highEmphasis
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }
            // Content for the bag overflow dialog. It builds a QuickActionSheet whose body,
            // dismiss action and primary action all capture the fragment held as target.
            23 -> {
                val t = target as RecentOrderBagOverflowDialogFragment
                val p1 = p1 as Composer
                val p2 = p2 as Int

                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2063034939,
                            p2,
                            -1,
                            "com.ralnotra.ordering.recentorderbagoverflow.RecentOrderBagOverflowDialogFragment.onViewCreated.<anonymous>.<anonymous> (RecentOrderBagOverflowDialogFragment.kt:87)"
                        )
                    }

                    // The test tag is the enclosing method name of RecentOrderBagOverflowIdPath,
                    // passed through simplifyMethodName. When there is no enclosing method, the
                    // tag is an empty string.
                    val testTag =
                        RecentOrderBagOverflowIdPath::class.java.enclosingMethod?.name?.simplifyMethodName()
                            .orEmpty()

                    // Remembers the sheet body under a fixed key, so recompositions keep one
                    // content lambda instance and update what it captured.
                    val content = rememberComposableLambda(
                        -494014709,
                        true,
                        SheetContentLambda(testTag, t, 15),
                        p1,
                        54
                    )

                    // Each callback uses the remember pattern: a new BagSheetActionLambda is
                    // created only when the fragment instance changed or nothing was remembered
                    // yet. The two rememberedValue calls read consecutive slots, so they must stay
                    // in this order.
                    val dismissChanged = p1.changedInstance(t)
                    var onDismiss = p1.rememberedValue()
                    if (dismissChanged || onDismiss == Composer.Empty) {
                        onDismiss = BagSheetActionLambda(t, 1)
                        p1.updateRememberedValue(onDismiss)
                    }
                    val primaryChanged = p1.changedInstance(t)
                    var onPrimaryButtonClick = p1.rememberedValue()
                    if (primaryChanged || onPrimaryButtonClick == Composer.Empty) {
                        onPrimaryButtonClick = BagSheetActionLambda(t, 2)
                        p1.updateRememberedValue(onPrimaryButtonClick)
                    }

                    // The button texts come from the fragment's translations. The callbacks are
                    // cast back to function types, and the trailing numbers are the change and
                    // default masks for the call.
                    QuickActionSheet(
                        testTag = testTag,
                        icon = null,
                        version = QuickActionSheetVersion.HORIZONTAL,
                        title = null,
                        primaryButtonText = t.translations.get(com.ralnotra.ordering.R.string.order_view_bag),
                        dismissButtonText = t.translations.get(com.ralnotra.ordering.R.string.general_cancel),
                        content = content,
                        visible = false,
                        onDismiss = onDismiss as () -> Unit,
                        onPrimaryButtonClick = onPrimaryButtonClick as () -> Unit,
                        p1, 1573248, 138
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val t = target as Recomposer
                val p1 = p1 as Set<Any>
                val p2 = p2 as Snapshot

                // Queue the changed state objects that were read in composition and wake the recomposer
                var continuation: Continuation<Unit>? = null
                synchronized(t.stateLock) {
                    // Changes are recorded only while the recomposer's state is Idle or later in
                    // the State ordering. Below that, the notification is dropped and no
                    // continuation is resumed.
                    if (t._state.value >= Recomposer.State.Idle) {
                        val invalidations = t.snapshotInvalidations
                        // Both loops apply the same filter. A StateObjectImpl is kept only when
                        // isReadIn reports a read for ReaderKind(1), and any other object is
                        // always kept. The wrapper path iterates the underlying scatter set
                        // directly instead of the generic Set iterator.
                        if (p1 is ScatterSetWrapper<*>) {
                            (p1 as ScatterSetWrapper<Any>).set.forEach { changed ->
                                if (changed !is StateObjectImpl || changed.isReadIn(ReaderKind(1))) {
                                    invalidations.add(changed)
                                }
                            }
                        } else {
                            for (changed in p1) {
                                if (changed is StateObjectImpl && !changed.isReadIn(ReaderKind(1))) {
                                    continue
                                }
                                invalidations.add(changed)
                            }
                        }
                        // deriveStateLocked may return a waiting continuation. That continuation
                        // is resumed after the synchronized block ends, so the resumed code never
                        // runs while stateLock is held.
                        continuation = t.deriveStateLocked()
                    }
                }
                continuation?.resume(Unit)
                Unit
            }
            // Preview content for ReportAnIssueContent. It uses fixed placeholder strings, the
            // list held as target as the model, and click handlers that do nothing.
            25 -> {
                val t = target as List<Nothing>
                val p1 = p1 as Composer
                val p2 = p2 as Int

                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -832564127,
                            p2,
                            -1,
                            "com.ralnotra.compose.feature.reportanissue.previewReportAnIssueContent.<anonymous> (ReportAnIssueContent.kt:129)"
                        )
                    }
                    ReportAnIssueContent(
                        resturantName = "",
                        model = t,
                        headLine = "body text",
                        bodyText = "button text",
                        onActionItemClicked = { tracker, index ->

                        },
                        onChatClicked = {

                        },
                        p1,
                        224646, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                val t = target as SafeCollector<*>
                var p1 = p1 as Int
                val p2 = p2 as CoroutineContext.Element

                // Counts the emission context's elements that match the collector's context;
                // Int.MIN_VALUE marks a mismatch
                val key = p2.key
                val collectElement = t.collectContext[key]
                // For every key except Job, the element must be the very same instance found in
                // the collector's context. A single mismatch sets the count to Int.MIN_VALUE, and
                // later increments leave it far below any real count. For example, a mismatch
                // followed by one match gives Int.MIN_VALUE plus 1.
                if (key !== Job.Key) {
                    if (p2 !== collectElement) {
                        p1 = Int.MIN_VALUE
                    } else {
                        p1++
                    }
                } else {
                    // For the Job, the emitting job's transitive coroutine parent must be the
                    // collector's job, or error throws IllegalStateException. A matching non-null
                    // job counts as one element, while a null collector job adds nothing.
                    val collectJob = collectElement as Job?
                    val emissionParentJob = (p2 as Job).transitiveCoroutineParent(collectJob)
                    if (emissionParentJob !== collectJob) {
                        error(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    if (collectJob != null) {
                        p1++
                    }
                }
                p1
            }
            // Appends every value in the list under the name p1. The branch returns whatever
            // appendAll returns.
            27 -> {
                val t = target as ParametersBuilder
                val p1 = p1 as String
                val p2 = p2 as List<String>

                t.appendAll(p1, p2)
            }
            // Launches ScrollVelocityCoroutine for a Scrollable2DNode on the node's coroutine
            // scope, passing both floats. It returns true at once, before the launched work runs.
            28 -> {
                val t = target as Scrollable2DNode
                val p1 = p1 as Float
                val p2 = p2 as Float

                t.coroutineScope.launch(block = ScrollVelocityCoroutine(t, p1, p2, null, 0))
                true
            }
            else -> {
                // Handles every index not matched above. It performs the same launch for a
                // ScrollableNode, with 1 in place of 0 as the last argument, and also returns true
                // immediately.
                val t = target as ScrollableNode
                val p1 = p1 as Float
                val p2 = p2 as Float

                t.coroutineScope.launch(block = ScrollVelocityCoroutine(t, p1, p2, null, 1))
                true
            }
        }
    }
}
