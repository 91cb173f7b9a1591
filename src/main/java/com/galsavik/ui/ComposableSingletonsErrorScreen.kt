/*
 * Defines three shared composable lambda instances, each with its own fixed key and tracking off,
 * whose bodies are PreviewLambda6 objects built with different integer arguments.
 */
package com.galsavik.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda6

val errorScreenLambdaOne = composableLambdaInstance(
    key = -462367616,
    tracked = false,
    block = PreviewLambda6(17)
)
val errorScreenLambdaTwo = composableLambdaInstance(
    key = 90877766,
    tracked = false,
    block = PreviewLambda6(18)
)
val errorScreenLambdaThree = composableLambdaInstance(
    key = 784474874,
    tracked = false,
    block = PreviewLambda6(19)
)
