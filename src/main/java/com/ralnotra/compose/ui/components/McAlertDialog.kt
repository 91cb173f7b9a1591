package com.ralnotra.compose.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposePreviewDispatcher

// Cached composable lambda instances for McAlertDialog.
internal object `ComposableSingletons$McAlertDialogKt` {
    /**
     * A single shared instance compares equal across recompositions, so callers can skip unchanged
     * content.
     */
    internal val `lambda$-2007517311`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -2007517311,
        false,
        ComposePreviewDispatcher(25),
    ) as Function2<Composer, Int, Unit>
}
