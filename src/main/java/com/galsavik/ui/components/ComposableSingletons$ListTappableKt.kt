/*
 * Holds two composable lambdas built from PreviewLambdaDispatcher blocks, each exposed as a
 * function of one list item plus Composer and Int. The vertical one takes a Restaurant and the
 * horizontal one a Card, both types nested in ListTappableKt preview functions.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambdaDispatcher

public object `ComposableSingletons$ListTappableKt` {
    @JvmField
    val lambdaOne: ComposableLambda = composableLambdaInstance(-1831859473, false, PreviewLambdaDispatcher(11));
    @JvmField
    val lambdaTwo: ComposableLambda = composableLambdaInstance(-487135848, false, PreviewLambdaDispatcher(12));

    internal val `lambda$_1831859473`: Function3<`ListTappableKt$ListTappableVerticalPreview$Restaurant`, Composer, Int, Unit>
        get() = lambdaOne as Function3<`ListTappableKt$ListTappableVerticalPreview$Restaurant`, Composer, Int, Unit>

    internal val `lambda$_487135848`: Function3<`ListTappableKt$ListTappableHorizontalPreview$Card`, Composer, Int, Unit>
        get() = lambdaTwo as Function3<`ListTappableKt$ListTappableHorizontalPreview$Card`, Composer, Int, Unit>
}
