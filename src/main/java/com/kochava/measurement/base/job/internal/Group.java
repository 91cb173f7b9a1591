/*
 * Fixes the core group type to JobParams and builds each group's own class logger, so callers such
 * as the Jobs builders supply only ids and text.
 */
package com.kochava.measurement.base.job.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.measurement.base.log.internal.Logger;

import java.util.List;

/**
 * @exclude
 */
@AnyThread
public final class Group
        extends com.kochava.core.job.group.internal.Group<JobParams>
        implements GroupApi {
    public Group(@NonNull String category,
                 @NonNull String job,
                 @NonNull String description,
                 @NonNull List<String> jobIds) {

        // The logger is named after description, which every builder in Jobs fills with the group
        // id.
        super(category,
                job,
                description,
                jobIds,
                Logger.getInstance().buildClassLogger("Base", description));
    }
}
