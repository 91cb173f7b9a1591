package com.ralnotra.compose.feature.resetpassword

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.ComposableLambdaInvoker

/**
 * The header's image slot: the shared slot body 29. A composable lambda that calls it, since the
 * runtime's lambda instance, cast to a BoxScope receiver type, fails Kotlin's arity check (it
 * counts as a two-argument function) when the screen first opens.
 */
internal val headerLambda: @Composable BoxScope.() -> Unit = { ComposableLambdaInvoker(29)(this) }
