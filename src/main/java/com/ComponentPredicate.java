/*
 * Predicate whose answer depends only on kind. Kinds 0 and 6 always return true and kinds 1 to 5
 * always return false. Any other kind returns true only for null.
 */
package com;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.util.Predicate;

import java.util.Objects;

public final class ComponentPredicate implements Predicate {
    public final int kind;

    public ComponentPredicate(int kind) {
        this.kind = kind;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object value) {
        switch (this.kind) {
            case 0:
                // The cast still runs, so a non-null value of the wrong type throws
                // ClassCastException instead of returning a result, while null passes. Kinds 2 to
                // 5 behave the same way.
                ComponentName componentName = (ComponentName) value;
                return true;
            case 1:
                return false;
            case 2:
                String text = (String) value;
                return false;
            case 3:
                Uri uri = (Uri) value;
                return false;
            case 4:
                ComponentName componentName2 = (ComponentName) value;
                return false;
            case 5:
                ClipData clipData = (ClipData) value;
                return false;
            // Kinds 1 and 6 do no cast, so they accept any value.
            case 6:
                return true;
            default:
                return Objects.isNull(value);
        }
    }
}
