/*
 * Holds one composable lambda instance, created untracked with a fixed key, around
 * ComposeLambdaDispatcher8(26).
 */
package com.galsavik.mobilecode

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import com.ComposeLambdaDispatcher8

internal val c3MobileCodeScreenLambda: ComposableLambda = composableLambdaInstance(680726768, false, ComposeLambdaDispatcher8(26))
