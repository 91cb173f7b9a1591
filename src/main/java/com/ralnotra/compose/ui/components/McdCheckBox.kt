package com.ralnotra.compose.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposePreviewLambda
import com.PreviewLambdaDispatcher

// Cached composable lambda instances for McdCheckBox.
internal object `ComposableSingletons$McdCheckBoxKt` {
    /**
     * Takes AnimatedVisibilityScope as receiver, so it needs the scope that AnimatedVisibility
     * supplies to its content.
     */
    internal val `lambda$216410583`: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(
        216410583,
        false,
        PreviewLambdaDispatcher(29),
    ) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>
    /**
     * Plain Function2: no receiver, only the Composer and the change bits.
     */
    internal val `lambda$161890791`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        161890791,
        false,
        ComposePreviewLambda(3),
    ) as Function2<Composer, Int, Unit>
}
