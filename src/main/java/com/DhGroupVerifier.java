/*
 * Diffie-Hellman group check built on the BouncyCastle default verifier, where a system property
 * can switch off the inherited check entirely.
 */
package com;

import org.bouncycastle.tls.DefaultTlsDHGroupVerifier;
import org.bouncycastle.tls.crypto.DHGroup;

public final class DhGroupVerifier extends DefaultTlsDHGroupVerifier {
    public static final int minimumPrimeBits = SystemProperties.getIntInRange(2048, 1024, 16384, "org.bouncycastle.jsse.client.dh.minimumPrimeBits");
    public static final boolean unrestrictedGroups = SystemProperties.getBoolean("org.bouncycastle.jsse.client.dh.unrestrictedGroups", false);

    public DhGroupVerifier(int minimumBits) {
        super(minimumBits);
    }

    @Override
    public final boolean b(DHGroup dHGroup) {
        // With unrestrictedGroups true every group passes and super.b is never called; the flag is
        // read once, when the class is initialized.
        return unrestrictedGroups || super.b(dHGroup);
    }
}
