/*
 * Combines two or three LiveData sources into pairs or triples, and drops repeated values from one
 * source. Each combiner keeps the latest value of every source in local variables shared by its
 * MediatorLiveData callbacks. It publishes a tuple only when none of those values is null.
 */
package mcdonalds.core.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

fun <A, B> combineLatestLiveData(
    aSource: LiveData<A>,
    bSource: LiveData<B>
): LiveData<Pair<A, B>> {
    val result = MediatorLiveData<Pair<A, B>>()
    var lastA: A? = null
    var lastB: B? = null

    result.addSource(aSource) {
        lastA = it
        val a = lastA
        val b = lastB
        // A null from either source clears its slot, so A=1, B=null, then A=2 publishes nothing
        // until B turns non-null again.
        if (a != null && b != null) {
            result.value = Pair(a, b)
        }
    }
    result.addSource(bSource) {
        lastB = it
        val a = lastA
        val b = lastB
        if (a != null && b != null) {
            result.value = Pair(a, b)
        }
    }
    return result
}

fun <A, B, C> combineLatestLiveData(
    aSource: LiveData<A>,
    bSource: LiveData<B>,
    cSource: LiveData<C>
): LiveData<Triple<A, B, C>> {
    val result = MediatorLiveData<Triple<A, B, C>>()
    var lastA: A? = null
    var lastB: B? = null
    var lastC: C? = null

    // Publishes only once every source has delivered a non-null value
    fun publishWhenComplete() {
        val a = lastA
        val b = lastB
        val c = lastC
        if (a != null && b != null && c != null) {
            result.value = Triple(a, b, c)
        }
    }

    result.addSource(aSource) {
        lastA = it
        publishWhenComplete()
    }
    result.addSource(bSource) {
        lastB = it
        publishWhenComplete()
    }
    result.addSource(cSource) {
        lastC = it
        publishWhenComplete()
    }
    return result
}

fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this, object : Observer<T> {
        var lastValue: T? = null
        val hasEmitted = AtomicBoolean(false)

        override fun onChanged(value: T) {
            // The first value always passes, even null, because getAndSet returns false then;
            // after that equal values are skipped, so 1, 1, 2 yields 1, 2.
            if (hasEmitted.getAndSet(true) && value == lastValue) {
                return
            }
            lastValue = value
            // postValue delivers later on the main thread, and several quick posts may be merged
            // into the last one.
            result.postValue(value)
        }
    })
    return result
}
