package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposePreviewDispatcher

// Composable lambda created once and shared
object `ComposableSingletons$LocationButtonKt` {
    /**
     * Untracked because this instance is fixed for the life of the object.
     */
    @JvmField
    val LocationButtonLambda: ComposableLambda = composableLambdaInstance(-1773514725, false, ComposePreviewDispatcher(13))

    /**
     * The getter and field return the same object; the name must follow the key.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_1773514725$galsavik_core_release`(): Function2<Composer, Int, Unit> =
        LocationButtonLambda as Function2<Composer, Int, Unit>
}
