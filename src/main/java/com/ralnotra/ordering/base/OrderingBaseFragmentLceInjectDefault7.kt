/*
 * Resolves the ConfigurationManager through Koin only when invoked, so its lookup waits until the
 * component first needs it.
 */
package com.ralnotra.ordering.base

import android.content.ComponentCallbacks
import mcdonalds.dataprovider.ConfigurationManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OrderingBaseFragmentLceInjectDefault7(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ConfigurationManager {

    /**
     * With a null qualifier, Koin selects the unqualified ConfigurationManager definition, and a
     * missing definition makes get throw.
     */
    override fun invoke(): ConfigurationManager =
        callbacks.getKoinScope().get(ConfigurationManager::class, qualifier, parameters)
}
