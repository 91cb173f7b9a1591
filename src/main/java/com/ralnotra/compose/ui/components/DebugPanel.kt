package com.ralnotra.compose.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposableLambdaDispatcher

// Cached composable lambda instances for DebugPanel.
internal object `ComposableSingletons$DebugPanelKt` {
    /**
     * LazyItemScope comes first as receiver, then the Composer and the Int change-flag bits.
     */
    internal val `lambda$-456833620`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -456833620,
        false,
        ComposableLambdaDispatcher(17),
    ) as Function3<LazyItemScope, Composer, Int, Unit>
    /**
     * Same class as above; it differs only in the constructor argument, 18 instead of 17.
     */
    internal val `lambda$-74160150`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -74160150,
        false,
        ComposableLambdaDispatcher(18),
    ) as Function3<LazyItemScope, Composer, Int, Unit>
}
