package com.kochava.measurement.base.profile.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.measurement.base.attribution.internal.InstallAttributionResponseApi;
import com.kochava.measurement.base.install.internal.LastInstallApi;
import com.kochava.measurement.base.payload.internal.PayloadApi;
import com.kochava.measurement.base.store.google.referrer.internal.GoogleReferrerApi;
import com.kochava.measurement.base.store.huawei.referrer.internal.HuaweiReferrerApi;
import com.kochava.measurement.base.store.meta.referrer.internal.MetaReferrerApi;
import com.kochava.measurement.base.store.samsung.referrer.internal.SamsungReferrerApi;

@SuppressWarnings("unused")
@AnyThread
public interface ProfileInstallApi extends ProfileSubApi
{
	/**
	 * App limit ad tracking status.
	 *
	 * @return The limit ad tracking status.
	 */
	boolean isAppLimitAdTracking();
	
	/**
	 * Sets the app limit ad tracking status.
	 *
	 * @param appLimitAdTracking The app limit ad tracking status.
	 */
	void setAppLimitAdTracking(boolean appLimitAdTracking);
	
	/**
	 * App limit ad tracking update timestamp.
	 *
	 * @return The app limit ad tracking update timestamp
	 */
	long getAppLimitAdTrackingUpdatedTimeMillis();
	
	/**
	 * Sets the app limit ad tracking update timestamp.
	 *
	 * @param appLimitAdTrackingUpdatedTimeMillis The app limit ad tracking update timestamp.
	 */
	void setAppLimitAdTrackingUpdatedTimeMillis( long appLimitAdTrackingUpdatedTimeMillis );
	
	/**
	 * Declared non-null, so callers read it without a null check, and setAttribution must not be
	 * given null.
	 */
	@NonNull
	InstallAttributionResponseApi getAttribution();
	
	/**
	 * Sets install attribution
	 *
	 * @param attribution Install attribution.
	 */
	void setAttribution( @NonNull InstallAttributionResponseApi attribution );
	
	/**
	 * The Google referrer may be absent. Callers must handle a null return, and null is an
	 * accepted setter argument.
	 */
	@Nullable
	GoogleReferrerApi getGoogleReferrer();
	
	/**
	 * Accepts null, matching the nullable getter.
	 */
	void setGoogleReferrer( @Nullable GoogleReferrerApi googleReferrer );
	
	/**
	 * Nullable like the Google referrer, so check before use.
	 */
	@Nullable
	HuaweiReferrerApi getHuaweiReferrer();
	
	void setHuaweiReferrer( @Nullable HuaweiReferrerApi huaweiReferrer );
	
	/**
	 * Nullable like the Google referrer, so check before use.
	 */
	@Nullable
	MetaReferrerApi getMetaReferrer();
	
	void setMetaReferrer( @Nullable MetaReferrerApi metaReferrer );
	
	/**
	 * Nullable like the Google referrer, so check before use.
	 */
	@Nullable
	SamsungReferrerApi getSamsungReferrer();
	
	void setSamsungReferrer( @Nullable SamsungReferrerApi samsungReferrer );
	
	/**
	 * Gets the identity link.
	 *
	 * @return The identity link.
	 */
	@NonNull
	JsonObjectApi getIdentityLink();
	
	/**
	 * Sets the identity link.
	 *
	 * @param identityLink The identity link.
	 */
	void setIdentityLink( @NonNull JsonObjectApi identityLink );
	
	/**
	 * Gets the custom device identifiers.
	 *
	 * @return The custom device identifiers.
	 */
	@NonNull
	JsonObjectApi getCustomDeviceIdentifiers();
	
	/**
	 * Sets the custom device identifiers.
	 *
	 * @param customDeviceIdentifiers The custom device identifiers.
	 */
	void setCustomDeviceIdentifiers( @NonNull JsonObjectApi customDeviceIdentifiers );
	
	/**
	 * Gets the custom values.
	 *
	 * @return The custom values.
	 */
	@NonNull
	JsonObjectApi getCustomValues();
	
	/**
	 * Sets the custom values.
	 *
	 * @param customValues The custom values.
	 */
	void setCustomValues( @NonNull JsonObjectApi customValues );
	
	/**
	 * Sent count is a plain long with no declared range. Nothing in this interface ties it to
	 * isSent or isSentLocally.
	 */
	long getSentCount();
	
	void setSentCount( long sentCount );
	
	/**
	 * Whether the install has been gathered or sent.
	 *
	 * @return True if the install has been gathered or sent.
	 */
	boolean isGatheredOrSent();
	
	/**
	 * Whether the install has been sent.
	 *
	 * @return True if the install has been sent.
	 */
	boolean isSent();
	
	/**
	 * Whether the install has been sent locally.
	 *
	 * @return True if the install has been sent locally.
	 */
	boolean isSentLocally();
	
	/**
	 * Sets the locally sent status of the install.
	 *
	 * @param isSent True if the install has been sent.
	 */
	void setSentLocally( boolean isSent );
	
	/**
	 * The last sent time of the install in milliseconds.
	 *
	 * @return The last sent time of the install in milliseconds.
	 */
	long getSentTimeMillis();
	
	/**
	 * Sets the timestamp for the last sent time of the install.
	 *
	 * @param sentTimeMillis The timestamp for the last sent time of the install.
	 */
	void setSentTimeMillis( long sentTimeMillis );
	
	/**
	 * Gets the last install info.
	 *
	 * @return The last install info.
	 */
	@NonNull
	LastInstallApi getLastInstallInfo();
	
	/**
	 * Sets the last install info.
	 *
	 * @param lastInstallInfo The last install info.
	 */
	void setLastInstallInfo( @NonNull LastInstallApi lastInstallInfo );
	
	/**
	 * Whether the update watchlist has been initialized.
	 *
	 * @return True if the update watchlist has been initialized.
	 */
	boolean isUpdateWatchlistInitialized();
	
	/**
	 * Sets the update watchlist initialized status.
	 *
	 * @param isUpdateWatchlistInitialized True if the update watchlist has been initialized.
	 */
	void setUpdateWatchlistInitialized( boolean isUpdateWatchlistInitialized );
	
	/**
	 * Gets the update watchlist data.
	 *
	 * @return The update watchlist data.
	 */
	@NonNull
	JsonObjectApi getUpdateWatchlist();
	
	/**
	 * Sets update watchlist data.
	 *
	 * @param updateWatchlist The update watchlist data.
	 */
	void setUpdateWatchlist( @NonNull JsonObjectApi updateWatchlist );
	
	/**
	 * May return null, so callers must handle a missing payload.
	 */
	@Nullable
	PayloadApi getPayload();
	
	/**
	 * Null is accepted.
	 */
	void setPayload( @Nullable PayloadApi payload );
}
