/*
 * Implements a single function type from one input to one output, where the constructor index
 * picks which body `invoke` runs. The bodies test order states, build Koin registrations, tag
 * analytics events, mark semantics nodes as headings, log errors, and prefix strings. Nothing is
 * shared between calls: each body reads only its argument and the fixed index. So one instance
 * always runs the same body, and the result type depends on which index it was built with.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.view.View
import android.widget.Checkable
import androidx.compose.foundation.defaultOverscrollFactory
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import app.cash.zipline.internal.bridge.SerializableZiplineFunction
import app.gmal.mop.mcd.order.internalmodels.OrderState
import app.gmal.mop.mcd.order.internalmodels.Successful
import com.galsavik.ui.customcomponents.MenuGroup
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.ordering.PreferenceManager
import com.ralnotra.ordering.analytics.OrderingAnalyticsViewModel
import com.ralnotra.ordering.bag.viewmodel.BagViewModel
import com.ralnotra.ordering.base.ToastManager
import com.ralnotra.ordering.checkout.pickup.order.PickupOrderViewModel
import com.ralnotra.ordering.checkout.pickup.orderdetails.PickupOrderDetailsViewModel
import com.ralnotra.ordering.checkout.viewmodel.CheckOutFragmentViewModel
import com.ralnotra.ordering.orders.RecentOrdersViewModel
import com.ralnotra.ordering.pickupoption.viewmodel.PickupOptionsFragmentViewModel
import com.ralnotra.ordering.view.RestaurantInfoViewState
import com.ralnotra.ordering.viewmodel.OfferDetailViewModel
import com.ralnotra.ordering.viewmodel.OrderViewModel
import com.ralnotra.ordering.viewmodel.ProductViewModel
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor
import mcdonalds.dataprovider.ordering.Optional
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import timber.log.Timber
import unnamed.AnalyticsParamHelper

// Several single-argument function bodies merged into one class, selected by index.
class LambdaSwitch(
    @JvmField val index: Int
) : (Any?) -> Any? {
    /**
     * Every branch starts by casting its argument to the type it expects. A value of any other
     * type makes the cast throw, and so does null, except in the branches whose cast is nullable.
     * Branches that act only by side effect return Unit, so callers get a value back from every
     * path.
     */
    override fun invoke(p1: Any?): Any? {
        // Indices 0 through 28 each have their own branch. Any other value, including a negative
        // one, runs the analytics body in the else branch.
        return when(index){
            0 -> {
                val successful = p1 as OrderState
                // Returns a Boolean rather than the state. It is true only for an instance of
                // Successful, which is the type that index 3 casts to.
                val orderState = successful is Successful
                orderState
            }
            1 -> {
                val viewState = p1 as OrderViewModel.OrderWallData
                // Negates the loading flag, so the result is true once category data is no longer
                // loading.
                viewState.isLoadingCategoryData.not()
            }
            2 -> {
                val exception = p1 as Throwable
                exception.printStackTrace()
                Unit
            }
            3 -> {
                val orderState = p1 as OrderState
                // Returns the same object, typed as Successful. Given any other OrderState, the
                // cast throws instead of returning a fallback.
                orderState as Successful
            }
            4 -> {
                val semantic = p1 as SemanticsPropertyReceiver
                // Indices 4, 6 and 28 run this same body: they mark the receiving semantics node
                // as a heading and return Unit.
                semantic.heading()
                Unit
            }
            5 -> {
                val token = p1 as String
                Unit
            }
            6 -> {
                val semantic = p1 as SemanticsPropertyReceiver
                semantic.heading()
                Unit
            }
            7 -> {
                val category = p1 as MenuGroup.Category
                Unit
            }
            8 -> {
                val value = p1 as String
                Unit
            }
            9 -> {
                val event = p1 as AnalyticsEventData
                // Indices 9 and 10 are identical. Each writes two parameters into the event it
                // receives, the content id for the deals link and the content type for a banner.
                event.param(
                    AnalyticsParameters.ContentId,
                    AnalyticsParameters.ContentId.MOP_TO_DEALS_LINK
                )
                event.param(
                    AnalyticsParameters.ContentType,
                    AnalyticsParameters.ContentType.BANNER
                )
                Unit
            }
            10 -> {
                val event = p1 as AnalyticsEventData
                event.param(
                    AnalyticsParameters.ContentId,
                    AnalyticsParameters.ContentId.MOP_TO_DEALS_LINK
                )
                event.param(
                    AnalyticsParameters.ContentType,
                    AnalyticsParameters.ContentType.BANNER
                )
                Unit
            }
            11 -> {
                val err = p1 as Throwable
                // Unlike the logging branches, this one returns a value: the error view state
                // wrapping the throwable it was given.
                RestaurantInfoViewState.Error(err)
            }
            12 -> {
                // The nullable cast lets a null throwable reach the logger together with the fixed
                // message.
                val exception = p1 as Throwable?
                Timber.tag("MCDInspect").e(exception, "refreshRestaurantName error")
                Unit
            }
            13 -> {
                val module = p1 as Module
                // Registers 13 Koin definitions on the given module: 10 with factory, which builds
                // a new instance on each request, and 3 with single, which keeps one shared
                // instance. The definition objects are chosen by the numbers passed to
                // OrderingDefinitions and PickupDefinitions.
                module.apply {
                    factory<OrderingAnalyticsViewModel>(definition = OrderingDefinitions(23) as Definition<OrderingAnalyticsViewModel>)
                    factory<BagViewModel>(definition = OrderingDefinitions(27) as Definition<BagViewModel>)
                    factory<OrderViewModel>(definition = OrderingDefinitions(28) as Definition<OrderViewModel>)
                    factory<CheckOutFragmentViewModel>(definition = OrderingDefinitions(29) as Definition<CheckOutFragmentViewModel>)
                    factory<PickupOrderViewModel>(definition = PickupDefinitions(0) as Definition<PickupOrderViewModel>)
                    factory<PickupOrderDetailsViewModel>(definition = PickupDefinitions(1) as Definition<PickupOrderDetailsViewModel>)
                    factory<PickupOptionsFragmentViewModel>(definition = OrderingDefinitions(19) as Definition<PickupOptionsFragmentViewModel>)
                    factory<OfferDetailViewModel>(definition = OrderingDefinitions(20) as Definition<OfferDetailViewModel>)
                    factory<ProductViewModel>(definition = OrderingDefinitions(21) as Definition<ProductViewModel>)
                    factory<RecentOrdersViewModel>(definition = OrderingDefinitions(22) as Definition<RecentOrdersViewModel>)
                    single<RenriDexGlideUrlConstructor>(definition = OrderingDefinitions(24) as Definition<RenriDexGlideUrlConstructor>)
                    single<ToastManager>(definition = OrderingDefinitions(25) as Definition<ToastManager>)
                    single<PreferenceManager>(definition = OrderingDefinitions(26) as Definition<PreferenceManager>)
                }
                Unit
            }
            14 -> {
                val opt = p1 as Optional<*>
                // Indices 14 and 16 act as a presence test on the wrapped value. Indices 15 and 17
                // unwrap that value.
                val fitsValueNotNull = opt.value != null
                fitsValueNotNull
            }
            15 -> {
                val valjson = p1 as Optional<*>
                // The `!!` throws on an empty Optional, so this unwrap is valid only for values
                // that passed the presence test at index 14 or 16.
                val valjsonCast = valjson.value!!
                valjsonCast
            }
            16 -> {
                val opt = p1 as Optional<*>
                val fitsValueNotNull = opt.value != null
                fitsValueNotNull
            }
            17 -> {
                val valjson = p1 as Optional<*>
                val valjsonCast = valjson.value!!
                valjsonCast
            }
            18 -> {
                val callInfo = p1 as SerializableZiplineFunction
                // Passes a string of two tab characters together with the function's signature to
                // concatStrings and returns the result.
                ComparisonIdUtil.concatStrings("${"\t\t"}", callInfo.signature)
            }
            19 -> {
                val str = p1 as String
                "${"\t\t"}${str}"
            }
            20 -> {
                val semantics = p1 as SemanticsPropertyReceiver?
                Unit
            }
            21 -> {
                val semantics = p1 as SemanticsPropertyReceiver?
                Unit
            }
            22 -> {
                val semantics = p1 as SemanticsPropertyReceiver?
                Unit
            }
            23 -> {
                val value = p1 as SemanticsPropertyReceiver?
                Unit
            }
            24 -> {
                val value = p1 as SemanticsPropertyReceiver?
                Unit
            }
            25 -> {
                val value = p1 as SemanticsPropertyReceiver?
                Unit
            }
            26 -> {
                val checkable = p1 as View
                // The view is not changed. The result is true when it implements Checkable, as a
                // CheckBox does, and false for a plain View.
                val rememberImage = checkable is Checkable
                rememberImage
            }
            27 -> {
                val fling = p1 as CompositionLocalAccessorScope
                // Reads the default overscroll factory through the accessor scope and returns it
                // as the result.
                fling.defaultOverscrollFactory()
            }
            28 -> {
                val value = p1 as SemanticsPropertyReceiver
                value.heading()
                Unit
            }
            else -> {
                val event = p1 as AnalyticsEventData
                val type = AnalyticsParameters.ContentType
                // Sets the content type through the helper and then writes the SAVE content id
                // into the same event before returning Unit.
                AnalyticsParamHelper.applyContentType(type, event, type)
                event.param(
                    AnalyticsParameters.ContentId,
                    AnalyticsParameters.ContentId.SAVE
                )
                Unit
            }
        }
    }
}
