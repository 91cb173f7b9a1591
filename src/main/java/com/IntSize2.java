/*
 * Holds a mutable pair of int sizes; note that the constructor takes width before height.
 */
package com;

public final class IntSize2 {
    public int height;
    public int width;

    public IntSize2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
