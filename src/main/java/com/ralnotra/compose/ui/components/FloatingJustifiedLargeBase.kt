package com.ralnotra.compose.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposableLambdaDispatcher2
import com.PreviewLambda6

// Cached composable lambda instances for FloatingJustifiedLargeBase.
internal object `ComposableSingletons$FloatingJustifiedLargeBaseKt` {
    /**
     * The first three entries use PreviewLambda6 with 27 to 29; the later ones switch to
     * ComposableLambdaDispatcher2 from 0.
     */
    internal val `lambda$-283499151`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -283499151,
        false,
        PreviewLambda6(27),
    ) as Function2<Composer, Int, Unit>
    /**
     * Shares its class with its neighbours; only the constructor argument 28 tells it apart.
     */
    internal val `lambda$1474127987`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1474127987,
        false,
        PreviewLambda6(28),
    ) as Function2<Composer, Int, Unit>
    /**
     * Every field here is a Function2, so callers pass only the Composer and the change bits.
     */
    internal val `lambda$-1063212171`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1063212171,
        false,
        PreviewLambda6(29),
    ) as Function2<Composer, Int, Unit>
    /**
     * The unchecked cast holds because composableLambdaInstance returns a ComposableLambda, which
     * implements Function2.
     */
    internal val `lambda$694414967`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        694414967,
        false,
        ComposableLambdaDispatcher2(0),
    ) as Function2<Composer, Int, Unit>
    internal val `lambda$-1842925191`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1842925191,
        false,
        ComposableLambdaDispatcher2(1),
    ) as Function2<Composer, Int, Unit>
    internal val `lambda$115331880`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        115331880,
        false,
        ComposableLambdaDispatcher2(2),
    ) as Function2<Composer, Int, Unit>
    internal val `lambda$1872959018`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1872959018,
        false,
        ComposableLambdaDispatcher2(3),
    ) as Function2<Composer, Int, Unit>
    internal val `lambda$-664381140`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -664381140,
        false,
        ComposableLambdaDispatcher2(4),
    ) as Function2<Composer, Int, Unit>
}
