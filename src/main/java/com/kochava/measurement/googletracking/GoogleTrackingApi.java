package com.kochava.measurement.googletracking;

import androidx.annotation.AnyThread;

/**
 * The API interface for this module.
 */
@AnyThread
public interface GoogleTrackingApi
{
}
