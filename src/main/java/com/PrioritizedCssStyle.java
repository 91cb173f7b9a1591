/*
 * Pairs a WebVTT CSS style with a priority so that styles sort by ascending priority. compareTo
 * looks only at priority, so equal priorities compare as 0, and comparing with any other type
 * throws ClassCastException.
 */
package com;

import androidx.media3.extractor.text.webvtt.WebvttCssStyle;

public final class PrioritizedCssStyle implements Comparable {
    public final int priority;
    public final WebvttCssStyle style;

    public PrioritizedCssStyle(int priority, WebvttCssStyle style) {
        this.priority = priority;
        this.style = style;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        return Integer.compare(this.priority, ((PrioritizedCssStyle) other).priority);
    }
}
