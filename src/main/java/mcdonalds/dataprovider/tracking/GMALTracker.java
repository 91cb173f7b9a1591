/*
 * Contract for an analytics back end: init receives a Context, and each other method forwards one
 * kind of data, such as screen and click events, commerce events, deep links, error bundles, user
 * properties, default event parameters and raw events.
 */
package mcdonalds.dataprovider.tracking;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import mcdonalds.dataprovider.tracking.model.CommerceTrackingModel;
import mcdonalds.dataprovider.tracking.model.PropertyModel;
import mcdonalds.dataprovider.tracking.model.RawTrackingModel;
import mcdonalds.dataprovider.tracking.model.TrackingModel;

public interface GMALTracker {

    void init(Context context);

    void track(TrackingModel event);

    void trackCommerce(CommerceTrackingModel trackingModel);

    void trackDeepLink(@NonNull String deepLink);

    void trackError(@NonNull Bundle errorCode);

    void setProperty(PropertyModel property);

    void setDefaultEventParameter(@NonNull PropertyModel property);

    /**
     * Takes a boxed Boolean, so callers can pass null as well as true or false.
     */
    void setAnalyticsCollectionEnabled(Boolean enabled);

    void trackRaw(RawTrackingModel rawTrackingModel);
}
