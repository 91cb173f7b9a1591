package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda6

// Composable lambda created once and shared
object `ComposableSingletons$CustomizationsAppliedBadgeKt` {
    /**
     * Untracked, since this block is fixed and never swapped out later.
     */
    @JvmField
    val CustomizationsAppliedBadgeLambda: ComposableLambda = composableLambdaInstance(916692957, false, PreviewLambda6(6))

    /**
     * Same object as the field, returned typed as a plain composable function.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$916692957$galsavik_core_release`(): Function2<Composer, Int, Unit> =
        CustomizationsAppliedBadgeLambda as Function2<Composer, Int, Unit>
}
