package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposePreviewDispatcher

// Composable lambda created once and shared
object `ComposableSingletons$LeftActionKt` {
    @JvmField
    val LeftActionLambda: ComposableLambda = composableLambdaInstance(2135010159, false, ComposePreviewDispatcher(1))

    /**
     * The cast is unchecked but matches how ComposableLambda is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$2135010159$galsavik_core_release`(): Function2<Composer, Int, Unit> =
        LeftActionLambda as Function2<Composer, Int, Unit>
}
