/*
 * Holds two composable lambdas with BoxScope receivers, each created once when the object is first
 * used and passed false for tracking.
 */
package com.ralnotra.compose.feature.mds.addresssearch

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposableLambdaDispatcher

@Suppress("UNCHECKED_CAST")
internal object DeliveryAddressSearchSingletons {
    /**
     * Each lambda gets its own dispatcher and key.
     */
    val deliverySearchLambdaOne = composableLambdaInstance(
        -756083473, false, ComposableLambdaDispatcher(19)
    ) as @Composable BoxScope.() -> Unit
    val deliverySearchLambdaTwo = composableLambdaInstance(
        -630976526, false, ComposableLambdaDispatcher(20)
    ) as @Composable BoxScope.() -> Unit
}
