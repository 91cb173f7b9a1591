/*
 * Holds one shared composable lambda, created once when the object is first loaded, and exposes it
 * as a two-argument function of Composer and Int.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda2

internal object `ComposableSingletons$AlertInlineKt` {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(-1743801736, false, PreviewLambda2(10));

    internal val `lambda$_1743801736`: Function2<Composer, Int, Unit>
        get() = lambda as Function2<Composer, Int, Unit>
}
