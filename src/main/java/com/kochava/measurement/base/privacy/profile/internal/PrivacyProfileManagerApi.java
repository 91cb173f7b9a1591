/*
 * The contract for the holder of privacy profiles, both from config and registered by users. It
 * tracks which profiles are enabled and gives the combined deny lists and sleep state. Listeners
 * added here are notified when values change; DependencyPrivacyProfileSleep relies on this.
 */
package com.kochava.measurement.base.privacy.profile.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.measurement.base.payload.internal.PayloadType;

import java.util.List;

@AnyThread
public interface PrivacyProfileManagerApi
{
	void addChangedListener( @NonNull PrivacyProfileManagerChangedListener listener );

	@NonNull
	List<String> getDatapointDenyList();

	@NonNull
	List<PayloadType> getPayloadDenyList();

	boolean isProfileEnabled( @NonNull String profileName );

	boolean isSleep();

	void registerConfigProfiles( @NonNull List<PrivacyProfileApi> configProfiles );

	/**
	 * JobUpdatePrivacyProfile calls this and setProfileEnabled, so user changes reach the manager
	 * through that job.
	 */
	void registerUserProfile( @NonNull PrivacyProfileApi additionalUserProfile );

	void removeChangedListener( @NonNull PrivacyProfileManagerChangedListener listener );

	void setProfileEnabled(
			@NonNull String profileName,
			boolean isEnabled );

	void shutdown();
}
