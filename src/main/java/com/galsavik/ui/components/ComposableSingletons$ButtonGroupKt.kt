/*
 * Builds nine composable lambdas once, when the object is first loaded, and publishes each as a
 * public field so every caller shares the same instance. Each one comes from
 * composableLambdaInstance with its own integer key, false for the tracked flag, and a
 * PreviewLambda2 block with a distinct argument. The internal getters re-expose the same fields as
 * Composer-and-Int functions. Each getter is named after its field's key, with an underscore where
 * the key is negative.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda2

public object `ComposableSingletons$ButtonGroupKt` {
    @JvmField
    val lambdaOne: ComposableLambda = composableLambdaInstance(969336265, false, PreviewLambda2(17));
    @JvmField
    val lambdaTwo: ComposableLambda = composableLambdaInstance(1141750346, false, PreviewLambda2(18));
    @JvmField
    val lambdaThree: ComposableLambda = composableLambdaInstance(1513228125, false, PreviewLambda2(19));
    @JvmField
    val lambdaFour: ComposableLambda = composableLambdaInstance(-1833249442, false, PreviewLambda2(20));
    @JvmField
    val lambdaFive: ComposableLambda = composableLambdaInstance(-528922403, false, PreviewLambda2(21));
    @JvmField
    val lambdaSix: ComposableLambda = composableLambdaInstance(-335991202, false, PreviewLambda2(22));
    @JvmField
    val lambdaSeven: ComposableLambda = composableLambdaInstance(-872945297, false, PreviewLambda2(23));
    @JvmField
    val lambdaEight: ComposableLambda = composableLambdaInstance(-1534534770, false, PreviewLambda2(24));
    @JvmField
    val lambdaNine: ComposableLambda = composableLambdaInstance(1512573304, false, PreviewLambda2(25));

    /**
     * The getters are ordered by name rather than by field, so lambdaEight comes first here. Match
     * a getter to its field by the key in its name, for example _1534534770 for key -1534534770.
     */
    internal val `lambda$_1534534770`: Function2<Composer, Int, Unit>
        get() = lambdaEight as Function2<Composer, Int, Unit>

    internal val `lambda$_1833249442`: Function2<Composer, Int, Unit>
        get() = lambdaFour as Function2<Composer, Int, Unit>

    internal val `lambda$_335991202`: Function2<Composer, Int, Unit>
        get() = lambdaSix as Function2<Composer, Int, Unit>

    internal val `lambda$_528922403`: Function2<Composer, Int, Unit>
        get() = lambdaFive as Function2<Composer, Int, Unit>

    internal val `lambda$_872945297`: Function2<Composer, Int, Unit>
        get() = lambdaSeven as Function2<Composer, Int, Unit>

    internal val `lambda$1141750346`: Function2<Composer, Int, Unit>
        get() = lambdaTwo as Function2<Composer, Int, Unit>

    internal val `lambda$1512573304`: Function2<Composer, Int, Unit>
        get() = lambdaNine as Function2<Composer, Int, Unit>

    internal val `lambda$1513228125`: Function2<Composer, Int, Unit>
        get() = lambdaThree as Function2<Composer, Int, Unit>

    internal val `lambda$969336265`: Function2<Composer, Int, Unit>
        get() = lambdaOne as Function2<Composer, Int, Unit>
}
