/*
 * Binds the core dependency base to this package's JobParams and DependencyApi, so subclasses
 * receive the shared managers as parameters; the constructor passes its four arguments on
 * unchanged.
 */
package com.kochava.measurement.base.job.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.log.internal.ClassLoggerApi;

/**
 * @exclude
 */
@AnyThread
public abstract class Dependency
        extends com.kochava.core.job.dependency.internal.Dependency<JobParams>
        implements DependencyApi {
    public Dependency(@NonNull String category,
                      @NonNull String dependencyId,
                      @NonNull String description,
                      @NonNull ClassLoggerApi logger) {
        super(category, dependencyId, description, logger);
    }
}
