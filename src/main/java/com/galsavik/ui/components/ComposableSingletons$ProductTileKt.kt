/*
 * Keeps one shared composable lambda, keyed and untracked, whose getter returns the same instance
 * cast to a function of Composer and Int.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda4

internal object `ComposableSingletons$ProductTileKt` {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(-1793905800, false, PreviewLambda4(10));

    internal val `lambda$_1793905800`: Function2<Composer, Int, Unit>
        get() = lambda as Function2<Composer, Int, Unit>
}
