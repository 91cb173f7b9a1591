package com.ralnotra.compose.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposePreviewDispatcher
import com.ComposePreviewLambda

// Cached composable lambda instances for McdAlertDialog.
internal object `ComposableSingletons$McdAlertDialogKt` {
    /**
     * Three entries take ComposePreviewDispatcher with 27 to 29; the fourth moves to
     * ComposePreviewLambda at 0.
     */
    internal val `lambda$-213489398`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -213489398,
        false,
        ComposePreviewDispatcher(27),
    ) as Function2<Composer, Int, Unit>
    internal val `lambda$-21598974`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -21598974,
        false,
        ComposePreviewDispatcher(28),
    ) as Function2<Composer, Int, Unit>
    internal val `lambda$57085310`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        57085310,
        false,
        ComposePreviewDispatcher(29),
    ) as Function2<Composer, Int, Unit>
    /**
     * ComposePreviewLambda also appears in other files of this package with other arguments, such
     * as 3 and 13.
     */
    internal val `lambda$230039460`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        230039460,
        false,
        ComposePreviewLambda(0),
    ) as Function2<Composer, Int, Unit>
}
