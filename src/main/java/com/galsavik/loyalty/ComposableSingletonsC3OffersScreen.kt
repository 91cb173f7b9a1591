/*
 * Holds one composable lambda instance, created with a fixed key, untracked, around
 * PreviewLambda2(28).
 */
package com.galsavik.loyalty

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import com.PreviewLambda2

internal val c3OffersScreenLambda: ComposableLambda = composableLambdaInstance(-313253412, false, PreviewLambda2(28))
