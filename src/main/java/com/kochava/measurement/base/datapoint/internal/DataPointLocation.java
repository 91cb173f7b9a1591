/*
 * Names the two payload sections a data point can go to: envelope or data.
 */
package com.kochava.measurement.base.datapoint.internal;

import androidx.annotation.AnyThread;

@AnyThread
public enum DataPointLocation
{
	Envelope,
	Data,
}
