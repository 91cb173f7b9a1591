/*
 * Declares one check that decides whether a public key passes the given algorithm constraints and
 * flags.
 */
package com;

import java.security.PublicKey;

import org.bouncycastle.jsse.java.security.BCAlgorithmConstraints;

public interface KeyAlgorithmChecker {
    boolean isKeyAllowed(PublicKey publicKey, boolean[] flags, BCAlgorithmConstraints constraints);
}
