package com.ralnotra.compose.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposePreviewLambda
import com.PreviewLambda4

// Cached composable lambda instances for PaymentOptionItem.
internal object `ComposableSingletons$PaymentOptionItemKt` {
    /**
     * ComposePreviewLambda covers arguments 27 to 29; the last two fields switch to PreviewLambda4
     * at 0 and 1.
     */
    internal val `lambda$-506025876`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -506025876,
        false,
        ComposePreviewLambda(27),
    ) as Function2<Composer, Int, Unit>
    internal val `lambda$-1829204822`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1829204822,
        false,
        ComposePreviewLambda(28),
    ) as Function2<Composer, Int, Unit>
    internal val `lambda$1804173001`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1804173001,
        false,
        ComposePreviewLambda(29),
    ) as Function2<Composer, Int, Unit>
    /**
     * Each key differs, giving each lambda its own group; keep keys and name suffixes in step.
     */
    internal val `lambda$1142583528`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1142583528,
        false,
        PreviewLambda4(0),
    ) as Function2<Composer, Int, Unit>
    internal val `lambda$480994055`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        480994055,
        false,
        PreviewLambda4(1),
    ) as Function2<Composer, Int, Unit>
}
