/*
 * Keeps a single composable lambda, built when the object loads, and hands it out through a typed
 * getter as a function of Composer and Int.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda2

internal object `ComposableSingletons$BadgeKt` {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(-172597320, false, PreviewLambda2(12));

    internal val `lambda$_172597320`: Function2<Composer, Int, Unit>
        get() = lambda as Function2<Composer, Int, Unit>
}
