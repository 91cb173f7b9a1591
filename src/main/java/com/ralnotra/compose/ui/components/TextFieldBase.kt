package com.ralnotra.compose.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda5
import com.TokenShowcaseLambda2

// Cached composable lambda instances for TextFieldBase.
internal object `ComposableSingletons$TextFieldBaseKt` {
    /**
     * BoxScope receiver here, while the next field takes no receiver at all.
     */
    internal val `lambda$1256058136`: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        1256058136,
        false,
        TokenShowcaseLambda2(11),
    ) as Function3<BoxScope, Composer, Int, Unit>
    /**
     * The cast to Function2 holds because the returned ComposableLambda implements it.
     */
    internal val `lambda$-111772547`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -111772547,
        false,
        PreviewLambda5(28),
    ) as Function2<Composer, Int, Unit>
}
