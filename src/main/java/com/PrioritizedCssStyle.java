package com;

import androidx.media3.extractor.text.webvtt.WebvttCssStyle;

public final class PrioritizedCssStyle implements Comparable {
    public final int priority;
    public final WebvttCssStyle style;

    public PrioritizedCssStyle(int priority, WebvttCssStyle webvttCssStyle) {
        this.priority = priority;
        this.style = webvttCssStyle;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Orders ascending by priority. Integer.compare avoids the overflow of subtracting, and
        // comparing with any other type throws ClassCastException.
        return Integer.compare(this.priority, ((PrioritizedCssStyle) obj).priority);
    }
}
