/*
 * Action whose run does nothing, shared through a single companion instance.
 */
package mcdonalds.dataprovider.me.geofence

import io.reactivex.functions.Action

class NoOpCompletableAction : Action {
    override fun run() {}

    companion object {
        val instance = NoOpCompletableAction()
    }
}
