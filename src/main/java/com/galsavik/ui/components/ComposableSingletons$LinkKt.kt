/*
 * Holds one composable lambda built from a ComposePreviewDispatcher block and exposes it, via an
 * unchecked cast, as a function of Composer and Int.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposePreviewDispatcher

internal object `ComposableSingletons$LinkKt` {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(-1419698317, false, ComposePreviewDispatcher(2));

    internal val `lambda$_1419698317`: Function2<Composer, Int, Unit>
        get() = lambda as Function2<Composer, Int, Unit>
}
