/*
 * Table turning JobType ordinals into switch case numbers: Persistent gives 1, OneShot gives 2,
 * and any other constant gives 0.
 */
package com;

import com.kochava.core.job.job.internal.JobType;

// Ordinal lookup table for switches over JobType
public abstract class JobTypeSwitchMap {
    public static final int[] $SwitchMap$com$kochava$core$job$job$internal$JobType =
        new int[JobType.values().length];

    static {
        // A NoSuchFieldError leaves that slot at 0 instead of failing class initialisation.
        try {
            $SwitchMap$com$kochava$core$job$job$internal$JobType[JobType.Persistent.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kochava$core$job$job$internal$JobType[JobType.OneShot.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
