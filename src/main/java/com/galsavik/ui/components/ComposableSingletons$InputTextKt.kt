/*
 * Creates the composable lambda for a PreviewLambda block once, on first access to the object, and
 * lets internal code read it as a Composer-and-Int function.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda

internal object `ComposableSingletons$InputTextKt` {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(694599190, false, PreviewLambda(22));

    internal val `lambda$694599190`: Function2<Composer, Int, Unit>
        get() = lambda as Function2<Composer, Int, Unit>
}
