/*
 * Acts on one shared CancellationTokenSource, chosen by mode. Modes 0 and 1 attach its token to an
 * IsOpenRequest.Builder so that request can be cancelled later. Any other mode cancels the source.
 */
package com

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.libraries.places.api.net.IsOpenRequest

class CancellableOpenRequestAction(
    private val tokenSource: CancellationTokenSource,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A value that is not an IsOpenRequest.Builder throws ClassCastException here.
                val builder = value as IsOpenRequest.Builder
                builder.setCancellationToken(tokenSource.token)
                Unit
            }
            1 -> {
                val builder = value as IsOpenRequest.Builder
                builder.setCancellationToken(tokenSource.token)
                Unit
            }
            else -> {
                // The value is ignored in this branch.
                tokenSource.cancel()
            }
        }
    }
}
