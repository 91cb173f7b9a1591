/*
 * Immutable holder for a FileSectionType key, a nonce array and a padding flag; the array
 * reference is kept as given, so later changes to it show through.
 */
package com;

public final class KeyBundle {

    public final FileSectionType key;

    public final byte[] nonce;

    public final boolean usePadding;

    public KeyBundle(FileSectionType key, byte[] nonce,
        boolean usePadding) {
        this.key = key;
        this.nonce = nonce;
        this.usePadding = usePadding;
    }

}
