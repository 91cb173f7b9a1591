/*
 * Holds one composable lambda instance, created with a fixed key, untracked, around
 * ComposePreviewLambda(11).
 */
package com.galsavik.mobilecode

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import com.ComposePreviewLambda

internal val mobileCodeIdCardLambda: ComposableLambda = composableLambdaInstance(1152720625, false, ComposePreviewLambda(11))
