package mcdonalds.dataprovider.me.geofence

import com.eo2

/**
 * A shared error handler that drops errors, so a failed geofence removal is ignored.
 */
class NoOpErrorConsumer : eo2<Throwable> {
    override fun accept(t: Throwable?) {}

    companion object {
        val instance = NoOpErrorConsumer()
    }
}
