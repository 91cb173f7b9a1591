/*
 * Adapts a stored callable to RxJava's Function. An integer kind, fixed at construction, decides
 * how to cast the source; apply then invokes the source with the incoming value and casts the
 * result to the type that kind expects. An Rx operator given an instance calls apply once per
 * item. Kind 24 alone ignores source and turns a Throwable into an offer validation result. Every
 * kind outside 0 to 28 falls through to the last branch.
 */
package com

import app.gmal.mop.mcd.order.OrderError
import app.gmal.mop.mcd.order.PromotionProductChoice
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.Product

import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.ordering.checkout.viewmodel.DeliveryFlowViewModelData
import com.ralnotra.ordering.viewmodel.OfferDetailViewModel
import com.ralnotra.ordering.viewmodel.OrderViewModel

import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import kotlin.Pair
import kotlin.Unit

import mcdonalds.dataprovider.ordering.Optional
import mcdonalds.dataprovider.payment.model.MopLatestUsedInvoiceMethod

/**
 * Both fields are read-only. If the source's class does not match the cast for kind, apply throws
 * ClassCastException instead of returning.
 */
class ChainedMapper(val source: Any, val kind: Int) : Function<Any, Any> {
    override fun apply(p1: Any): Any {
        // The when is an expression, so the chosen branch's value is apply's return value. Generic
        // results such as SingleSource<*> are checked only by their raw class, not their element
        // type.
        return when (kind) {
            0 -> {
                (source as EditBagItemAction).invoke(p1) as Product
            }
            1 -> {
                (source as QuantityMapper).invoke(p1) as SingleSource<*>
            }
            2 -> {
                (source as FragmentCallback).invoke(p1) as SingleSource<*>
            }
            3 -> {
                (source as FragmentCallback).invoke(p1) as BagProduct
            }
            // The same source class appears under several kinds with different result casts, so
            // kind has to match what that particular instance returns, not just its class.
            4 -> {
                (source as AppModuleDefinition).invoke(p1) as ObservableSource<*>
            }
            5 -> {
                (source as BagViewModelLogger).invoke(p1) as Int
            }
            6 -> {
                (source as AppModuleDefinition).invoke(p1) as Boolean
            }
            7 -> {
                (source as BagViewModelLogger).invoke(p1) as Pair<*, *>
            }
            8 -> {
                (source as EditBagItemAction).invoke(p1) as CompletableSource
            }
            9 -> {
                (source as AppModuleDefinition).invoke(p1) as List<*>
            }
            10 -> {
                (source as BagViewModelLogger).invoke(p1) as SingleSource<*>
            }
            11 -> {
                (source as AppModuleDefinition).invoke(p1) as List<*>
            }
            12 -> {
                (source as AppModuleDefinition).invoke(p1) as Boolean
            }
            13 -> {
                (source as EditBagItemAction).invoke(p1) as SingleSource<*>
            }
            14 -> {
                (source as atd.am.a_2).invoke(p1) as CompletableSource
            }
            15 -> {
                (source as BagViewModelLogger).invoke(p1) as Boolean
            }
            16 -> {
                (source as CheckOutDeliveryLambda).invoke(p1) as ObservableSource<*>
            }
            17 -> {
                (source as CheckOutDeliveryLambda).invoke(p1) as DeliveryFlowViewModelData
            }
            18 -> {
                (source as LambdaDispatcher).invoke(p1) as Optional<*>
            }
            19 -> {
                (source as LambdaDispatcher4).invoke(p1) as MopLatestUsedInvoiceMethod
            }
            20 -> {
                (source as OfferDetailHandler).invoke(p1) as SingleSource<*>
            }
            21 -> {
                (source as OfferDetailHandler).invoke(p1) as CompletableSource
            }
            22 -> {
                (source as OfferDetailHandler).invoke(p1) as ObservableSource<*>
            }
            23 -> {
                (source as IndexedSelectorFunction).invoke(p1) as PromotionProductChoice
            }
            24 -> {
                // Maps an offer validation failure to the matching validation result
                val error = p1 as Throwable
                // Computed once so each condition below tests it first. The && short-circuits, so
                // the cast to GmalMopException never runs for other throwables.
                val isMopException = error is GmalMopException
                when {
                    // Conditions are tried in order and the first match wins. A GmalMopException
                    // carrying OrderError.InvalidOffer yields INVALID_OFFER, while an IOException,
                    // or a GmalMopException with any other error, yields UNKNOWN_ERROR.
                    isMopException && (error as GmalMopException).error == OrderError.MaxNumberOfOffersLimit ->
                        OfferDetailViewModel.ValidationResult.MAX_OFFERS_REACHED
                    isMopException && (error as GmalMopException).error == OrderError.InvalidOffer ->
                        OfferDetailViewModel.ValidationResult.INVALID_OFFER
                    isMopException && (error as GmalMopException).error == OrderError.InvalidOfferWithScheduledOrder ->
                        OfferDetailViewModel.ValidationResult.INVALID_OFFER_WITH_SCHEDULE_ORDER
                    else -> OfferDetailViewModel.ValidationResult.UNKNOWN_ERROR
                }
            }
            // Kinds 25, 26 and every unlisted kind all expect an AnalyticsLogDispatcher source, so
            // an unknown kind fails only when source is of another class.
            25 -> {
                (source as AnalyticsLogDispatcher).invoke(p1) as List<*>
            }
            26 -> {
                (source as AnalyticsLogDispatcher).invoke(p1) as Unit
            }
            27 -> {
                (source as OrderViewModelCallback).invoke(p1) as SingleSource<*>
            }
            28 -> {
                (source as OrderViewModelCallback).invoke(p1) as Optional<*>
            }
            else -> {
                (source as AnalyticsLogDispatcher).invoke(p1) as OrderViewModel.RestaurantInfoData
            }
        }
    }
}
