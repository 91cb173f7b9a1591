package com;

public final class IntSize2 {
    public int height;
    public int width;

    /**
     * Arguments are width first, then height. Both fields stay mutable.
     */
    public IntSize2(int i, int i2) {
        this.width = i;
        this.height = i2;
    }
}
