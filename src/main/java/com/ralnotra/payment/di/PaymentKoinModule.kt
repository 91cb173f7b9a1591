/*
 * Declares the payment Koin module with Google Pay helpers, payment state, host and view models.
 * The unqualified GooglePayHelper is one shared PaymentGooglePayHelper. The Adyen and
 * MastercardGateway named factories build a new provider-specific helper on each lookup. The Adyen
 * helper factory forwards its key and environment to the AdyenPaymentsProvider lookup. Because
 * that provider is a single, only the parameters from its first resolution take effect.
 */
package com.ralnotra.payment.di

import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import com.ralnotra.payment.AddMastercardViewModel
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.payment.AdyenGooglePayHelperImpl
import com.ralnotra.payment.AdyenPaymentsProviderImpl
import com.ralnotra.payment.MPGSGooglePayHelper
import com.ralnotra.payment.PaymentViewModel
import com.ralnotra.payment.domain.PaymentHostImpl
import com.ralnotra.payment.domain.PaymentStateManager
import com.ralnotra.payment.domain.RalvoLixHelper
import java.util.Locale
import mcdonalds.dataprovider.googlepay.GooglePayHelper
import mcdonalds.dataprovider.payment.AdyenPaymentsProvider
import mcdonalds.dataprovider.payment.PaymentHost

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val paymentModule = module {
    single<GooglePayHelper> { PaymentGooglePayHelper() }

    // single, so every consumer shares one PaymentStateManager.
    single { PaymentStateManager(get(), get(), get()) }

    factory { RalvoLixHelper() }

    factory<PaymentHost> { PaymentHostImpl(get(), get(), get()) }

    viewModel { PaymentViewModel(get(), get(), get(), get()) }
    viewModel { AddMastercardViewModel(get()) }

    // AdyenPaymentsProvider.getInstance passes the client key and the environment first (KoinFactories 15); only
    // whether the key is empty is logged.
    single<AdyenPaymentsProvider> { (clientKey: String, environment: String) ->
        get<Crashlytics>().log("Koin injecting adyen provider: isAdyenKeyEmpty ${clientKey.isEmpty()}}")
        // Locale.getDefault() is read only once, when the single is first created.
        AdyenPaymentsProviderImpl(get(), get(), Locale.getDefault(), clientKey, get(), environment)
    }

    // GooglePayHelper.getInstance passes the client key and the environment as the first two
    // parameters.
    factory<GooglePayHelper>(named(PaymentProviderType.Adyen.name)) { (checkoutKey: String, environment: String) ->
        AdyenGooglePayHelperImpl(get(), get { parametersOf(checkoutKey, environment) })
    }
    // Takes no parameters, and each lookup under this name builds a new helper from three resolved
    // dependencies.
    factory<GooglePayHelper>(named(PaymentProviderType.MastercardGateway.name)) {
        MPGSGooglePayHelper(get(), get(), get())
    }
}
