package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposePreviewDispatcher

// Composable lambdas created once and shared
object `ComposableSingletons$ListLocationKt` {
    /**
     * The two lambdas need distinct keys so their remembered state stays separate.
     */
    @JvmField
    val ListLocationLambda: ComposableLambda = composableLambdaInstance(-1065373375, false, ComposePreviewDispatcher(3))

    /**
     * Alt variant: same dispatcher class, with a different argument and key.
     */
    @JvmField
    val ListLocationAltLambda: ComposableLambda = composableLambdaInstance(-505207549, false, ComposePreviewDispatcher(4))

    /**
     * The underscore stands for the minus in key -1065373375.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_1065373375$galsavik_core_release`(): Function2<Composer, Int, Unit> =
        ListLocationLambda as Function2<Composer, Int, Unit>

    /**
     * Returns the Alt field for key -505207549.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_505207549$galsavik_core_release`(): Function2<Composer, Int, Unit> =
        ListLocationAltLambda as Function2<Composer, Int, Unit>
}
