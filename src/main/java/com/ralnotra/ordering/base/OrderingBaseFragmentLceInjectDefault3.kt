/*
 * Produces a McDialogBuilder from Koin when invoked, which lets a component declare the dependency
 * before its scope is ready.
 */
package com.ralnotra.ordering.base

import android.content.ComponentCallbacks
import mcdonalds.core.util.McDialogBuilder
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OrderingBaseFragmentLceInjectDefault3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> McDialogBuilder {

    /**
     * Nothing is cached, so calling this twice performs two separate resolutions.
     */
    override fun invoke(): McDialogBuilder =
        callbacks.getKoinScope().get(McDialogBuilder::class, qualifier, parameters)
}
