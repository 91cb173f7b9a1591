package com;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.util.Predicate;

import java.util.Objects;

/**
 * Fixed predicates chosen by kind. Kinds 0 and 6 always pass, the default kind passes only null,
 * and the rest always fail. Kinds 0 and 2 to 5 cast first, so a wrong type throws.
 */
public final class ComponentPredicate implements Predicate {
    public final int kind;

    public ComponentPredicate(int i) {
        this.kind = i;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                ComponentName componentName = (ComponentName) obj;
                return true;
            case 1:
                return false;
            case 2:
                String str = (String) obj;
                return false;
            case 3:
                Uri uri = (Uri) obj;
                return false;
            case 4:
                ComponentName componentName2 = (ComponentName) obj;
                return false;
            case 5:
                ClipData clipData = (ClipData) obj;
                return false;
            case 6:
                return true;
            default:
                return Objects.isNull(obj);
        }
    }
}
