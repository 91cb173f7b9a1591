package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda7

// Composable lambda created once and shared
object `ComposableSingletons$UseCurrentLocationKt` {
    /**
     * A new key here would reset state remembered under this group.
     */
    @JvmField
    val UseCurrentLocationLambda: ComposableLambda = composableLambdaInstance(-1689178724, false, PreviewLambda7(0xd))

    /**
     * The name encodes key -1689178724, using an underscore in place of the minus.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_1689178724$galsavik_core_release`(): Function2<Composer, Int, Unit> =
        UseCurrentLocationLambda as Function2<Composer, Int, Unit>
}
