/*
 * Keeps one shared composable lambda, keyed 6267945 and untracked, that takes a RestaurantItem, a
 * Composer and an Int.
 */
package com.galsavik.order.location.components.restaurantmap

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposableLambdaWrapper5

object `ComposableSingletons$RestaurantMapContentKt` {
    /**
     * The cast only changes the static type of the returned composable lambda, so it is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$6267945`: Function3<RestaurantItem, Composer, Int, Unit> =
        composableLambdaInstance(6267945, tracked = false, ComposableLambdaWrapper5(9)) as Function3<RestaurantItem, Composer, Int, Unit>
}
