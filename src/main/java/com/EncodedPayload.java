/*
 * Pairs an int type with a byte array payload in final fields.
 */
package com;

public final class EncodedPayload {
    public final int type;
    public final byte[] payload;

    public EncodedPayload(int type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }
}
