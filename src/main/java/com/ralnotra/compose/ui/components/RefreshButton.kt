package com.ralnotra.compose.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposableLambdaInvoker

// Cached composable lambda instances for RefreshButton.
internal object `ComposableSingletons$RefreshButtonKt` {
    /**
     * Shares ComposableLambdaInvoker with RedemptionRuleBase, taking 27, the next argument after
     * that file's 26.
     */
    internal val `lambda$-935392447`: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        -935392447,
        false,
        ComposableLambdaInvoker(27),
    ) as Function3<BoxScope, Composer, Int, Unit>
}
