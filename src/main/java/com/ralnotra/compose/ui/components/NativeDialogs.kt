package com.ralnotra.compose.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposePreviewLambda

// Cached composable lambda instances for NativeDialogs.
internal object `ComposableSingletons$NativeDialogsKt` {
    /**
     * Initialized once on first access of the object, then shared by every caller.
     */
    internal val `lambda$558117641`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        558117641,
        false,
        ComposePreviewLambda(13),
    ) as Function2<Composer, Int, Unit>
}
