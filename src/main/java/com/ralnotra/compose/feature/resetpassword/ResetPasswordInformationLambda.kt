/*
 * Provides a composable BoxScope content slot, built from a runtime composable lambda instance
 * that is cast to the receiver type informationLambda declares.
 */
package com.ralnotra.compose.feature.resetpassword

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposableLambdaWrapper5

@Suppress("UNCHECKED_CAST")
internal val informationLambda: @Composable BoxScope.() -> Unit =
    composableLambdaInstance(-983960428, false, ComposableLambdaWrapper5(0)) as @Composable BoxScope.() -> Unit
