/*
 * Holds a table indexed by WeakConcurrentSet.Cleaner ordinal that maps INLINE, THREAD and MANUAL
 * to case numbers 1, 2 and 3; any other constant keeps 0.
 */
package org.mockito.internal.util.concurrent;

/**
 * Maps {@link WeakConcurrentSet.Cleaner} constants to switch case indices.
 */
public abstract class WeakConcurrentSetCleanerSwitch {
    public static final int[] $SwitchMap$org$mockito$internal$util$concurrent$WeakConcurrentSet$Cleaner = new int[WeakConcurrentSet.Cleaner.values().length];

    static {
        // Separate try blocks let the other entries be filled when one constant cannot be resolved
        // at run time.
        try {
            $SwitchMap$org$mockito$internal$util$concurrent$WeakConcurrentSet$Cleaner[WeakConcurrentSet.Cleaner.INLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$mockito$internal$util$concurrent$WeakConcurrentSet$Cleaner[WeakConcurrentSet.Cleaner.THREAD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$mockito$internal$util$concurrent$WeakConcurrentSet$Cleaner[WeakConcurrentSet.Cleaner.MANUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
