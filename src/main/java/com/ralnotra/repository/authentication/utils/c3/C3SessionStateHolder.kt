/*
 * Exposes a session id together with the code verifier and challenge pair tied to that session.
 */
package com.ralnotra.repository.authentication.utils.c3

/**
 * Holds session-related parameters.
 */
interface C3SessionStateHolder {
    val sessionId: String
    val codeVerifier: String
    val codeChallenge: String
}
