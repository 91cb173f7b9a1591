/*
 * Holds a small immutable record of id, type, name, index, flags and extras, and converts it to
 * and from a Bundle. toBundle writes all six fields under short keys made by intToStringMaxRadix
 * from 0 to 5. fromBundle reads them back and defaults the missing numbers to 0.
 */
package com;

import android.os.Bundle;

import androidx.media3.common.util.Util;

import com.google.common.base.Preconditions;

public final class ParcelableInfo {
    public static final String KEY_ID = Util.intToStringMaxRadix(0);
    public static final String KEY_INDEX = Util.intToStringMaxRadix(2);
    public static final String KEY_NAME = Util.intToStringMaxRadix(1);
    public static final String KEY_EXTRAS = Util.intToStringMaxRadix(3);
    public static final String KEY_TYPE = Util.intToStringMaxRadix(4);
    public static final String KEY_FLAGS = Util.intToStringMaxRadix(5);
    public final Bundle extras;
    public final int flags;
    public final int id;
    public final int index;
    public final String name;
    public final int type;

    /**
     * Fixes id and type to constants and wraps extras in a new Bundle; name comes before index
     * here, the reverse of the six-argument constructor.
     */
    public ParcelableInfo(int index, String name, int flags, Bundle extras) {
        this(1009001300, 8, name, index, new Bundle(extras), flags);
    }

    public ParcelableInfo(int id, int type, String name, int index, Bundle extras, int flags) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.index = index;
        this.extras = extras;
        this.flags = flags;
    }

    public static ParcelableInfo fromBundle(Bundle bundle) {
        int id = bundle.getInt(KEY_ID, 0);
        int type = bundle.getInt(KEY_TYPE, 0);
        // A missing name throws NullPointerException and a missing index key throws
        // IllegalArgumentException, while id, type and flags fall back to 0.
        String name = Preconditions.checkNotNull(bundle.getString(KEY_NAME));
        Preconditions.checkArgument(bundle.containsKey(KEY_INDEX));
        int index = bundle.getInt(KEY_INDEX);
        // Absent extras become Bundle.EMPTY, so a record read here never has null extras.
        Bundle extras = bundle.getBundle(KEY_EXTRAS);
        return new ParcelableInfo(id, type, name, index, extras == null ? Bundle.EMPTY : extras, bundle.getInt(KEY_FLAGS, 0));
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ID, this.id);
        bundle.putString(KEY_NAME, this.name);
        bundle.putInt(KEY_INDEX, this.index);
        bundle.putBundle(KEY_EXTRAS, this.extras);
        bundle.putInt(KEY_TYPE, this.type);
        bundle.putInt(KEY_FLAGS, this.flags);
        return bundle;
    }
}
