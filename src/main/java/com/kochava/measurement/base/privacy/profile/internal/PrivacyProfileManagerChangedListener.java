/*
 * The callback the privacy profile manager calls when its values change; it is marked to run on a
 * worker thread.
 */
package com.kochava.measurement.base.privacy.profile.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;

@AnyThread
public interface PrivacyProfileManagerChangedListener
{
	@WorkerThread
	void onPrivacyProfileManagerValueChanged();
}
