/*
 * Resolves a FraudRepository from the callbacks' Koin scope on demand, so it can act as a lazy
 * initializer.
 */
package com.ralnotra.ordering.base

import android.content.ComponentCallbacks
import mcdonalds.dataprovider.fraud.FraudRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OrderingBaseFragmentLceInjectDefault2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FraudRepository {

    /**
     * The qualifier picks among multiple FraudRepository definitions, and a null qualifier selects
     * the unqualified one.
     */
    override fun invoke(): FraudRepository =
        callbacks.getKoinScope().get(FraudRepository::class, qualifier, parameters)
}
