@file:JvmName("KoinKt")

package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val orderFulfillmentModuleInjection: Module = module {
    single { OrderFulfillmentRestaurantSelectionNavigationInteractor() } bind OrderFulfillmentRestaurantSelectionNavigationInteractor::class
    // As a single, call runs once with the first resolution's parameter; parameters passed on
    // later lookups are ignored.
    single<C3OrderFulfillmentRestaurantSelectionNavigation> { params -> get<C3OrderFulfillmentRestaurantSelectionNavigationRouter>().apply { call(params.get()) } } bind C3OrderFulfillmentRestaurantSelectionNavigationRouter::class bind UnderstoodRouter::class
    single { OrderFulfillmentRestaurantSelectionUseCase(
        getRestaurantsByLocationUseCase = get(),
        pureCoreLocationRepository = get(),
        absStringUtils = get()
    ) } bind OrderFulfillmentRestaurantSelectionUseCase::class
    single { C3OrderFulfillmentRestaurantSelectionToCoreToDoubleAdapter(get()) }
    // The same translator object is returned each time, and intentObservable is set when this
    // single is first resolved.
    single<C3OrderFulfillmentRestaurantSelectionFragmentTranslator> { C3OrderFulfillmentRestaurantSelectionTranslator.apply { intentObservable = get() } }
    // Unlike the singles above, viewModel yields one instance per ViewModelStoreOwner.
    viewModel {
        C3OrderFulfillmentRestaurantSelectionViewModel(
                orderFulfillmentRestaurantSelectionUseCase = get(),
                navigationInteractor = get(),
                translator = get(),
                coreToDoubleAdapter = get()
        )
    }
}
