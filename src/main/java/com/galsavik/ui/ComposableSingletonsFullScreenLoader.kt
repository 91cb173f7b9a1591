/*
 * Defines two shared composable lambda instances with distinct fixed keys and tracking off, their
 * bodies being ComposableLambdaDispatcher2 objects built with different arguments.
 */
package com.galsavik.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposableLambdaDispatcher2

val fullScreenLoaderLambdaOne = composableLambdaInstance(
    key = 788865615,
    tracked = false,
    block = ComposableLambdaDispatcher2(24)
)
val fullScreenLoaderLambdaTwo = composableLambdaInstance(
    key = -1457694502,
    tracked = false,
    block = ComposableLambdaDispatcher2(25)
)
