/*
 * Registers the ordering, payment and fraud repositories, bound to their interfaces, plus three
 * integration helpers as Koin singletons. get() resolves OrderRepository's seven collaborators and
 * KMMAccountBridge's one by type.
 */
package com.ralnotra.dataprovider.mop

import mcdonalds.dataprovider.fraud.FraudRepository
import mcdonalds.dataprovider.ordering.OrderingRepository
import mcdonalds.dataprovider.payment.PaymentRepository
import mcdonalds.dataprovider.quavaza3.KMMAccountBridge
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import mcdonalds.dataprovider.quavaza3.OrderViewModelStore

import org.koin.core.module.Module
import org.koin.dsl.module

val mopApiModule: Module = module {
    single<OrderingRepository> { OrderRepository(get(), get(), get(), get(), get(), get(), get()) }
    single<PaymentRepository> { McMPaymentRepository() }
    single<FraudRepository>   { SiftFraudRepository() }
    single { MopKmpIntegration() }
    single { KMMAccountBridge(get()) }
    single { OrderViewModelStore() }
}
