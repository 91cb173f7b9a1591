/*
 * Resolves a RemoteString from Koin on demand, using the qualifier and parameters captured at
 * construction.
 */
package com.ralnotra.ordering.base

import android.content.ComponentCallbacks
import mcdonalds.dataprovider.resources.RemoteString
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OrderingBaseFragmentLceInjectDefault9(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RemoteString {

    /**
     * A missing RemoteString definition makes get throw at the first invoke, not when this object
     * is constructed.
     */
    override fun invoke(): RemoteString =
        callbacks.getKoinScope().get(RemoteString::class, qualifier, parameters)
}
