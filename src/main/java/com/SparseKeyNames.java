/*
 * Holds a shared SparseArray that maps key 0 to the name "_all", filled once when the class is
 * first initialized.
 */
package com;

import android.util.SparseArray;

public abstract class SparseKeyNames {
    public static final SparseArray allKeyNames;

    static {
        SparseArray localeListModelToDealModelMapper = new SparseArray(1);
        allKeyNames = localeListModelToDealModelMapper;
        localeListModelToDealModelMapper.put(0, "_all");
    }
}
