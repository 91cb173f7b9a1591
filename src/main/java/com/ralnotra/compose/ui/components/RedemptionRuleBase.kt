package com.ralnotra.compose.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposableLambdaInvoker

// Cached composable lambda instances for RedemptionRuleBase.
internal object `ComposableSingletons$RedemptionRuleBaseKt` {
    /**
     * All four take BoxScope as receiver, so each needs a BoxScope, as Box supplies to its
     * content.
     */
    internal val `lambda$2059731276`: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        2059731276,
        false,
        ComposableLambdaInvoker(23),
    ) as Function3<BoxScope, Composer, Int, Unit>
    /**
     * Arguments 23 to 26 run consecutively across these four fields; RefreshButton uses 27.
     */
    internal val `lambda$1574170535`: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        1574170535,
        false,
        ComposableLambdaInvoker(24),
    ) as Function3<BoxScope, Composer, Int, Unit>
    internal val `lambda$-680492427`: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        -680492427,
        false,
        ComposableLambdaInvoker(25),
    ) as Function3<BoxScope, Composer, Int, Unit>
    internal val `lambda$847070736`: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        847070736,
        false,
        ComposableLambdaInvoker(26),
    ) as Function3<BoxScope, Composer, Int, Unit>
}
