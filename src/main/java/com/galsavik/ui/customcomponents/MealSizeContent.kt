package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposePreviewLambda

// Composable lambda created once and shared
object `ComposableSingletons$MealSizeContentKt` {
    /**
     * One shared instance lets recomposition skip callers given this same lambda.
     */
    @JvmField
    val MealSizeContentLambda: ComposableLambda = composableLambdaInstance(1733649193, false, ComposePreviewLambda(6))

    /**
     * Returned unchanged; only the static type differs from the field.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$1733649193$galsavik_core_release`(): Function2<Composer, Int, Unit> =
        MealSizeContentLambda as Function2<Composer, Int, Unit>
}
