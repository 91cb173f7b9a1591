/*
 * Holds one top-level BoxScope content lambda, created once through composableLambdaInstance with
 * its numeric key and tracking off, around a ComposableLambdaInvoker built with index 12.
 */
package com.ralnotra.compose.feature.consents.content

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import com.ComposableLambdaInvoker

@Suppress("UNCHECKED_CAST")
internal val partnerInformationLambda1275876269: (BoxScope, Composer, Int) -> Unit =
    composableLambdaInstance(1275876269, false, ComposableLambdaInvoker(12)) as (BoxScope, Composer, Int) -> Unit
