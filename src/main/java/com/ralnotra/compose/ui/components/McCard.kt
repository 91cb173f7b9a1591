package com.ralnotra.compose.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposePreviewDispatcher

// Cached composable lambda instances for McCard.
internal object `ComposableSingletons$McCardKt` {
    /**
     * Key -1399549841 is also the name suffix; edit both together if either changes.
     */
    internal val `lambda$-1399549841`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1399549841,
        false,
        ComposePreviewDispatcher(26),
    ) as Function2<Composer, Int, Unit>
}
