/*
 * Keeps two composable lambdas built from StickyHeaderLambda blocks. Each getter types its lambda
 * as a function of a list item, a Boolean, Composer and Int, using item types nested in the
 * ListSelectableKt preview functions.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.StickyHeaderLambda

public object `ComposableSingletons$ListSelectableKt` {
    @JvmField
    val lambdaOne: ComposableLambda = composableLambdaInstance(-981800338, false, StickyHeaderLambda(28));
    @JvmField
    val lambdaTwo: ComposableLambda = composableLambdaInstance(-1797345413, false, StickyHeaderLambda(29));

    /**
     * The Boolean sits between the item and the Composer, so the caller supplies it separately for
     * each item on every call.
     */
    internal val `lambda$_1797345413`: Function4<`ListSelectableKt$ListSelectableHorizontalPreview$SampleHorizontalItem`, Boolean, Composer, Int, Unit>
        get() = lambdaTwo as Function4<`ListSelectableKt$ListSelectableHorizontalPreview$SampleHorizontalItem`, Boolean, Composer, Int, Unit>

    internal val `lambda$_981800338`: Function4<`ListSelectableKt$ListSelectableVerticalPreview$ListLocationItem`, Boolean, Composer, Int, Unit>
        get() = lambdaOne as Function4<`ListSelectableKt$ListSelectableVerticalPreview$ListLocationItem`, Boolean, Composer, Int, Unit>
}
