package com.ralnotra.compose.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda6

// Cached composable lambda instances for FloatingBase.
internal object `ComposableSingletons$FloatingBaseKt` {
    /**
     * Key -2101643091 identifies this lambda's group; changing it discards remembered state under
     * that group.
     */
    internal val `lambda$-2101643091`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -2101643091,
        false,
        PreviewLambda6(26),
    ) as Function2<Composer, Int, Unit>
}
