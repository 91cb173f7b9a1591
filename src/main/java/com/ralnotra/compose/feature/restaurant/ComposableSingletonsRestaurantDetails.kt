package com.ralnotra.compose.feature.restaurant

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposableLambdaWrapper5

/**
 * A Singleton that holds reusable composable [Function] to "detach" them from the composition tree and make them
 * shareable between compositions
 */
object ComposableSingletonsRestaurantDetails {
    /**
     * Shared box-scoped composable lambda for restaurant details
     */
    @Suppress("ktlint:standard:property-naming")
    val `lambda-1`: ComposableLambda =
        composableLambdaInstance(
            -176144942,
            false,
            ComposableLambdaWrapper5(3),
        )
    /**
     * Returns [`lambda-1`] typed as a box-scoped composable function
     */
    val restaurantDetailsLambda: Function3<BoxScope, Composer, Int, Unit>
        get() =
            (
                ComposableSingletonsRestaurantDetails.`lambda-1`
                    as Function3<BoxScope, Composer, Int, Unit>
            )
}
