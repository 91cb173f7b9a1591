/*
 * Wraps a PreviewLambda6 block in one shared composable lambda for reuse.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda6

internal object `ComposableSingletons$ChipGroupKt` {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(1829318328, false, PreviewLambda6(1));

    /**
     * Each read casts and returns the same field instance without copying, so every caller gets an
     * identical reference.
     */
    internal val `lambda$1829318328`: Function2<Composer, Int, Unit>
        get() = lambda as Function2<Composer, Int, Unit>
}
