/*
 * A read-only view of one privacy profile: its name, the payload types and data point keys it
 * denies, whether it puts the SDK to sleep, a validity check and its JSON form.
 */
package com.kochava.measurement.base.privacy.profile.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.measurement.base.payload.internal.PayloadType;

import java.util.List;

@AnyThread
public interface PrivacyProfileApi
{
	@NonNull
	List<String> getDatapointDenyList();

	@NonNull
	String getName();

	@NonNull
	List<PayloadType> getPayloadDenyList();

	boolean isSleep();

	boolean isValid();

	@NonNull
	JsonObjectApi toJson();
}
