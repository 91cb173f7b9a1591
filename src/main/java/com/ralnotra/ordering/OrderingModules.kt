package com.ralnotra.ordering

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Public entry point to the single private module.
 */
val orderingModules
    get() = orderingModule

private val  orderingModule = module {
    viewModel {
        // Gets a fresh, empty SavedStateHandle, so no navigation arguments or restored state reach
        // it this way.
        OrderWallViewModel(
            checkCurrentFulfillmentSelectionUseCase = get(),
            getAppStateUseCase = get(),
            getSwitchFulfillmentUseCase = get(),
            saveCurrentFulfillmentUseCase = get(),
            switchFulfillmentWithoutDeliveryStatusUseCase = get(),
            getFulfillmentOptionsUseCase = get(),
            saveLastUsedBoxRestaurantIdUseCase = get(),
            updateFulfillmentTabAnalyticsUseCase = get(),
            getDeliveryCoverageWithMapUseCase = get(),
            getMenuItemClickedUseCase = get(),
            getUserLoginTypeUseCase = get(),
            deepLinkRegionValidationBuilder = builder(),
            logger = get(),
            savedStateHandle = SavedStateHandle(),
            isSpotsUpdateNeededUseCase = get(),
            appCoroutineDispatcher = get()
        )
    }

    // Callers pass the Bundle as a Koin parameter; it is read as ChangeAddressFragmentArgs before
    // the view model is built.
    viewModel { (arguments: Bundle) ->
        val changeAddressArgs =
            ChangeAddressFragmentArgs.fromBundle(arguments)

        DeliverySettingsViewModel(
            getUserState = get(),
            saveCurrentFulfillmentUseCase = get(),
            getFulfillmentOptionsUseCase = get(),
            getSelectedFulfillmentOptionUseCase = get(),
            deliveryCoverageUseCase = get(),
            setAppStateUseCase = get(),
            getMenuItemClickedUseCase = get(),
            analyticsUseCase = get(),
            getAppStateUseCase = get(),
            getClosestRestaurants = get(),
            getNearbyRestaurants = get(),
            getSearchRestaurants = get(),
            getCurrentLocation = get(),
            getAllCountriesUseCase = get(),
            stringProvider = get(),
            changeAddressArgs = changeAddressArgs,
            deliveryTimeRepository = get(),
            getUserLoginTypeUseCase = get(),
            isSpotsUpdateNeededUseCase = get(),
            appCoroutineDispatcher = get()
        )
    }
}

/**
 * Creates a new builder for every OrderWallViewModel instead of taking one from the container.
 */
private fun builder() = DeepLinkRegionValidationBuilderWrapperImpl(
    DeepLinkRegionValidationFormatter {
        // The formatter just calls the value's own format().
        it.format()
    },
    DeepLinkRegionValidationCheckOutWrapperImpl()
)
