package com.ralnotra.compose.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda2

// Cached composable lambda instances for ButtonContainer.
internal object `ComposableSingletons$ButtonContainerKt` {
    /**
     * The key -470768871 doubles as the Compose group key; keep it equal to the name suffix.
     */
    internal val `lambda$-470768871`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -470768871,
        false,
        PreviewLambda2(16),
    ) as Function2<Composer, Int, Unit>
}
