/*
 * Extends the collection interface with setters that feed identifier and referrer inputs, plus one
 * boolean query. Every setter parameter is nullable, and the paired setters take a boxed Boolean
 * or Integer, so each flag or scope has a third, null state apart from true, false or a number.
 */
package com.kochava.measurement.base.datapoint.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.measurement.base.store.google.referrer.internal.GoogleReferrerApi;
import com.kochava.measurement.base.store.huawei.referrer.internal.HuaweiReferrerApi;
import com.kochava.measurement.base.store.meta.referrer.internal.MetaReferrerApi;
import com.kochava.measurement.base.store.samsung.referrer.internal.SamsungReferrerApi;

/**
 * <P>Internal only, do not use.</P>
 */
@AnyThread
public interface DataPointCollectionIdentifiersApi
        extends DataPointCollectionApi
{
    boolean isDeviceLimitAdTracking();

    /**
     * Each advertising id setter pairs the id with its own limit-ad-tracking flag, so the id and
     * its flag arrive in the same call.
     */
    void setAmazonAdvertisingId(
            @Nullable final String amazonAdvertisingId,
            @Nullable final Boolean isLimitAdTracking);

    void setAppLimitAdTracking(@Nullable final Boolean isAppLimitAdTracking);

    /**
     * Takes a whole JSON object of custom identifiers rather than single key-value pairs; null is
     * accepted.
     */
    void setCustomDeviceIdentifiers(@Nullable final JsonObjectApi customDeviceIdentifiers);

    void setGoogleAdvertisingId(
            @Nullable final String googleAdvertisingId,
            @Nullable final Boolean isLimitAdTracking);

    void setGoogleAppSetId(
            @Nullable final String googleAppSetId,
            @Nullable final Integer googleAppSetIdScope);

    /**
     * Referrer setters take the store-specific referrer objects, each typed by its own interface.
     */
    void setGoogleReferrer(
            @Nullable final GoogleReferrerApi googleReferrer);

    void setHuaweiAdvertisingId(
            @Nullable final String huaweiAdvertisingId,
            @Nullable final Boolean isHuaweiLimitAdTracking);

    void setHuaweiReferrer(
            @Nullable final HuaweiReferrerApi huaweiReferrer);

    void setMetaAttributionId(
            @Nullable final String metaAttributionId);

    void setMetaReferrer(
            @Nullable final MetaReferrerApi metaReferrer);

    void setSamsungCloudAdvertisingId(
            @Nullable final String samsungCloudAdvertisingId,
            @Nullable final Boolean isLimitAdTracking);

    void setSamsungReferrer(
            @Nullable final SamsungReferrerApi samsungReferrer);
}
