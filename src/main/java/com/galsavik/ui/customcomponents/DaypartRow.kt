package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda6

// Composable lambda created once and shared
object `ComposableSingletons$DaypartRowKt` {
    /**
     * Created once at object init, so every caller shares one instance.
     */
    @JvmField
    val DaypartRowLambda: ComposableLambda = composableLambdaInstance(-458896237, false, PreviewLambda6(7))

    /**
     * The getter name embeds the key, with an underscore for the minus sign.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_458896237$galsavik_core_release`(): Function2<Composer, Int, Unit> =
        DaypartRowLambda as Function2<Composer, Int, Unit>
}
