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
object ComposableSingletonsRestaurantFinder {

    /**
     * Shared box-scoped composable lambda for the restaurant finder
     */
    @Suppress("ktlint:standard:property-naming")
    val `lambda-1`: ComposableLambda = composableLambdaInstance(
        1235426356,
        false,
        ComposableLambdaWrapper5(4)
    )

    /**
     * Singleton for restaurant item composable lambda
     */
    @Suppress("ktlint:standard:property-naming")
    val `lambda-2`: ComposableLambda = composableLambdaInstance(
        -2100679781,
        false,
        ComposableLambdaWrapper5(5)
    )

    /**
     * Returns [`lambda-1`] typed as a box-scoped composable function
     */
    val finderBoxLambda: Function3<BoxScope, Composer, Int, Unit>
        get() = `lambda-1` as Function3<BoxScope, Composer, Int, Unit>

    /**
     * Returns [`lambda-2`] typed as a composable function of a [RestaurantItem]
     */
    val finderItemLambda: Function3<RestaurantItem, Composer, Int, Unit>
        get() = `lambda-2` as Function3<RestaurantItem, Composer, Int, Unit>
}
