/*
 * Fans each analytics call out to every registered GMALTracker. registerTracker stores trackers in
 * a process-wide map keyed by class, and every other method loops over the map's values and
 * forwards its argument unchanged. A tracker registered after a broadcast such as setProperty or
 * initTrackers does not receive that broadcast, so registration must come first. The order in
 * which trackers are called is unspecified.
 */
package mcdonalds.dataprovider.tracking

import android.content.Context
import android.os.Bundle
import java.util.concurrent.ConcurrentHashMap
import mcdonalds.dataprovider.tracking.model.CommerceTrackingModel
import mcdonalds.dataprovider.tracking.model.PropertyModel
import mcdonalds.dataprovider.tracking.model.RawTrackingModel
import mcdonalds.dataprovider.tracking.model.TrackingModel

object TrackingManager {

    /**
     * ConcurrentHashMap lets registration and broadcasts run on different threads; its iterators
     * are weakly consistent, so a loop never throws on concurrent changes.
     */
    private val trackerRegistry: ConcurrentHashMap<Class<*>, GMALTracker> = ConcurrentHashMap()

    /**
     * Stores the passed tracker in [TrackingManager.trackerRegistry], keyed by its class.
     * @param provider The tracker that should be registered for further tracking calls.
     */
    @JvmStatic
    fun registerTracker(provider: GMALTracker) {
        // Keyed by runtime class, so registering a second instance of the same class replaces the
        // first.
        trackerRegistry[provider.javaClass] = provider
    }

    @JvmStatic
    fun setDefaultEventParameter(propertyModel: PropertyModel) {
        for (tracker in trackerRegistry.values) {
            tracker.setDefaultEventParameter(propertyModel)
        }
    }

    @JvmStatic
    fun setProperty(propertyModel: PropertyModel) {
        for (tracker in trackerRegistry.values) {
            tracker.setProperty(propertyModel)
        }
    }

    /**
     * Calls [GMALTracker.track] on all available tracker provider.
     *
     * @param trackingModel The data that should be tracked.
     */
    @JvmStatic
    fun track(trackingModel: TrackingModel) {
        for (tracker in trackerRegistry.values) {
            tracker.track(trackingModel)
        }
    }

    fun initTrackers(context: Context) {
        for (tracker in trackerRegistry.values) {
            tracker.init(context)
        }
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        for (tracker in trackerRegistry.values) {
            tracker.setAnalyticsCollectionEnabled(enabled)
        }
    }

    /**
     * A null model is passed through to each tracker as is.
     */
    fun trackCommerce(trackingModel: CommerceTrackingModel?) {
        trackerRegistry.values.forEach { it.trackCommerce(trackingModel) }
    }

    fun trackDeepLink(deepLink: String) {
        trackerRegistry.values.forEach { it.trackDeepLink(deepLink) }
    }

    fun trackError(bundle: Bundle) {
        trackerRegistry.values.forEach { it.trackError(bundle) }
    }

    fun trackRawEvent(trackingModel: RawTrackingModel) {
        trackerRegistry.values.forEach { it.trackRaw(trackingModel) }
    }
}
