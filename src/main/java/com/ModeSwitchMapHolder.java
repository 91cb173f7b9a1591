/*
 * Maps each ArcStyle ordinal to case number 1, 2 or 3 for switch use; any ordinal not listed stays
 * 0.
 */
package com;

public abstract class ModeSwitchMapHolder {
    public static final int[] $SwitchMap$com$ArcStyle = new int[ArcStyle.values().length];

    static {
        try {
            $SwitchMap$com$ArcStyle[ArcStyle.CLASSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ArcStyle[ArcStyle.CIRCUMZENITHAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ArcStyle[ArcStyle.COMPRESSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
