package com.ralnotra.compose.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposableLambdaWrapper5

// Cached composable lambda instances for SelectionItemRoundBase.
internal object `ComposableSingletons$SelectionItemRoundBaseKt` {
    /**
     * Both fields share ComposableLambdaWrapper5 and differ only in the constructor argument, 27
     * versus 28.
     */
    internal val `lambda$75297034`: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        75297034,
        false,
        ComposableLambdaWrapper5(27),
    ) as Function3<BoxScope, Composer, Int, Unit>
    /**
     * BoxScope receiver, then the Composer and the change bits.
     */
    internal val `lambda$-80683508`: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        -80683508,
        false,
        ComposableLambdaWrapper5(28),
    ) as Function3<BoxScope, Composer, Int, Unit>
}
