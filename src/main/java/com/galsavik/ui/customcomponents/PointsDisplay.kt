package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda4

// Composable lambda created once and shared
object `ComposableSingletons$PointsDisplayKt` {
    @JvmField
    val PointsDisplayLambda: ComposableLambda = composableLambdaInstance(1948467625, false, PreviewLambda4(7))

    /**
     * Positive key 1948467625, so the name carries it without an underscore.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$1948467625$galsavik_core_release`(): Function2<Composer, Int, Unit> =
        PointsDisplayLambda as Function2<Composer, Int, Unit>
}
