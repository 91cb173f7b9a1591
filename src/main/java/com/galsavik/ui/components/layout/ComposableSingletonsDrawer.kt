/*
 * Two top-level composable lambdas, each made once by composableLambdaInstance with tracked set to
 * false around a PreviewLambda6 built with index 15 or 16.
 */
package com.galsavik.ui.components.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda6

// Composable lambdas created once and shared by every composition.
@Suppress("UNCHECKED_CAST")
internal val `lambda$-1784329838` =
    composableLambdaInstance(-1784329838, false, PreviewLambda6(15)) as (Composer, Int) -> Unit

/**
 * Differs from the first value only in its key and its index, so the runtime can tell the two
 * apart.
 */
@Suppress("UNCHECKED_CAST")
internal val `lambda$596180023` =
    composableLambdaInstance(596180023, false, PreviewLambda6(16)) as (Composer, Int) -> Unit
