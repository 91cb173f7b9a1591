package com.kochava.measurement.base.profile.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unused")
@AnyThread
public interface ProfileMainApi extends ProfileSubApi
{
	/**
	 * First start time.
	 *
	 * @return The first start time.
	 */
	long getFirstStartTimeMillis();
	
	/**
	 * Sets first start time.
	 *
	 * @param firstStartTimeMillis The first start timestamp.
	 */
	void setFirstStartTimeMillis( long firstStartTimeMillis );
	
	/**
	 * Is first start
	 * @return True if first start is true
	 */
	boolean isFirstStart();
	
	/**
	 * Start count.
	 * @return The start count.
	 */
	long getStartCount();
	
	/**
	 * Sets the start count.
	 *
	 * @param startCount The start count.
	 */
	void setStartCount( long startCount );
	
	/**
	 * Install id.
	 *
	 * @return The install id.
	 */
	@NonNull
	String getInstallId();
	
	/**
	 * Sets the install id.
	 *
	 * @param installId The install id.
	 */
	void setInstallId( @NonNull String installId );
	
	/**
	 * Original Install id.
	 *
	 * @return The install id.
	 */
	@NonNull
	String getInstallIdOriginal();
	
	/**
	 * Sets the install id.
	 *
	 * @param installIdOriginal The install id.
	 */
	void setInstallIdOriginal( @NonNull String installIdOriginal );
	
	/**
	 * Overrides install id.
	 *
	 * @return The overridden install id.
	 */
	@Nullable
	String getInstallIdOverride();
	
	/**
	 * Sets install id.
	 *
	 * @param installIdOverride The overridden install id.
	 */
	void setInstallIdOverride( @Nullable String installIdOverride );
	
	/**
	 * Resolved install id id.
	 *
	 * @return The resolved install id.
	 */
	@NonNull
	String getResolvedInstallId();
	
	/**
	 * Returns nothing, so any id it produces can only be read back through the install id getters.
	 * getResolvedInstallId stays declared non-null even when no override is set.
	 */
	void generateInstallId();
	
	/**
	 * Overrides app guid.
	 *
	 * @return The overridden app guid.
	 */
	@Nullable
	String getAppGuidOverride();
	
	/**
	 * Sets app guid.
	 *
	 * @param appGuidOverride The overridden app guid.
	 */
	void setAppGuidOverride( @Nullable String appGuidOverride );
}
