package com.ralnotra.ordering.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * This function helps to merge to LiveData sources into one and notify when any of the sources change.
 *
 * IMPORTANT LiveData does not hold a d value! This function returns MediatorLiveData it's not the
 * same as just calling .value on a LiveData, since we might not have that value at the moment we are subscribing to the LiveData
 *
 * BE AWARE:
 * You erase an old data stream if you set a value twice or more,
 * as merged source return only the last set value and skip all the values that were set if
 * they have changed before the current state is observed
 */
fun <T, K, R> LiveData<T>.combineWith(
    liveData: LiveData<K>,
    block: (T?, K?) -> R
): LiveData<R> {
    // MediatorLiveData observes its sources only while it has an active observer, so nothing is
    // emitted before then.
    val result = MediatorLiveData<R>()

    // Each callback reads both current values, so block gets null for a source that has not
    // emitted yet.
    result.addSource(this) { result.value = block(this.value, liveData.value) }
    result.addSource(liveData) { result.value = block(this.value, liveData.value) }

    return result
}
