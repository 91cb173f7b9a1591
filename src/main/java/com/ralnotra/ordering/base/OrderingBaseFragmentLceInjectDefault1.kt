/*
 * Resolves a MopRestaurantProvider from Koin only when invoked, so an instance can serve as the
 * initializer of a lazy property of type MopRestaurantProvider.
 */
package com.ralnotra.ordering.base

import android.content.ComponentCallbacks
import mcdonalds.dataprovider.restaurants.MopRestaurantProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OrderingBaseFragmentLceInjectDefault1(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MopRestaurantProvider {

    /**
     * Each call repeats the lookup with the stored qualifier and parameters, and nothing is cached
     * here.
     */
    override fun invoke(): MopRestaurantProvider =
        callbacks.getKoinScope().get(MopRestaurantProvider::class, qualifier, parameters)
}
