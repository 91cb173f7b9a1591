package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda2

// Composable lambda created once and shared
object `ComposableSingletons$AddOnQuantityStepperKt` {
    /**
     * Changing key -1184978851 resets any state remembered inside this group.
     */
    @JvmField
    val AddOnQuantityStepperLambda: ComposableLambda = composableLambdaInstance(-1184978851, false, PreviewLambda2(9))

    /**
     * The name carries the key, with the minus written as an underscore; keep both matching.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_1184978851$galsavik_core_release`(): Function2<Composer, Int, Unit> =
        AddOnQuantityStepperLambda as Function2<Composer, Int, Unit>
}
