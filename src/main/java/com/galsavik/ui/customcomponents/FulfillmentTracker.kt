package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposableLambdaDispatcher2

// Composable lambda created once and shared
object `ComposableSingletons$FulfillmentTrackerKt` {
    /**
     * Not tracked: held in a val, the block is never replaced afterwards.
     */
    @JvmField
    val FulfillmentTrackerLambda: ComposableLambda =
        composableLambdaInstance(1271376501, false, ComposableLambdaDispatcher2(0x17))

    /**
     * The cast only retypes; the returned object is the field itself.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$1271376501$galsavik_core_release`(): Function2<Composer, Int, Unit> =
        FulfillmentTrackerLambda as Function2<Composer, Int, Unit>
}
