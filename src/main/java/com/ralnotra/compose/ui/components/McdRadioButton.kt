package com.ralnotra.compose.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposableLambdaInvoker
import com.ComposePreviewLambda

// Cached composable lambda instances for McdRadioButton.
internal object `ComposableSingletons$McdRadioButtonKt` {
    /**
     * AnimatedVisibilityScope receiver; ComposableLambdaInvoker(0) here differs from the 23 to 26
     * used in RedemptionRuleBase.
     */
    internal val `lambda$-19069855`: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(
        -19069855,
        false,
        ComposableLambdaInvoker(0),
    ) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>
    /**
     * Untracked like the rest: the instance is never replaced, so no recompose scope is recorded.
     */
    internal val `lambda$-1079699461`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1079699461,
        false,
        ComposePreviewLambda(5),
    ) as Function2<Composer, Int, Unit>
}
