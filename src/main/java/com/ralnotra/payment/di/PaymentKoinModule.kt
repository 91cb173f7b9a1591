package com.ralnotra.payment.di

import mcdonalds.dataprovider.googlepay.GooglePayHelper

import org.koin.dsl.module

val paymentModule = module {
    // Koin single: one shared instance serves every GooglePayHelper request.
    single<GooglePayHelper> { PaymentGooglePayHelper() }
}
