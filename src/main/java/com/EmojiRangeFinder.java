/*
 * Finds the emoji span that covers a character index. visit stores the span whose half-open range
 * holds index, and getResult returns the finder itself, with start and end still at -1 if no span
 * matched.
 */
package com;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public final class EmojiRangeFinder implements EmojiSpanVisitor {
    public final int index;
    public int start = -1;
    public int end = -1;

    public EmojiRangeFinder(int index) {
        this.index = index;
    }

    @Override
    public final boolean visit(CharSequence cs, int start, int end, TypefaceEmojiRasterizer rasterizer) {
        if (start <= index && index < end) {
            this.start = start;
            this.end = end;

            return false;
        } else {
            // Returns true only for spans that end at or before index. A span that starts past
            // index yields false, the same as a match.
            return end <= index;
        }
    }

    @Override
    public final Object getResult() {
        return this;
    }
}
