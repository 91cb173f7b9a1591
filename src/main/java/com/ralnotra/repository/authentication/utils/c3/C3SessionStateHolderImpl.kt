/*
 * Supplies one session's id, code verifier and code challenge; each is created on first read and
 * then reused for the life of the instance.
 */
package com.ralnotra.repository.authentication.utils.c3

import java.util.UUID

import kotlin.Lazy

internal class C3SessionStateHolderImpl(
    internal val codeVerifierBuilder: C3CodeVerifierBuilder,
) : C3SessionStateHolder {
    private val sessionIdLazy: Lazy<String> = lazy { UUID.randomUUID().toString() }

    private val codeVerifierLazy: Lazy<String> = lazy {
        codeVerifierBuilder.generateCodeVerifier()
    }

    // The challenge is derived from this session's verifier
    private val codeChallengeLazy: Lazy<String> = lazy {
        // Reading codeChallenge first forces the verifier to be generated, so both come from the
        // same verifier. Kotlin's default lazy is synchronized, so concurrent first reads still
        // compute each value once.
        codeVerifierBuilder.generateCodeChallenge(codeVerifier)
    }

    override val sessionId: String
        get() = sessionIdLazy.value

    override val codeVerifier: String
        get() = codeVerifierLazy.value

    override val codeChallenge: String
        get() = codeChallengeLazy.value
}
