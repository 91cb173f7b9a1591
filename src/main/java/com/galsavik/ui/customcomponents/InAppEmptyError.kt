package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda

// Composable lambdas created once and shared
object `ComposableSingletons$InAppEmptyErrorKt` {
    /**
     * Separate keys keep these two lambdas in distinct composition groups.
     */
    @JvmField
    val InAppEmptyErrorLambda: ComposableLambda = composableLambdaInstance(1715567099, false, PreviewLambda(0x12))

    /**
     * Key -1295551096; its getter below writes the minus as an underscore.
     */
    @JvmField
    val InAppEmptyErrorAltLambda: ComposableLambda = composableLambdaInstance(-1295551096, false, PreviewLambda(0x13))

    /**
     * Returns the Alt field, not the first one.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_1295551096$galsavik_core_release`(): Function2<Composer, Int, Unit> =
        InAppEmptyErrorAltLambda as Function2<Composer, Int, Unit>

    /**
     * Returns InAppEmptyErrorLambda, cast to a composable function type.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$1715567099$galsavik_core_release`(): Function2<Composer, Int, Unit> =
        InAppEmptyErrorLambda as Function2<Composer, Int, Unit>
}
