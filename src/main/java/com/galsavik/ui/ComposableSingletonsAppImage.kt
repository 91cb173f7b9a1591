/*
 * Shares one composable lambda instance, created with a fixed key and tracking off.
 */
package com.galsavik.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda2

val appImageLambda = composableLambdaInstance(
    key = -1231051496,
    tracked = false,
    block = PreviewLambda2(11)
)
