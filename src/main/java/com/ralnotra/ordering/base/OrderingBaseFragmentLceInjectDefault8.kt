/*
 * Fetches a UserPrefManager from the Koin scope of the given ComponentCallbacks when invoked, and
 * serves as a lazy initializer.
 */
package com.ralnotra.ordering.base

import android.content.ComponentCallbacks
import mcdonalds.dataprovider.UserPrefManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OrderingBaseFragmentLceInjectDefault8(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserPrefManager {

    /**
     * Every call repeats the lookup, so wrap this in lazy to get a single instance per holder.
     */
    override fun invoke(): UserPrefManager =
        callbacks.getKoinScope().get(UserPrefManager::class, qualifier, parameters)
}
