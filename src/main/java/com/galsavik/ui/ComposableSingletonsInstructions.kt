/*
 * Shares one composable lambda instance, created once with a fixed key and tracking off.
 */
package com.galsavik.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda

val instructionsLambda = composableLambdaInstance(
    key = 2135787948,
    tracked = false,
    block = PreviewLambda(23)
)
