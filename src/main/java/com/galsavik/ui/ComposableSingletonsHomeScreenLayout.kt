/*
 * Defines four shared composable lambda instances, each with its own fixed integer key and
 * tracking off.
 */
package com.galsavik.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda

/**
 * Each key must stay unique and stable, because the Compose runtime uses it to identify the
 * lambda's group.
 */
val homeScreenLayoutLambdaOne = composableLambdaInstance(
    key = 253947648,
    tracked = false,
    block = PreviewLambda(1)
)
val homeScreenLayoutLambdaTwo = composableLambdaInstance(
    key = 2131216543,
    tracked = false,
    block = PreviewLambda(3)
)
val homeScreenLayoutLambdaThree = composableLambdaInstance(
    key = -286481858,
    tracked = false,
    block = PreviewLambda(5)
)
val homeScreenLayoutLambdaFour = composableLambdaInstance(
    key = -1630457784,
    tracked = false,
    block = PreviewLambda(7)
)
