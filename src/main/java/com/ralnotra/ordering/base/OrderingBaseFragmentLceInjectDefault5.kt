/*
 * Defers resolution of an Order from Koin until invoke is called, so the component can use it as a
 * lazy initializer.
 */
package com.ralnotra.ordering.base

import android.content.ComponentCallbacks
import app.gmal.mop.mcd.order.Order
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OrderingBaseFragmentLceInjectDefault5(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Order {

    /**
     * A null parameters lambda means the Order definition is resolved without injected arguments.
     */
    override fun invoke(): Order =
        callbacks.getKoinScope().get(Order::class, qualifier, parameters)
}
