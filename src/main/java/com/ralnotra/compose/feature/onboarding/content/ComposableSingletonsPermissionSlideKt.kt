/*
 * Builds a single composable lambda once, at object load, and shares it through a typed getter
 * rather than creating one per use.
 */
package com.ralnotra.compose.feature.onboarding.content

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import com.ComposableLambdaInvoker

/**
 * Holds singleton instances of composable lambdas.
 */
object `ComposableSingletons$PermissionSlideKt` {
    @JvmField
    val lambdaInstance: ComposableLambda =
        composableLambdaInstance(1981704569, false, ComposableLambdaInvoker(13))

    /**
     * Recasts the shared instance to a BoxScope, Composer and Int function on each read; the
     * generic arguments go unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$1981704569`: Function3<BoxScope, Composer, Int, Unit>
        get() = lambdaInstance as Function3<BoxScope, Composer, Int, Unit>
}
