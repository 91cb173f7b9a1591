/*
 * Provides an OrderingRepository from the callbacks' Koin scope on demand, with an optional
 * qualifier and parameters.
 */
package com.ralnotra.ordering.base

import android.content.ComponentCallbacks
import mcdonalds.dataprovider.ordering.OrderingRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OrderingBaseFragmentLceInjectDefault6(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> OrderingRepository {

    /**
     * The result is fetched anew from the scope on each call, and how long the instance lives
     * follows its Koin definition.
     */
    override fun invoke(): OrderingRepository =
        callbacks.getKoinScope().get(OrderingRepository::class, qualifier, parameters)
}
