/*
 * Defines two composable lambdas through composableLambdaInstance with tracked passed as false,
 * each wrapping a ComposePreviewLambda with index 25 or 26.
 */
package com.galsavik.ui.components.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposePreviewLambda

// Composable lambdas created once and shared by every composition.
@Suppress("UNCHECKED_CAST")
internal val `lambda$1393298794` =
    composableLambdaInstance(1393298794, false, ComposePreviewLambda(25)) as (Composer, Int) -> Unit

/**
 * Built the same way as the value above, with a different key and index 26.
 */
@Suppress("UNCHECKED_CAST")
internal val `lambda$-1616342985` =
    composableLambdaInstance(-1616342985, false, ComposePreviewLambda(26)) as (Composer, Int) -> Unit
