package mcdonalds.dataprovider.google.firebase

import mcdonalds.dataprovider.google.firebase.analytic.FireBaseTracking
import mcdonalds.dataprovider.google.firebase.analytic.FirebaseCommerceTrackingKeys
import mcdonalds.dataprovider.google.firebase.analytic.GA4Tracking
import mcdonalds.dataprovider.google.firebase.performance.FireBasePerformance
import mcdonalds.dataprovider.performance.FirebasePerformanceProvider
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.CommerceTrackingKeys
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * This is Google Koin Module where anything related to Google can be added
 */
val googleModule: Module = module {
    single<CommerceTrackingKeys> { FirebaseCommerceTrackingKeys() }
    single<FirebasePerformanceProvider> { FireBasePerformance() }
    // Unlike the singletons above, the trackers are registered each time this module body runs.
    TrackingManager.registerTracker(FireBaseTracking())
    TrackingManager.registerTracker(GA4Tracking())
}
