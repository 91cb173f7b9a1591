package com.ralnotra.compose.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposableLambdaDispatcher

// Cached composable lambda instances for ErrorScreen.
internal object `ComposableSingletons$ErrorScreenKt` {
    /**
     * Passing false means no recompose scope is tracked, which holds because the block is never
     * replaced.
     */
    internal val `lambda$733143542`: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        733143542,
        false,
        ComposableLambdaDispatcher(22),
    ) as Function3<BoxScope, Composer, Int, Unit>
}
