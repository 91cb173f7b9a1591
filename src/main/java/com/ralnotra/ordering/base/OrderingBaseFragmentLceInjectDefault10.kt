/*
 * Supplies a MopKmpIntegration from the Koin scope of the given ComponentCallbacks, and defers the
 * lookup until invoke runs.
 */
package com.ralnotra.ordering.base

import android.content.ComponentCallbacks
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OrderingBaseFragmentLceInjectDefault10(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MopKmpIntegration {

    /**
     * Whether callers share one instance depends on the Koin definition, and a missing definition
     * makes get throw.
     */
    override fun invoke(): MopKmpIntegration =
        callbacks.getKoinScope().get(MopKmpIntegration::class, qualifier, parameters)
}
