package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda6

// Composable lambda created once and shared
object `ComposableSingletons$FilterButtonKt` {
    /**
     * Key 569715541 identifies this group; a new key discards remembered state.
     */
    @JvmField
    val FilterButtonLambda: ComposableLambda = composableLambdaInstance(569715541, false, PreviewLambda6(0x19))

    /**
     * The key is positive, so the getter name keeps its digits unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$569715541$galsavik_core_release`(): Function2<Composer, Int, Unit> =
        FilterButtonLambda as Function2<Composer, Int, Unit>
}
