/*
 * Orders File objects by name alone through ComparisonUtils.compareValues; anything other than a
 * File throws ClassCastException.
 */
package com.aldabex.mobile.common;

import com.ComparisonUtils;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonUtils.compareValues(((File) t).getName(), ((File) t2).getName());
    }
}
