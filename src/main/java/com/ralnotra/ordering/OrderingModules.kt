package com.ralnotra.ordering

import com.ralnotra.ordering.analytics.OrderingAnalyticsViewModel
import com.ralnotra.ordering.bag.viewmodel.BagViewModel
import com.ralnotra.ordering.checkout.viewmodel.CheckOutFragmentViewModel
import com.ralnotra.ordering.checkout.pickup.order.PickupOrderViewModel
import com.ralnotra.ordering.base.ToastManager
import com.ralnotra.ordering.checkout.pickup.orderdetails.PickupOrderDetailsViewModel
import com.ralnotra.ordering.orders.RecentOrdersViewModel
import com.ralnotra.ordering.pickupoption.viewmodel.PickupOptionsFragmentViewModel
import com.ralnotra.ordering.viewmodel.OfferDetailViewModel
import com.ralnotra.ordering.viewmodel.OrderViewModel
import com.ralnotra.ordering.viewmodel.ProductViewModel
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Public entry point to the single private module.
 */
val orderingModules
    get() = orderingModule

private val  orderingModule = module {
    single { PreferenceManager(androidContext()) }
    single { RenriDexGlideUrlConstructor(get()) }
    single { ToastManager(androidContext(), get()) }
    viewModel { OfferDetailViewModel(get(), get()) }
    viewModel { ProductViewModel(get(), get()) }
    viewModel { RecentOrdersViewModel(get(), get()) }
    viewModel { BagViewModel(get(), get(), get()) }
    // The pickup options pass the ordering section's order view model (compiled PickupOptionsFunction2 0).
    viewModel { (orderViewModel: OrderViewModel) -> PickupOptionsFragmentViewModel(get(), get(), get(), orderViewModel) }
    viewModel { OrderingAnalyticsViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { OrderViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Callers pass the order and bag view models (in that order); the bag view model is the
    // constructor's first argument.
    viewModel { (orderViewModel: OrderViewModel, bagViewModel: BagViewModel) ->
        CheckOutFragmentViewModel(bagViewModel, get(), orderViewModel, get(), get(), get(), get(), get())
    }

    // Callers pass the check-in code as the Koin parameter; the rest comes from the container.
    viewModel { (checkInCode: String) ->
        PickupOrderDetailsViewModel(checkInCode, get(), get(), get())
    }
    viewModel { (checkInCode: String) ->
        PickupOrderViewModel(checkInCode, get(), get(), get(), get())
    }
}
