package com.ralnotra.compose.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda6

// Cached composable lambda instances for ContentFooter.
internal object `ComposableSingletons$ContentFooterKt` {
    /**
     * Created once on first access of the object and shared, so every call site reuses this
     * instance.
     */
    internal val `lambda$-1690258353`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1690258353,
        false,
        PreviewLambda6(5),
    ) as Function2<Composer, Int, Unit>
}
