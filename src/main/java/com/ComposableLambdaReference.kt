/*
 * Wraps a Compose-internal ComposableLambdaImpl as a plain Function2 of Composer and Int, and
 * passes both arguments to its invoke unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

class ComposableLambdaReference(private val receiver: ComposableLambdaImpl) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        receiver.invoke(composer, force)
    }
}
