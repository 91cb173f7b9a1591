/*
 * Subclass of the BouncyCastle ZUC-256 core engine; the constructor hands its int straight
 * through.
 */
package com;

import org.bouncycastle.crypto.engines.Zuc256CoreEngine;

public final class SecureZucEngine extends Zuc256CoreEngine {
    public SecureZucEngine(int macSize) {
        super(macSize);
    }
}
