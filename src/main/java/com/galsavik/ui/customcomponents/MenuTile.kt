package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposePreviewLambda

// Composable lambda created once and shared
object `ComposableSingletons$MenuTileKt` {
    /**
     * Created once on first access to the object and never replaced.
     */
    @JvmField
    val MenuTileLambda: ComposableLambda = composableLambdaInstance(-1168243185, false, ComposePreviewLambda(10))

    /**
     * Key -1168243185 appears in the name with an underscore for the minus.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_1168243185$galsavik_core_release`(): Function2<Composer, Int, Unit> =
        MenuTileLambda as Function2<Composer, Int, Unit>
}
