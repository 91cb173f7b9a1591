package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda2

// Composable lambda created once and shared
object `ComposableSingletons$BonusTileKt` {
    @JvmField
    val BonusTileLambda: ComposableLambda = composableLambdaInstance(-1806203671, false, PreviewLambda2(13))

    /**
     * The cast holds since ComposableLambda is invoked with (Composer, Int).
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_1806203671$galsavik_core_release`(): Function2<Composer, Int, Unit> =
        BonusTileLambda as Function2<Composer, Int, Unit>
}
