/*
 * Holds one composable lambda instance, created untracked with a fixed key, around
 * ComposePreviewLambda(12).
 */
package com.galsavik.mobilecode

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import com.ComposePreviewLambda

internal val mobileCodeLocationRowLambda: ComposableLambda = composableLambdaInstance(-761025395, false, ComposePreviewLambda(12))
