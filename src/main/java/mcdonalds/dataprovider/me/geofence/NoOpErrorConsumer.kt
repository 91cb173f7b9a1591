/*
 * Throwable consumer that discards every error, shared through a single companion instance.
 */
package mcdonalds.dataprovider.me.geofence

import io.reactivex.functions.Consumer

class NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {}

    companion object {
        val instance = NoOpErrorConsumer()
    }
}
