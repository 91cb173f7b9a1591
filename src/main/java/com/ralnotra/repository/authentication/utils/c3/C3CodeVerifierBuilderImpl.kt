/*
 * Generates random verifiers from an unreserved character set and turns them into URL-safe
 * challenges.
 */
package com.ralnotra.repository.authentication.utils.c3

import com.ralnotra.lib.networking.utils.toSha256Base64String
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

class C3CodeVerifierBuilderImpl : C3CodeVerifierBuilder {

    /**
     * The replacements turn standard Base64 into the unpadded URL-safe alphabet, so the challenge
     * can appear in a URL without escaping.
     */
    override fun generateCodeChallenge(codeVerifier: String): String {
        return codeVerifier
            .toSha256Base64String()
            .replace("=", "")
            .replace("+", "-")
            .replace("/", "_")
    }

    override fun generateCodeVerifier(length: Int): String {
        val allowedChars = ('a'..'z') + ('A'..'Z') + ('0'..'9') + listOf('-', '.', '_', '~')
        // The verifier is a secret, so it is drawn from a cryptographically strong source
        val random = SecureRandom().asKotlinRandom()
        // Each character is picked independently from 66 symbols, and a length of zero or less
        // yields an empty string.
        return (1..length)
            .map { allowedChars.random(random) }
            .joinToString("")
    }

}
