/*
 * Declares the Koin module for the delivery feature. It holds two singletons, shared preferences
 * and PlacesApi, plus one view model factory per screen. Each get() resolves a constructor
 * argument by its type from this or another loaded module. Two view models also take a check-in
 * code that the caller passes when it requests them.
 */
package com.ralnotra.mds

import com.ralnotra.mds.orderdetails.DeliveryOrderDetailsViewModel
import android.content.Context
import android.content.SharedPreferences
import com.ralnotra.mds.address.PlacesApi
import com.ralnotra.mds.address.editornative.DeliveryAddressEditorViewModel
import com.ralnotra.mds.analytics.MDSAnalyticsViewModel
import com.ralnotra.mds.cancelorder.CancelOrderViewModel
import com.ralnotra.mds.deliverytracking.DeliveryTrackingViewModel
import com.ralnotra.mds.scheduleorder.TimePickerViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import mcdonalds.dataprovider.config.delivery_autocomplete_minimum_character
import mcdonalds.dataprovider.ConfigurationManager
import com.ralnotra.mds.address.provider.AddressProviderViewModel
import com.ralnotra.mds.deliverysettings.DeliverySettingsViewModel

val mdsModule = module {
    // A single SharedPreferences instance is made lazily. Every definition here that asks get()
    // for SharedPreferences receives this same instance.
    single { provideSharedPreferences(get()) }
    // PlacesApi is built once with the Application context and shared by all of its users.
    single { PlacesApi(androidApplication(), get(), get()) }
    viewModel { MDSAnalyticsViewModel(get(), get()) }
    viewModel { DeliveryAddressEditorViewModel(get(), get(), get(), get(), get(), get()) }
    // The fragment passes the order's check-in code as the Koin parameter.
    viewModel { (checkInCode: String) -> DeliveryTrackingViewModel(checkInCode, get(), get()) }
    viewModel { CancelOrderViewModel(get()) }
    // The order details screen passes the order's check-in code as the Koin parameter.
    viewModel { (checkInCode: String) -> DeliveryOrderDetailsViewModel(checkInCode, get(), get(), get()) }
    viewModel { TimePickerViewModel(get(), get()) }
    // As the compiled module binds it (KoinDefinitionFactory3 24): the configuration and the delivery.
    viewModel { DeliverySettingsViewModel(get(), get()) }
    viewModel {
        // The minimum autocomplete length is read from ConfigurationManager each time a view model
        // is created. A view model keeps the value it got, even if the configuration changes
        // later.
        AddressProviderViewModel(androidApplication(), get(), get(), get<ConfigurationManager>().delivery_autocomplete_minimum_character, get())
    }
}

/**
 * Opens the private preferences file gis_token_pref. This uses whatever Context Koin resolves for
 * get() above.
 */
fun provideSharedPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences("gis_token_pref", Context.MODE_PRIVATE)
}
