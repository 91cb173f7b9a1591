/*
 * Creates one composable lambda under a fixed key when the object loads, plus a getter that
 * returns that same instance typed as a Composer-and-Int function.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda2

internal object `ComposableSingletons$ButtonIconKt` {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(260552804, false, PreviewLambda2(26));

    internal val `lambda$260552804`: Function2<Composer, Int, Unit>
        get() = lambda as Function2<Composer, Int, Unit>
}
