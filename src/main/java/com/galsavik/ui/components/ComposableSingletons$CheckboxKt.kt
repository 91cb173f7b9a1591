/*
 * Stores one composable lambda, built once from a PreviewLambda6 block with the tracked flag off,
 * and exposes it as a function taking Composer and Int.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda6

internal object `ComposableSingletons$CheckboxKt` {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(-448395886, false, PreviewLambda6(0));

    internal val `lambda$_448395886`: Function2<Composer, Int, Unit>
        get() = lambda as Function2<Composer, Int, Unit>
}
