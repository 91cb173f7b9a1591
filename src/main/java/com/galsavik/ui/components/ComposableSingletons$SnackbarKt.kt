/*
 * Builds two composable lambdas from PreviewLambda5 blocks when the object loads and publishes
 * them as public fields. Internal getters return the same two instances typed as Composer-and-Int
 * functions.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda5

public object `ComposableSingletons$SnackbarKt` {
    @JvmField
    val lambdaOne: ComposableLambda = composableLambdaInstance(-1103709200, false, PreviewLambda5(16));
    @JvmField
    val lambdaTwo: ComposableLambda = composableLambdaInstance(-1988590563, false, PreviewLambda5(17));

    /**
     * Each getter reads its field afresh on every access, so callers always get the instance
     * created at load time, matched to it by the key in the getter's name.
     */
    internal val `lambda$_1103709200`: Function2<Composer, Int, Unit>
        get() = lambdaOne as Function2<Composer, Int, Unit>

    internal val `lambda$_1988590563`: Function2<Composer, Int, Unit>
        get() = lambdaTwo as Function2<Composer, Int, Unit>
}
