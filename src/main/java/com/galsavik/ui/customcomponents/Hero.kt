package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda

// Composable lambda created once and shared
object `ComposableSingletons$HeroKt` {
    /**
     * Built when the object first loads, then reused by every caller.
     */
    @JvmField
    val HeroLambda: ComposableLambda = composableLambdaInstance(-1778630923, false, PreviewLambda(0))

    /**
     * The name embeds key -1778630923, with the minus shown as an underscore.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_1778630923$galsavik_core_release`(): Function2<Composer, Int, Unit> =
        HeroLambda as Function2<Composer, Int, Unit>
}
