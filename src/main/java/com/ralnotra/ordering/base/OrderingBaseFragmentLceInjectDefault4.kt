/*
 * Looks up the Delivery dependency in the Koin scope of the given ComponentCallbacks, and defers
 * the lookup until invoke runs.
 */
package com.ralnotra.ordering.base

import android.content.ComponentCallbacks
import app.gmal.mop.mcd.delivery.Delivery
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OrderingBaseFragmentLceInjectDefault4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Delivery {

    /**
     * The parameters lambda, if present, goes to Koin unchanged for the Delivery definition to
     * consume.
     */
    override fun invoke(): Delivery =
        callbacks.getKoinScope().get(Delivery::class, qualifier, parameters)
}
