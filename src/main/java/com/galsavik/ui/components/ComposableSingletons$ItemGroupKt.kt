/*
 * Builds ten shared composable lambdas when the object is first loaded, taking their blocks from
 * IconShowcaseLambda4, PreviewLambda and PreviewLambdaDispatcher. The getters split them by shape.
 * The five fields whose blocks come from IconShowcaseLambda4 or PreviewLambdaDispatcher are cast
 * to functions of a ContentScope receiver, Composer and Int. The five from PreviewLambda are cast
 * to plain Composer-and-Int functions.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ContentScope
import com.IconShowcaseLambda4
import com.PreviewLambda
import com.PreviewLambdaDispatcher

public object `ComposableSingletons$ItemGroupKt` {
    /**
     * Odd-numbered fields take a ContentScope receiver and even-numbered ones do not. Only the
     * cast in each getter records which shape a block has, because every field is typed as plain
     * ComposableLambda.
     */
    @JvmField
    val lambdaOne: ComposableLambda = composableLambdaInstance(-1067778318, false, IconShowcaseLambda4(28));
    @JvmField
    val lambdaTwo: ComposableLambda = composableLambdaInstance(1772093973, false, PreviewLambda(24));
    @JvmField
    val lambdaThree: ComposableLambda = composableLambdaInstance(726882149, false, IconShowcaseLambda4(29));
    @JvmField
    val lambdaFour: ComposableLambda = composableLambdaInstance(-699657976, false, PreviewLambda(25));
    @JvmField
    val lambdaFive: ComposableLambda = composableLambdaInstance(-1989050867, false, PreviewLambdaDispatcher(0));
    @JvmField
    val lambdaSix: ComposableLambda = composableLambdaInstance(701706608, false, PreviewLambda(26));
    @JvmField
    val lambdaSeven: ComposableLambda = composableLambdaInstance(584517074, false, PreviewLambdaDispatcher(1));
    @JvmField
    val lambdaEight: ComposableLambda = composableLambdaInstance(954141647, false, PreviewLambda(27));
    @JvmField
    val lambdaNine: ComposableLambda = composableLambdaInstance(1353772613, false, PreviewLambdaDispatcher(2));
    @JvmField
    val lambdaTen: ComposableLambda = composableLambdaInstance(1998302658, false, PreviewLambda(28));

    /**
     * The cast only narrows the static type. ComposableLambda implements function interfaces of
     * several arities, so the cast succeeds whatever arity is named here, and the arity chosen
     * must match the parameters the block really takes.
     */
    internal val `lambda$_1067778318`: Function3<ContentScope, Composer, Int, Unit>
        get() = lambdaOne as Function3<ContentScope, Composer, Int, Unit>

    internal val `lambda$_1989050867`: Function3<ContentScope, Composer, Int, Unit>
        get() = lambdaFive as Function3<ContentScope, Composer, Int, Unit>

    /**
     * Getter names carry the key, with an underscore standing in for the minus sign. This one
     * reads lambdaFour, whose key is -699657976.
     */
    internal val `lambda$_699657976`: Function2<Composer, Int, Unit>
        get() = lambdaFour as Function2<Composer, Int, Unit>

    internal val `lambda$1353772613`: Function3<ContentScope, Composer, Int, Unit>
        get() = lambdaNine as Function3<ContentScope, Composer, Int, Unit>

    internal val `lambda$1772093973`: Function2<Composer, Int, Unit>
        get() = lambdaTwo as Function2<Composer, Int, Unit>

    internal val `lambda$1998302658`: Function2<Composer, Int, Unit>
        get() = lambdaTen as Function2<Composer, Int, Unit>

    internal val `lambda$584517074`: Function3<ContentScope, Composer, Int, Unit>
        get() = lambdaSeven as Function3<ContentScope, Composer, Int, Unit>

    internal val `lambda$701706608`: Function2<Composer, Int, Unit>
        get() = lambdaSix as Function2<Composer, Int, Unit>

    internal val `lambda$726882149`: Function3<ContentScope, Composer, Int, Unit>
        get() = lambdaThree as Function3<ContentScope, Composer, Int, Unit>

    internal val `lambda$954141647`: Function2<Composer, Int, Unit>
        get() = lambdaEight as Function2<Composer, Int, Unit>
}
