/*
 * Creates one composable lambda when the object first loads and returns it through a typed getter,
 * so every caller reuses that same instance.
 */
package com.ralnotra.compose.feature.onboarding.content

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import com.ComposableLambdaDispatcher

/**
 * Holds singleton instances of composable lambdas.
 */
object `ComposableSingletons$ConsentSlideKt` {
    @JvmField
    val lambdaInstance: ComposableLambda =
        composableLambdaInstance(-1364215276, false, ComposableLambdaDispatcher(7))

    /**
     * Views the stored lambda as a function of BoxScope, Composer and Int; its type arguments go
     * unchecked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$_1364215276`: Function3<BoxScope, Composer, Int, Unit>
        get() = lambdaInstance as Function3<BoxScope, Composer, Int, Unit>
}
