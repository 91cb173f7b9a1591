/*
 * Holds one SecureRandom shared process-wide, created at class initialization.
 */
package com;

import java.security.SecureRandom;

public abstract class SecureRandomHolder {
    public static final SecureRandom secureRandom = new SecureRandom();
}
