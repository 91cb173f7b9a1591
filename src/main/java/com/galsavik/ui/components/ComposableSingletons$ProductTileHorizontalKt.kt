/*
 * Creates one composable lambda from a PreviewLambda4 block when the object loads, and exposes
 * that single instance as a Composer-and-Int function.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda4

internal object `ComposableSingletons$ProductTileHorizontalKt` {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(2062563576, false, PreviewLambda4(9));

    internal val `lambda$2062563576`: Function2<Composer, Int, Unit>
        get() = lambda as Function2<Composer, Int, Unit>
}
