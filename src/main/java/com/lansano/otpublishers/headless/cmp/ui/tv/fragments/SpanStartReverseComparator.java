/*
 * Same start-offset comparison as SpanStartComparator, but the two spans' offsets are passed in
 * swapped order, so a sort puts spans the opposite way round, e.g. starts 3 and 10 come out as 10
 * then 3.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.text.Spannable;
import android.text.style.ClickableSpan;

import com.ComparisonUtils;

import java.util.Comparator;

public final class SpanStartReverseComparator<T> implements Comparator {
    public final Spannable spannable;

    public SpanStartReverseComparator(Spannable spannable) {
        this.spannable = spannable;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Spannable spannable = this.spannable;
        return ComparisonUtils.compareValues(spannable.getSpanStart((ClickableSpan) obj2), spannable.getSpanStart((ClickableSpan) obj));
    }
}
