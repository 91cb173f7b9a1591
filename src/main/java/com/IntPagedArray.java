package com;

import java.util.ArrayList;

/** Int storage split into pages of 768 values each. */
public final class IntPagedArray {

    public ArrayList<int[]> pages;

    public final int getValue(final int idx) {
        // Index 1000 maps to page 1, slot 232. Pages must already exist.
        return this.pages.get(idx / 768)[idx % 768];
    }

    public final void setValue(final int idx, final int val) {
        this.pages.get(idx / 768)[idx % 768] = val;
    }
}
