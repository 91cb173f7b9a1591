package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda4

// Composable lambda created once and shared
object `ComposableSingletons$QuicklyReorderSectionKt` {
    /**
     * Not tracked: the val is assigned once, so no reader needs invalidating.
     */
    @JvmField
    val QuicklyReorderSectionLambda: ComposableLambda = composableLambdaInstance(-750082739, false, PreviewLambda4(0xc))

    /**
     * The unchecked cast matches the (Composer, Int) call shape of ComposableLambda.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_750082739$galsavik_core_release`(): Function2<Composer, Int, Unit> =
        QuicklyReorderSectionLambda as Function2<Composer, Int, Unit>
}
