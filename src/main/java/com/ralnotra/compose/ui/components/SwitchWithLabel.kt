package com.ralnotra.compose.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.TokenShowcaseLambda2

// Cached composable lambda instances for SwitchWithLabel.
internal object `ComposableSingletons$SwitchWithLabelKt` {
    /**
     * TokenShowcaseLambda2 with 10 here; TextFieldBase uses the same class with 11.
     */
    internal val `lambda$-1328241284`: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        -1328241284,
        false,
        TokenShowcaseLambda2(10),
    ) as Function3<BoxScope, Composer, Int, Unit>
}
