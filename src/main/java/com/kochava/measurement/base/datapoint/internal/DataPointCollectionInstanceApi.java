package com.kochava.measurement.base.datapoint.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.measurement.base.config.internal.ConfigResponseDeeplinksDeferredPrefetchApi;
import com.kochava.measurement.base.install.internal.LastInstallApi;

/**
 * Setter side of the instance collection. Each object value may be set to null, which makes the
 * matching data point a JSON null in payloads. Deeplinks augmentation is the one value built up
 * key by key: append adds or removes a single key, and clear drops the whole object. The
 * implementation stores negative start counts as zero.
 */
@SuppressWarnings("unused")
@AnyThread
public interface DataPointCollectionInstanceApi
		extends DataPointCollectionApi
{
	/**
	 * Sets the app GUID.
	 *
	 * @param appGuid The app GUID.
	 */
	void setAppGuid(@Nullable String appGuid);

	/**
	 * Sets the config token.
	 *
	 * @param configToken The config token.
	 */
	void setConfigToken(@Nullable String configToken);

	/**
	 * Sets the custom values.
	 *
	 * @param customValues The custom values.
	 */
	void setCustomValues(@Nullable JsonObjectApi customValues);

	/**
	 * Sets the deeplinks deferred prefetch.
	 *
	 * @param deeplinksDeferredPrefetch The deeplinks deferred prefetch.
	 */
	void setDeeplinksDeferredPrefetch(@Nullable ConfigResponseDeeplinksDeferredPrefetchApi deeplinksDeferredPrefetch);

	/**
	 * Appends the deeplinksAugmentation for the key/value pair.
	 * <p>
	 * When all values need cleared instead use {@link #clearDeeplinksAugmentation()}.
	 *
	 * @param key   The key.
	 * @param value The value.
	 */
	void appendDeeplinksAugmentation(@NonNull String key, @Nullable String value);

	/**
	 * Clears the deeplinksAugmentation.
	 */
	void clearDeeplinksAugmentation();

	/**
	 * Sets the identity link.
	 *
	 * @param identityLink The identity link.
	 */
	void setIdentityLink(@Nullable JsonObjectApi identityLink);

	/**
	 * Sets the Install ID.
	 *
	 * @param installId The install id.
	 */
	void setInstallId(@Nullable String installId);

	/**
	 * Sets the instance id.
	 *
	 * @param instanceId The instance id.
	 */
	void setInstanceId(@Nullable String instanceId);

	/**
	 * Sets the last install.
	 *
	 * @param lastInstall The last install.
	 */
	void setLastInstall(@Nullable LastInstallApi lastInstall);

	/**
	 * Sets the modules.
	 *
	 * @param modules The modules.
	 */
	void setModules(@Nullable JsonArrayApi modules);

	/**
	 * Sets the partner name.
	 *
	 * @param partnerName The partner name.
	 */
	void setPartnerName(@Nullable String partnerName);

	/**
	 * Sets the platform.
	 *
	 * @param platform The platform.
	 */
	void setPlatform(@Nullable String platform);

	/**
	 * Sets the SDK capabilities.
	 *
	 * @param sdkCapabilities The SDK capabilities.
	 */
	void setSdkCapabilities(@Nullable String sdkCapabilities);

	/**
	 * Sets the SDK protocol.
	 *
	 * @param sdkProtocol The SDK protocol.
	 */
	void setSdkProtocol(@Nullable String sdkProtocol);

	/**
	 * Sets the SDK version.
	 *
	 * @param sdkVersion The sdk version.
	 */
	void setSdkVersion(@Nullable String sdkVersion);

	/**
	 * Sets the start count.
	 *
	 * @param startCount The start count.
	 */
	void setStartCount(final long startCount);
}
