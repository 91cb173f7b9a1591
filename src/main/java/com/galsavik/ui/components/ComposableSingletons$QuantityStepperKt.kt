/*
 * Builds a single composable lambda from a PreviewLambda4 block once, on first access, and lets
 * internal callers read it as a two-argument function.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda4

internal object `ComposableSingletons$QuantityStepperKt` {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(-944730984, false, PreviewLambda4(11));

    internal val `lambda$_944730984`: Function2<Composer, Int, Unit>
        get() = lambda as Function2<Composer, Int, Unit>
}
