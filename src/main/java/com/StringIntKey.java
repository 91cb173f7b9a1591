/*
 * Key made of a text and an index range, where a negative startIndex matches any start.
 */
package com;

import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

public final class StringIntKey {
    public final int endIndex;
    public final int startIndex;
    public final String text;

    public StringIntKey(String text, int startIndex, int endIndex) {
        this.text = text;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StringIntKey)) {
            return false;
        }
        StringIntKey stringIntKey = (StringIntKey) o;
        // For example ("ab", -1, 5) equals ("ab", 3, 5), but ("ab", 2, 5) and ("ab", 3, 5) differ;
        // TextUtils.equals also treats two null texts as equal.
        if (this.startIndex >= 0 && stringIntKey.startIndex >= 0) {
            return TextUtils.equals(this.text, stringIntKey.text) && this.startIndex == stringIntKey.startIndex && this.endIndex == stringIntKey.endIndex;
        }
        return TextUtils.equals(this.text, stringIntKey.text) && this.endIndex == stringIntKey.endIndex;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // startIndex is left out of the hash so that keys equal through a negative start still
        // hash alike.
        return ObjectsCompat.hash(this.text, Integer.valueOf(this.endIndex));
    }
}
