/*
 * Compares two ClickableSpans by their start offsets in the Spannable given at construction, using
 * ComparisonUtils.compareValues; Spannable.getSpanStart returns -1 for a span not attached there,
 * so such a span is compared as offset -1.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.text.Spannable;
import android.text.style.ClickableSpan;

import com.ComparisonUtils;

import java.util.Comparator;

public final class SpanStartComparator<T> implements Comparator {
    public final Spannable spannable;

    public SpanStartComparator(Spannable spannable) {
        this.spannable = spannable;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Spannable spannable = this.spannable;
        return ComparisonUtils.compareValues(spannable.getSpanStart((ClickableSpan) obj), spannable.getSpanStart((ClickableSpan) obj2));
    }
}
