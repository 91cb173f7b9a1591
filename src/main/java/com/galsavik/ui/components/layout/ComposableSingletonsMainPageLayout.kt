/*
 * Builds two composable lambdas with composableLambdaInstance, each around a
 * ComposePreviewDispatcher selected by index 21 or 22 and with tracked passed as false.
 */
package com.galsavik.ui.components.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposePreviewDispatcher

// Composable lambdas created once and shared by every composition.
@Suppress("UNCHECKED_CAST")
internal val `lambda$-1367752720` =
    composableLambdaInstance(-1367752720, false, ComposePreviewDispatcher(21)) as (Composer, Int) -> Unit

/**
 * Same construction as the lambda above; only the numeric key and the dispatcher index 22 differ.
 */
@Suppress("UNCHECKED_CAST")
internal val `lambda$-1150844521` =
    composableLambdaInstance(-1150844521, false, ComposePreviewDispatcher(22)) as (Composer, Int) -> Unit
