package com.ralnotra.compose.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambdaDispatcher

// Cached composable lambda instances for ListButtonLargeBase.
internal object `ComposableSingletons$ListButtonLargeBaseKt` {
    /**
     * BoxScope comes first as receiver, so this content needs a BoxScope, such as the one Box
     * supplies.
     */
    internal val `lambda$1303054524`: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        1303054524,
        false,
        PreviewLambdaDispatcher(3),
    ) as Function3<BoxScope, Composer, Int, Unit>
}
