/*
 * Generates a random code verifier and derives its code challenge.
 */
package com.ralnotra.repository.authentication.utils.c3

interface C3CodeVerifierBuilder {

    fun generateCodeVerifier(length: Int = 128): String

    fun generateCodeChallenge(codeVerifier: String): String
}
