package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposePreviewDispatcher

// Composable lambda created once and shared
object `ComposableSingletons$LoginHeroKt` {
    /**
     * Changing key -1881335895 loses state remembered inside this lambda.
     */
    @JvmField
    val LoginHeroLambda: ComposableLambda = composableLambdaInstance(-1881335895, false, ComposePreviewDispatcher(14))

    /**
     * The cast holds: ComposableLambda is callable as (Composer, Int) -> Unit.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_1881335895$galsavik_core_release`(): Function2<Composer, Int, Unit> =
        LoginHeroLambda as Function2<Composer, Int, Unit>
}
