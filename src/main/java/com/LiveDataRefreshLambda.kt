/*
 * Suspend callable that asks the wrapped Room-tracked LiveData to refresh each time it is invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.room.RoomTrackingLiveData

class LiveDataRefreshLambda(
    private val liveData: RoomTrackingLiveData<*>,
    private val mode: Int
) {
    suspend operator fun invoke() {
        liveData.refresh()
    }
}
