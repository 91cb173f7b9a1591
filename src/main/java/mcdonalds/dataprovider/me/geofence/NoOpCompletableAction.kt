package mcdonalds.dataprovider.me.geofence

import com.zn2

/**
 * A shared completion handler that does nothing; the one instance serves every subscription.
 */
class NoOpCompletableAction : zn2 {
    override fun run() {}

    companion object {
        val instance = NoOpCompletableAction()
    }
}
