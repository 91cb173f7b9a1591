package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda6

// Composable lambda created once and shared
object `ComposableSingletons$FeeDisclaimerKt` {
    /**
     * One shared instance, so recomposition sees the same lambda and can skip.
     */
    @JvmField
    val FeeDisclaimerLambda: ComposableLambda = composableLambdaInstance(1701056298, false, PreviewLambda6(0x18))

    /**
     * Unchecked cast; ComposableLambda is callable as (Composer, Int) -> Unit.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$1701056298$galsavik_core_release`(): Function2<Composer, Int, Unit> =
        FeeDisclaimerLambda as Function2<Composer, Int, Unit>
}
