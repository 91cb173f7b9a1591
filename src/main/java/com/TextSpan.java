/*
 * An immutable piece of text with start and end positions and an index, which is -1 when the
 * three-argument constructor is used.
 */
package com;

public final class TextSpan {
    public final int end;
    public final int index;
    public final int start;
    public final String text;

    public TextSpan(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.index = -1;
    }

    public TextSpan(String text, int start, int end, int index) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.index = index;
    }
}
