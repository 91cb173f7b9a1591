/*
 * Holds two BoxScope content lambdas, each built once as a top-level value so every use shares one
 * instance; they differ only in key and dispatcher index.
 */
package com.ralnotra.compose.feature.consents.content

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import com.ComposableLambdaDispatcher

/**
 * The unchecked cast is needed because composableLambdaInstance returns a ComposableLambda rather
 * than this plain function type.
 */
@Suppress("UNCHECKED_CAST")
internal val consentsSelectionLambda354292856: (BoxScope, Composer, Int) -> Unit =
    composableLambdaInstance(-354292856, false, ComposableLambdaDispatcher(8)) as (BoxScope, Composer, Int) -> Unit

@Suppress("UNCHECKED_CAST")
internal val consentsSelectionLambda1097866122: (BoxScope, Composer, Int) -> Unit =
    composableLambdaInstance(1097866122, false, ComposableLambdaDispatcher(9)) as (BoxScope, Composer, Int) -> Unit
