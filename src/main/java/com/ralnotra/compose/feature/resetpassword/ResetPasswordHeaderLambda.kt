package com.ralnotra.compose.feature.resetpassword

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ComposableLambdaInvoker

/**
 * Unchecked cast: the instance must really take a BoxScope receiver, or the failure shows only
 * when it is invoked.
 */
@Suppress("UNCHECKED_CAST")
internal val headerLambda: @Composable BoxScope.() -> Unit =
    composableLambdaInstance(719936834, false, ComposableLambdaInvoker(29)) as @Composable BoxScope.() -> Unit
