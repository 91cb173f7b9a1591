/*
 * Coordinates payload building and the allow and deny rules applied to it. It owns three data
 * point collections and fills an envelope and a data object from each, in a fixed order. When
 * filtering is on, it then strips keys named in the deny lists. It also keeps an SDK timing string
 * of first-seen actions with elapsed milliseconds, and a case-insensitive set of deeplink wrapper
 * domains. The is* methods let callers check the same rules before building anything; all state is
 * guarded by the instance lock.
 */
package com.kochava.measurement.base.datapoint.internal;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.measurement.base.log.internal.Logger;
import com.kochava.measurement.base.payload.internal.PayloadConsentApi;
import com.kochava.measurement.base.payload.internal.PayloadMetadataApi;
import com.kochava.measurement.base.payload.internal.PayloadType;
import com.FlagMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.Contract;

@SuppressWarnings("unused")
@AnyThread
public final class DataPointManager
		implements DataPointManagerApi
{
	public static final ClassLoggerApi logger = Logger.getInstance().buildClassLogger("Base", "DataPointManager");

	/**
	 * Filled in the order instance, identifiers, state by fillPayload.
	 */
	public final DataPointCollectionInstance dataPointInstance;
	public final DataPointCollectionIdentifiers dataPointIdentifiers;
	public final DataPointCollectionState dataPointState;

	// Local values below

	public final HashMap sdkTimingActions = new HashMap<String, Boolean>();
	/**
	 * Keys are stored lowercased with Locale.US, and lookups lowercase the same way, so the match
	 * ignores case.
	 */
	public final FlagMap deeplinkWrapperDomains = new FlagMap();

	/**
	 * Passed to every collection's retrieveDataPoints along with the allow and deny lists below.
	 */
	public boolean gatherAllowed = false;
	public ArrayList customIdAllowList = new ArrayList<String>();

	public List datapointDenyList = new ArrayList<String>();
	public List payloadDenyList = new ArrayList<PayloadType>();

	public List eventNameDenyList = new ArrayList<String>();
	public List eventNameAllowList = new ArrayList<String>();
	public boolean eventNameAllowListEnabled = false;

	public List identityLinkDenyList = new ArrayList<String>();

	public List privacyProfileDatapointDenyList = new ArrayList<String>();
	public List privacyProfilePayloadDenyList = new ArrayList<PayloadType>();

	public boolean consentEnabled = false;
	public PayloadConsentApi payloadConsent = null;

	/**
	 * Set at construction, so the first timing action measures elapsed time from when the manager
	 * was built.
	 */
	public long lastTimingMillis = TimeUtil.currentTimeMillis();
	/**
	 * Begins as the construction time in milliseconds; each new action appends a comma, its key
	 * and its elapsed milliseconds.
	 */
	public String sdkTiming = "" + lastTimingMillis;

	@NonNull
	@Contract(" -> new")
	public static DataPointManagerApi build()
	{
		return new DataPointManager();
	}

	public DataPointManager()
	{
		dataPointInstance = new DataPointCollectionInstance();
		dataPointIdentifiers = new DataPointCollectionIdentifiers();
		dataPointState = new DataPointCollectionState();
	}

	@Override
	public synchronized void appendDeeplinkWrapperDomain(@NonNull final String deeplinkWrapperDomain)
	{
		deeplinkWrapperDomains.put(deeplinkWrapperDomain.toLowerCase(Locale.US), Boolean.TRUE);
	}

	@Override
	public synchronized void appendSdkTimingAction(@NonNull final SdkTimingAction sdkTimingAction)
	{
		// An action already recorded is ignored, so only its first occurrence is timed and the
		// string never repeats a key.
		if( sdkTimingActions.containsKey(sdkTimingAction.key) ) {
			return;
		}

		final long millis = TimeUtil.currentTimeMillis();
		// Elapsed time is measured from the previous recorded action; for example, built at 1000
		// and key "x" recorded at 1250 gives "1000,x250", and the next action counts from 1250.
		final long timeElapsedMillis = millis - lastTimingMillis;
		lastTimingMillis = millis;

		sdkTiming += "," + sdkTimingAction.key + timeElapsedMillis;
		sdkTimingActions.put(sdkTimingAction.key, Boolean.TRUE);
	}

	@Override
	public synchronized void fillPayload(@NonNull final Context context,
										 @NonNull final PayloadMetadataApi payloadMetadata,
										 final boolean filterEnvelope,
										 @NonNull final JsonObjectApi envelopeJson,
										 @NonNull final JsonObjectApi dataJson)
	{
		// All three collections write into the same envelope and data objects, so a key written by
		// a later collection replaces one of the same name written earlier.
		dataPointInstance.retrieveDataPoints(context,
			payloadMetadata,
			filterEnvelope,
			this.gatherAllowed,
			this.customIdAllowList,
			this.datapointDenyList,
			this.privacyProfileDatapointDenyList,
			this.identityLinkDenyList,
			envelopeJson,
			dataJson);

		dataPointIdentifiers.retrieveDataPoints(context,
			payloadMetadata,
			filterEnvelope,
			this.gatherAllowed,
			this.customIdAllowList,
			this.datapointDenyList,
			this.privacyProfileDatapointDenyList,
			this.identityLinkDenyList,
			envelopeJson,
			dataJson);

		dataPointState.retrieveDataPoints(context,
			payloadMetadata,
			filterEnvelope,
			this.gatherAllowed,
			this.customIdAllowList,
			this.datapointDenyList,
			this.privacyProfileDatapointDenyList,
			this.identityLinkDenyList,
			envelopeJson,
			dataJson);

		// Without filtering, the payload is left exactly as the collections built it and none of
		// the removals below run.
		if( filterEnvelope ) {
			// Applied to all
			for( final String key : (List<String>) datapointDenyList ) {
				// Empty keys are skipped in each deny list loop below, so a blank entry never
				// removes anything.
				if( key.isEmpty() ) {
					continue;
				}
				dataJson.remove(key);
				envelopeJson.remove(key);
			}

			// Config payloads are exempt from the privacy profile deny list, matching
			// isKeyAllowed.
			if( !( payloadMetadata.getPayloadType() == PayloadType.Config ) ) {
				// Except for config
				for( final String key : (List<String>) privacyProfileDatapointDenyList ) {
					if( key.isEmpty() ) {
						continue;
					}
					dataJson.remove(key);
					envelopeJson.remove(key);
				}
			}

			// The identity link deny list only touches Install payloads, and only keys inside the
			// identity_link object in the data section.
			if( payloadMetadata.getPayloadType() == PayloadType.Install ) {
				final List targetDenyList = identityLinkDenyList;
				final JsonObjectApi data = dataJson.getJsonObject("identity_link", false);
				if( data != null ) {
					for( final String key : (List<String>) targetDenyList ) {
						if( key.isEmpty() ) {
							continue;
						}
						data.remove(key);
					}

					// If the removals leave identity_link empty, the key itself is dropped; for
					// example, {"a":1} with "a" denied leaves no identity_link at all.
					if( data.length() == 0 ) {
						dataJson.remove("identity_link");
					}
				}
			}
		}
	}

	@Override
	@NonNull
	public synchronized DataPointCollectionIdentifiersApi getDataPointIdentifiers()
	{
		return dataPointIdentifiers;
	}

	@Override
	@NonNull
	public synchronized DataPointCollectionInstanceApi getDataPointInstance()
	{
		return dataPointInstance;
	}

	@Override
	@Nullable
	public synchronized PayloadConsentApi getPayloadConsent()
	{
		return payloadConsent;
	}

	@Override
	@NonNull
	public synchronized String getSdkTiming()
	{
		return sdkTiming;
	}

	@Override
	public synchronized boolean isConsentEnabled()
	{
		return consentEnabled;
	}

	@Override
	public synchronized boolean isDeeplinkWrapperDomain(@NonNull final String deeplinkWrapperDomain)
	{
		return deeplinkWrapperDomains.containsKey(deeplinkWrapperDomain.toLowerCase(Locale.US));
	}

	@Override
	public synchronized boolean isEventNameAllowed(@NonNull final String eventName)
	{
		// The allow list is checked only when enabled; for example, with it enabled and holding
		// only "a", the name "b" is refused even if no deny list names it.
		if( this.eventNameAllowListEnabled && !eventNameAllowList.contains(eventName) ) {
			return false;
		}

		// The deny list always applies, so a name on both lists is refused.
		if( eventNameDenyList.contains(eventName) ) {
			return false;
		}

		return true;
	}

	@Override
	public synchronized boolean isGatherAllowed()
	{
		return this.gatherAllowed;
	}

	@Override
	public synchronized boolean isIdentityLinkAllowed(@NonNull final String identifierName)
	{
		if( identityLinkDenyList.contains(identifierName) ) {
			return false;
		}

		return true;
	}

	@Override
	public synchronized boolean isKeyAllowed(@NonNull final PayloadType payloadType,
											 @NonNull final String key)
	{
		if( datapointDenyList.contains(key) ) {
			return false;
		}
		// Mirrors the filtering in fillPayload: the general deny list applies to every payload
		// type, but the privacy profile list is skipped for Config.
		if( !( payloadType == PayloadType.Config ) ) {
			if( privacyProfileDatapointDenyList.contains(key) ) {
				return false;
			}
		}

		return true;
	}

	@Override
	public synchronized boolean isPayloadAllowed(@NonNull final PayloadType payloadType)
	{
		// A payload type is refused if either deny list names it.
		if( payloadDenyList.contains(payloadType) ) {
			return false;
		}
		if( privacyProfilePayloadDenyList.contains(payloadType) ) {
			return false;
		}

		return true;
	}

	@Override
	public synchronized void setConsentEnabled(final boolean consentEnabled)
	{
		this.consentEnabled = consentEnabled;
	}

	@Override
	public synchronized void setCustomIdAllowList(@NonNull final List<String> customIdAllowList)
	{
		// Copied into a new list, so later changes the caller makes to its own list do not reach
		// this manager.
		this.customIdAllowList = new ArrayList<>(customIdAllowList);
	}

	@Override
	public synchronized void setDatapointDenyList(@NonNull final List<String> datapointDenyList)
	{
		this.datapointDenyList = datapointDenyList;
	}

	@Override
	public synchronized void setEventNameAllowList(@NonNull final List<String> eventNameAllowList,
												   final boolean eventNameAllowListEnabled)
	{
		this.eventNameAllowList = eventNameAllowList;
		this.eventNameAllowListEnabled = eventNameAllowListEnabled;
	}

	@Override
	public synchronized void setEventNameDenyList(@NonNull final List<String> eventNameDenyList)
	{
		this.eventNameDenyList = eventNameDenyList;
	}

	@Override
	public synchronized void setGatherAllowed(final boolean gatherAllowed)
	{
		this.gatherAllowed = gatherAllowed;
	}

	@Override
	public synchronized void setIdentityLinkDenyList(@NonNull final List<String> identityLinkDenyList)
	{
		this.identityLinkDenyList = identityLinkDenyList;
	}

	@Override
	public synchronized void setPayloadConsent(@Nullable final PayloadConsentApi payloadConsent)
	{
		this.payloadConsent = payloadConsent;
	}

	@Override
	public synchronized void setPayloadDenyList(@NonNull final List<PayloadType> payloadDenyList)
	{
		this.payloadDenyList = payloadDenyList;
	}

	@Override
	public synchronized void setPrivacyProfileDatapointDenyList(@NonNull final List<String> datapointDenyList)
	{
		this.privacyProfileDatapointDenyList = datapointDenyList;
	}

	@Override
	public synchronized void setPrivacyProfilePayloadDenyList(@NonNull final List<PayloadType> payloadDenyList)
	{
		this.privacyProfilePayloadDenyList = payloadDenyList;
	}
}
