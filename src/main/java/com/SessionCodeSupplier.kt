/*
 * Mode 0 returns a code verifier from the holder's builder. Any other mode returns a challenge
 * built from the holder's stored codeVerifier.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.authentication.utils.c3.C3SessionStateHolderImpl

class SessionCodeSupplier(
    private val holder: C3SessionStateHolderImpl,
    private val mode: Int
) : () -> String {
    override fun invoke(): String {
        return when (mode) {
            0 -> holder.codeVerifierBuilder.generateCodeVerifier()
            else -> holder.codeVerifierBuilder.generateCodeChallenge(holder.codeVerifier)
        }
    }
}
