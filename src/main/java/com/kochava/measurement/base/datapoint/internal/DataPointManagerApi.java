package com.kochava.measurement.base.datapoint.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.measurement.base.payload.internal.PayloadConsentApi;
import com.kochava.measurement.base.payload.internal.PayloadType;

import java.util.List;

/**
 * Full control surface of the data point manager. It extends the fill API used while building
 * payloads with the setters that configure filtering. The deny lists set here are applied after
 * all collections fill a payload. Privacy profile datapoint denials are skipped for config
 * payloads, and identity link denials only affect install payloads. Deeplink wrapper domains are
 * matched without regard to case.
 */
@SuppressWarnings("UnusedReturnValue")
@AnyThread
public interface DataPointManagerApi
		extends DataPointManagerFillApi
{
	/**
	 * Appends the given domain into the collection of deeplink wrapper domains.
	 *
	 * @param deeplinkWrapperDomain Domain of the deeplink wrapper.
	 */
	void appendDeeplinkWrapperDomain(@NonNull String deeplinkWrapperDomain);

	/**
	 * Redeclared from the fill API; each timing action key is recorded at most once.
	 */
	@Override
	void appendSdkTimingAction(@NonNull SdkTimingAction sdkTimingAction);

	/**
	 * Returns the populated identifiers collection.
	 *
	 * @return The collection.
	 */
	@NonNull
	DataPointCollectionIdentifiersApi getDataPointIdentifiers();

	/**
	 * Returns the populated instance collection.
	 *
	 * @return The collection.
	 */
	@NonNull
	DataPointCollectionInstanceApi getDataPointInstance();

	/**
	 * Returns true if the {@link #appendDeeplinkWrapperDomain(String)} records the {@code deeplinkWrapperDomain}.
	 *
	 * @param deeplinkWrapperDomain Domain of the deeplink wrapper.
	 * @return True if the {@code deeplinkWrapperDomain} has been recorded.
	 */
	boolean isDeeplinkWrapperDomain(@NonNull String deeplinkWrapperDomain);

	/**
	 * Sets if consent is enabled or disabled.
	 *
	 * @param consentApiEnabled If consent is enabled/disabled.
	 */
	void setConsentEnabled(boolean consentApiEnabled);

	/**
	 * Sets the custom ID allow list.
	 *
	 * @param allowedCustomIds List of allowed custom ID keys.
	 */
	void setCustomIdAllowList(@NonNull List<String> allowedCustomIds);

	/**
	 * Sets the datapoint deny list.
	 *
	 * @param datapointBlockList List of datapoints to deny.
	 */
	void setDatapointDenyList(@NonNull List<String> datapointBlockList);

	/**
	 * Sets the event name allow list.
	 * <p>
	 * Setting the state to false means every event name not on the deny list is allowed.
	 *
	 * @param eventNameAllowList List of allowed event names.
	 * @param allowListEnabled   The state of the allow list.
	 */
	void setEventNameAllowList(@NonNull List<String> eventNameAllowList, boolean allowListEnabled);

	/**
	 * Sets the event name deny list.
	 *
	 * @param eventNameBlockList List of event names to deny.
	 */
	void setEventNameDenyList(@NonNull List<String> eventNameBlockList);

	/**
	 * Sets if data collection and gathering is allowed.
	 *
	 * @param gatherAllowed If gathering is allowed.
	 */
	void setGatherAllowed(boolean gatherAllowed);

	/**
	 * Sets the identity link deny list.
	 *
	 * @param identityLinkBlockList List of identity keys to deny.
	 */
	void setIdentityLinkDenyList(@NonNull List<String> identityLinkBlockList);

	/**
	 * Sets the payload consent data model.
	 *
	 * @param payloadConsent The payload consent.
	 */
	void setPayloadConsent(@Nullable PayloadConsentApi payloadConsent);

	/**
	 * Sets the payload deny list.
	 *
	 * @param payloadBlockList List of payload types to deny.
	 */
	void setPayloadDenyList(@NonNull List<PayloadType> payloadBlockList);

	/**
	 * Sets the privacy profile datapoint deny list.
	 *
	 * @param datapointBlockList List of privacy profile datapoints to deny.
	 */
	void setPrivacyProfileDatapointDenyList(@NonNull List<String> datapointBlockList);

	/**
	 * Sets the privacy profile payload deny list.
	 *
	 * @param payloadBlockList List of privacy profile payload types to deny.
	 */
	void setPrivacyProfilePayloadDenyList(@NonNull List<PayloadType> payloadBlockList);
}
