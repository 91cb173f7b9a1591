/*
 * Holds a table indexed by Cleaner ordinal that turns THREAD, MANUAL and INLINE into case numbers
 * 1, 2 and 3, filled once when the class loads.
 */
package org.mockito.internal.util.concurrent;

/**
 * Maps {@link DetachedThreadLocal.Cleaner} constants to switch case indices.
 */
public abstract class DetachedThreadLocalCleanerSwitch {
    public static final int[] $SwitchMap$org$mockito$internal$util$concurrent$DetachedThreadLocal$Cleaner = new int[DetachedThreadLocal.Cleaner.values().length];

    static {
        // Each entry has its own try, so if a constant cannot be found at run time its slot stays
        // 0 and the others are still set.
        try {
            $SwitchMap$org$mockito$internal$util$concurrent$DetachedThreadLocal$Cleaner[DetachedThreadLocal.Cleaner.THREAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$mockito$internal$util$concurrent$DetachedThreadLocal$Cleaner[DetachedThreadLocal.Cleaner.MANUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$mockito$internal$util$concurrent$DetachedThreadLocal$Cleaner[DetachedThreadLocal.Cleaner.INLINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
