/*
 * Holds a single shared composable lambda under one key. Its getter recasts that instance to a
 * two-argument function rather than creating a new one.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda6

internal object `ComposableSingletons$ChipKt` {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(1701693474, false, PreviewLambda6(2));

    internal val `lambda$1701693474`: Function2<Composer, Int, Unit>
        get() = lambda as Function2<Composer, Int, Unit>
}
