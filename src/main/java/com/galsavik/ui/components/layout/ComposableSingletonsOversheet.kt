/*
 * Holds two composable lambdas, each built by composableLambdaInstance with tracked set to false
 * from a ComposePreviewLambda with index 23 or 24.
 */
package com.galsavik.ui.components.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposePreviewLambda

// Composable lambdas created once and shared by every composition.
@Suppress("UNCHECKED_CAST")
internal val `lambda$-1955380796` =
    composableLambdaInstance(-1955380796, false, ComposePreviewLambda(23)) as (Composer, Int) -> Unit

/**
 * Uses its own key and index 24 so it stays separate from the lambda above.
 */
@Suppress("UNCHECKED_CAST")
internal val `lambda$-1386929125` =
    composableLambdaInstance(-1386929125, false, ComposePreviewLambda(24)) as (Composer, Int) -> Unit
