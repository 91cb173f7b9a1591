/*
 * Pairs a header byte array with an array of byte-array chunks, keeping the references as passed.
 */
package com;

public final class ChunkedPayload {
    public final byte[][] chunks;
    public final byte[] header;

    public ChunkedPayload(byte[] header, byte[][] chunks) {
        this.chunks = chunks;
        this.header = header;
    }
}
