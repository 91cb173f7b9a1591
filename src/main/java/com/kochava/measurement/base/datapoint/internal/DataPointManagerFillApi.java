package com.kochava.measurement.base.datapoint.internal;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.measurement.base.payload.internal.PayloadConsentApi;
import com.kochava.measurement.base.payload.internal.PayloadMetadataApi;
import com.kochava.measurement.base.payload.internal.PayloadType;

/**
 * Read and fill side of the data point manager, the part needed while building and sending
 * payloads. The allow checks mirror what fillPayload removes: a key refused by isKeyAllowed is
 * also stripped from both envelope and data when filtering is on. Event names pass only if absent
 * from the deny list and, when the allow list is enabled, present on it.
 */
@AnyThread
public interface DataPointManagerFillApi
{
	/**
	 * Appends the given sdk timing action and the time elapsed since the previous one. This is later built into the
	 * SDK Timing string.
	 * <p>
	 * Only appended if it has not already been appended.
	 *
	 * @param sdkTimingAction The sdk timing action.
	 */
	void appendSdkTimingAction(@NonNull SdkTimingAction sdkTimingAction);

	/**
	 * Responsible for building the json payload. Adds the envelope and data json objects to the payload based on
	 * the built data points.
	 *
	 * @param context         Any Context.
	 * @param payloadMetadata The metadata for the payload.
	 * @param filterEnvelope  The enforcement/filters state.
	 * @param envelopeJson    The envelope data.
	 * @param dataJson        The data.
	 */
	@WorkerThread
	void fillPayload(@NonNull Context context,
					 @NonNull PayloadMetadataApi payloadMetadata,
					 final boolean filterEnvelope,
					 @NonNull JsonObjectApi envelopeJson,
					 @NonNull JsonObjectApi dataJson);

	/**
	 * Returns the payload consent.
	 *
	 * @return The payload consent data model.
	 */
	@Nullable
	PayloadConsentApi getPayloadConsent();

	/**
	 * Returns the collection of sdk timing data points.
	 *
	 * @return The collection of sdk timing data points.
	 */
	@NonNull
	String getSdkTiming();

	/**
	 * Returns the consent enabled state.
	 *
	 * @return True if consent is enabled.
	 */
	boolean isConsentEnabled();

	/**
	 * Returns the allow state of a payload event name.
	 *
	 * @param eventName The event name.
	 * @return The allow state of the event name.
	 */
	boolean isEventNameAllowed(@NonNull String eventName);

	/**
	 * Returns the gather allowed state.
	 *
	 * @return The gather allowed state.
	 */
	boolean isGatherAllowed();

	/**
	 * Returns the allow state of a identity link key.
	 *
	 * @param key The identity link key value to check for.
	 * @return The allow state of the key.
	 */
	boolean isIdentityLinkAllowed(@NonNull String key);

	/**
	 * Returns the allow state of a data point key.
	 *
	 * @param payloadType The payload type. Applies privacy profile blocking.
	 * @param key         The key.
	 * @return The allow state of the key.
	 */
	boolean isKeyAllowed(@NonNull PayloadType payloadType,
						 @NonNull String key);

	/**
	 * Returns the allow state of a payload type.
	 *
	 * @param payloadType The payload type.
	 * @return The allow state of the payload type.
	 */
	boolean isPayloadAllowed(@NonNull PayloadType payloadType);
}
