/*
 * Keeps two composable lambdas made by composableLambdaInstance with tracked set to false,
 * wrapping ComposePreviewLambda instances with indices 7 and 8.
 */
package com.galsavik.ui.components.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposePreviewLambda

// Composable lambdas created once and shared by every composition.
@Suppress("UNCHECKED_CAST")
internal val `lambda$-1903255368` =
    composableLambdaInstance(-1903255368, false, ComposePreviewLambda(7)) as (Composer, Int) -> Unit

/**
 * The unchecked cast exposes the instance as a plain function of a Composer and an Int.
 */
@Suppress("UNCHECKED_CAST")
internal val `lambda$-442969973` =
    composableLambdaInstance(-442969973, false, ComposePreviewLambda(8)) as (Composer, Int) -> Unit
