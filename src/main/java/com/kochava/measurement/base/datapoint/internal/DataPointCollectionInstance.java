/*
 * Holds per-install and per-SDK values and turns named data points into JSON values for outgoing
 * payloads. buildDataPoints declares each key, whether it goes in the envelope or the data
 * section, and which payload types carry it. getValue resolves one of those names to a JSON
 * element from the stored fields and the payload metadata. The setters and the deeplinks
 * augmentation methods fill the fields beforehand. Any unset field yields a JSON null.
 */
package com.kochava.measurement.base.datapoint.internal;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.json.internal.JsonElement;
import com.kochava.core.json.internal.JsonElementApi;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.measurement.base.config.internal.ConfigResponseDeeplinksDeferredPrefetchApi;
import com.kochava.measurement.base.install.internal.LastInstallApi;
import com.kochava.measurement.base.payload.internal.PayloadMetadataApi;
import com.kochava.measurement.base.payload.internal.PayloadType;

import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.Contract;

/**
 * Every method is synchronized on the instance, so a setter and a getValue call on the same
 * collection never interleave.
 */
@AnyThread
public final class DataPointCollectionInstance
		extends DataPointCollection
		implements DataPointCollectionInstanceApi
{
	/**
	 * Reported under the kochava_app_id key; while null, getValue returns a JSON null for that
	 * key.
	 */
	public String appGuid = null;
	public String partnerName = null;
	public String installId = null;
	public String sdkVersion = null;
	public String sdkProtocol = null;
	public String sdkCapabilities = null;

	/**
	 * instanceId and startCount together form the prefix of each nt_id value; without instanceId
	 * no nt_id is produced.
	 */
	public String instanceId = null;
	public long startCount = 0;

	public JsonObjectApi identityLink = null;
	public LastInstallApi lastInstall = null;
	public String platform = null;
	/**
	 * Reported under the init_token key rather than under its own name.
	 */
	public String configToken = null;
	public JsonArrayApi modules = null;
	/**
	 * Created on the first appendDeeplinksAugmentation call and dropped entirely by
	 * clearDeeplinksAugmentation.
	 */
	public JsonObjectApi deeplinksAugmentation = null;
	public ConfigResponseDeeplinksDeferredPrefetchApi deeplinksDeferredPrefetch = null;
	public JsonObjectApi customValues = null;

	public DataPointCollectionInstance()
	{
	}

	@Override
	public synchronized void appendDeeplinksAugmentation(@NonNull final String key, @Nullable final String value)
	{
		// Lazily creates the object, so the first append after a clear starts from an empty map
		// rather than from old keys.
		if( deeplinksAugmentation == null ) {
			deeplinksAugmentation = JsonObject.build();
		}
		// A null value deletes the key instead of storing a null, so passing null is how a single
		// entry is undone.
		if( value != null ) {
			deeplinksAugmentation.setString(key, value);
		} else {
			deeplinksAugmentation.remove(key);
		}
	}

	@Override
	@NonNull
	@Contract(" -> new")
	public synchronized DataPointApi[] buildDataPoints()
	{
		// A new array is built on every call, and every name here has a matching case in getValue;
		// a name added here without a case there makes getValue throw.
		return new DataPointApi[] {
				DataPoint.buildEnvelope("action", true, false, false, PayloadType.ALL_POST),
				DataPoint.buildEnvelope("kochava_app_id", true, true, false, PayloadType.ALL_POST),
				DataPoint.buildEnvelope("install_id", true, true, false, PayloadType.ALL_POST),
				DataPoint.buildEnvelope("sdk_version", true, false, false, PayloadType.ALL_POST),
				DataPoint.buildEnvelope("sdk_protocol", true, false, false, PayloadType.ALL_POST),
				DataPoint.buildEnvelope("sdk_capabilities", true, false, false, PayloadType.ALL_POST),
				DataPoint.buildEnvelope("nt_id", true, false, false, PayloadType.ALL_POST),
				DataPoint.buildEnvelope("init_token", false, false, false, PayloadType.ALL_POST),
				DataPoint.buildEnvelope("modules", true, false, false, PayloadType.Config),
				DataPoint.buildData("usertime", true, false, false, PayloadType.ALL_POST),
				DataPoint.buildData("uptime", true, false, false, PayloadType.ALL_POST),
				DataPoint.buildData("starttime", true, false, false, PayloadType.ALL_POST),
				DataPoint.buildData("state", true, false, false, PayloadType.SessionBegin, PayloadType.SessionEnd),
				DataPoint.buildData("state_active", true, false, false, PayloadType.Install, PayloadType.SessionBegin, PayloadType.SessionEnd, PayloadType.Event),
				DataPoint.buildData("state_active_count", true, false, false, PayloadType.SessionEnd),
				DataPoint.buildData("partner_name", true, true, false, PayloadType.Config),
				DataPoint.buildData("platform", true, false, false, PayloadType.Config, PayloadType.Install, PayloadType.SessionBegin, PayloadType.SessionEnd, PayloadType.Event),
				DataPoint.buildData("identity_link", true, false, false, PayloadType.Install),
				DataPoint.buildData("last_install", true, false, false, PayloadType.Config),
				DataPoint.buildData("deeplinks", true, false, false, PayloadType.Install),
				DataPoint.buildData("deeplinks_augmentation", true, false, false, PayloadType.Config),
				DataPoint.buildData("deeplinks_deferred_prefetch", true, false, false, PayloadType.Install),
				DataPoint.buildData("custom_values", true, false, false, PayloadType.Install, PayloadType.SessionBegin, PayloadType.SessionEnd, PayloadType.Event),
		};
	}

	@Override
	public synchronized void clearDeeplinksAugmentation()
	{
		// Afterwards getValue returns a JSON null for deeplinks_augmentation until the next append
		// creates a fresh object.
		deeplinksAugmentation = null;
	}

	@Override
	@NonNull
	@WorkerThread
	public synchronized JsonElementApi getValue(@NonNull final Context context,
												@NonNull final PayloadMetadataApi payloadMetadata,
												@NonNull final String name,
												@NonNull final List<String> envelopeKeys,
												@NonNull final List<String> excludedKeys) throws Exception
	{
		// Most cases return the stored field when it is set and otherwise break to the shared JSON
		// null at the end; action, usertime, uptime, starttime, state_active and
		// state_active_count always come from the payload metadata instead.
		switch( name ) {
			case "action": {
				return JsonElement.fromString(payloadMetadata.getPayloadType().getAction());
			}
			case "kochava_app_id": {
				if( appGuid != null ) {
					return JsonElement.fromString(appGuid);
				}
				break;
			}
			case "install_id": {
				if( installId != null ) {
					return JsonElement.fromString(installId);
				}
				break;
			}
			case "sdk_version": {
				if( sdkVersion != null ) {
					return JsonElement.fromString(sdkVersion);
				}
				break;
			}
			case "sdk_protocol": {
				if( sdkProtocol != null ) {
					return JsonElement.fromString(sdkProtocol);
				}
				break;
			}
			case "sdk_capabilities": {
				if( sdkCapabilities != null ) {
					return JsonElement.fromString(sdkCapabilities);
				}
				break;
			}
			case "nt_id": {
				if( instanceId != null ) {
					// A random UUID is drawn on every call, so two payloads never share an nt_id;
					// for instanceId "abc" and startCount 3 the result is "abc-3-" followed by the
					// UUID.
					return JsonElement.fromString(instanceId + "-" + startCount + "-" + UUID.randomUUID().toString());
				}
				break;
			}
			case "init_token": {
				if( configToken != null ) {
					return JsonElement.fromString(configToken);
				}
				break;
			}
			case "usertime": {
				// Creation time becomes a whole-second long, while uptime and starttime go through
				// the decimal variant and are sent as doubles.
				return JsonElement.fromLong(TimeUtil.millisToSeconds(payloadMetadata.getCreationTimeMillis()));
			}
			case "uptime": {
				return JsonElement.fromDouble(TimeUtil.millisToSecondsDecimal(payloadMetadata.getUptimeMillis()));
			}
			case "starttime": {
				return JsonElement.fromDouble(TimeUtil.millisToSecondsDecimal(payloadMetadata.getCreationStartTimeMillis()));
			}
			// Only session payloads get a state: SessionBegin maps to "resume" and SessionEnd to
			// "pause"; any other type falls through to a JSON null.
			case "state": {
				final PayloadType payloadType = payloadMetadata.getPayloadType();
				if( payloadType == PayloadType.SessionBegin ) {
					return JsonElement.fromString("resume");
				}
				if( payloadType == PayloadType.SessionEnd ) {
					return JsonElement.fromString("pause");
				}
				break;
			}
			case "state_active": {
				return JsonElement.fromBoolean(payloadMetadata.isStateActive());
			}
			case "state_active_count": {
				return JsonElement.fromInt(payloadMetadata.getStateActiveCount());
			}
			case "partner_name": {
				if( partnerName != null ) {
					return JsonElement.fromString(partnerName);
				}
				break;
			}
			case "platform": {
				if( platform != null ) {
					return JsonElement.fromString(platform);
				}
				break;
			}
			case "identity_link": {
				// With no identity link set, a JSON null is returned at once, skipping the copy
				// below.
				if( identityLink == null ) {
					return JsonElement.fromNull();
				} else {
					// Builds a new object holding only the keys not in excludedKeys, so the stored
					// identity link itself is never changed; if every key is excluded, an empty
					// object is returned.
					final JsonObjectApi identityLinkCopy = JsonObject.build();
					for( final String existingKey : identityLink.keys() ) {
						if( excludedKeys.contains(existingKey) ) {
							continue;
						}
						final JsonElementApi element = identityLink.getJsonElement(existingKey, true);
						identityLinkCopy.setJsonElement(existingKey, element);
					}

					return identityLinkCopy.toJsonElement();
				}
			}
			case "last_install": {
				if( lastInstall != null ) {
					return lastInstall.toJson().toJsonElement();
				}
				break;
			}
			case "deeplinks": {
				break;
			}
			case "deeplinks_augmentation": {
				if( deeplinksAugmentation != null ) {
					return deeplinksAugmentation.toJsonElement();
				}
				break;
			}
			case "deeplinks_deferred_prefetch": {
				if( deeplinksDeferredPrefetch != null ) {
					return deeplinksDeferredPrefetch.toJson().toJsonElement();
				}
				break;
			}
			case "modules": {
				if( modules != null ) {
					return JsonElement.fromJsonArray(modules);
				}
				break;
			}
			case "custom_values": {
				if( customValues != null ) {
					return customValues.toJsonElement();
				}
				break;
			}
			default: {
				// Any name without a case is reported as an error rather than silently sent as
				// null.
				throw new Exception("Invalid key name");
			}
		}

		// Shared result for every case that broke out because its value was unset or not
		// applicable.
		return JsonElement.fromNull();
	}

	@Override
	public synchronized void setAppGuid(@Nullable final String appGuid)
	{
		this.appGuid = appGuid;
	}

	@Override
	public synchronized void setConfigToken(@Nullable final String configToken)
	{
		this.configToken = configToken;
	}

	@Override
	public synchronized void setCustomValues(@Nullable final JsonObjectApi customValues)
	{
		this.customValues = customValues;
	}

	@Override
	public synchronized void setDeeplinksDeferredPrefetch(@Nullable final ConfigResponseDeeplinksDeferredPrefetchApi deeplinksDeferredPrefetch)
	{
		this.deeplinksDeferredPrefetch = deeplinksDeferredPrefetch;
	}

	@Override
	public synchronized void setIdentityLink(@Nullable final JsonObjectApi identityLink)
	{
		this.identityLink = identityLink;
	}

	@Override
	public synchronized void setInstallId(@Nullable final String installId)
	{
		this.installId = installId;
	}

	@Override
	public synchronized void setInstanceId(@Nullable final String instanceId)
	{
		this.instanceId = instanceId;
	}

	@Override
	public synchronized void setLastInstall(@Nullable final LastInstallApi lastInstall)
	{
		this.lastInstall = lastInstall;
	}

	@Override
	public synchronized void setModules(@Nullable final JsonArrayApi modules)
	{
		this.modules = modules;
	}

	@Override
	public synchronized void setPartnerName(@Nullable final String partnerName)
	{
		this.partnerName = partnerName;
	}

	@Override
	public synchronized void setPlatform(@Nullable final String platform)
	{
		this.platform = platform;
	}

	@Override
	public synchronized void setSdkCapabilities(@Nullable final String sdkCapabilities)
	{
		this.sdkCapabilities = sdkCapabilities;
	}

	@Override
	public synchronized void setSdkProtocol(@Nullable final String sdkProtocol)
	{
		this.sdkProtocol = sdkProtocol;
	}

	@Override
	public synchronized void setSdkVersion(@Nullable final String sdkVersion)
	{
		this.sdkVersion = sdkVersion;
	}

	@Override
	public synchronized void setStartCount(final long startCount)
	{
		// Negative counts are clamped, so setStartCount(-5) stores 0 and nt_id never carries a
		// negative count.
		this.startCount = Math.max(0, startCount);
	}
}
