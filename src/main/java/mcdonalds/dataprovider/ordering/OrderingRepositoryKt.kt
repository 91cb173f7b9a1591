/*
 * Converts between Optional-wrapped values and plain values on RxJava and PFlow streams.
 */
package mcdonalds.dataprovider.ordering

import com.ralnotra.core.utils.PFlow

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.flow.map

fun <T> Observable<Optional<T>>.filterNotNullOptional(): Observable<T> {
    return filter { !it.isEmpty() }
        .map { it.get() }
}

/**
 * Single.filter yields a Maybe that completes without a value when the Optional is empty.
 */
fun <T> Single<Optional<T>>.filterNotNullOptional(): Maybe<T> {
    return filter { !it.isEmpty() }
        .map { it.get() }
}

fun <T : Any> PFlow<out T?>.asOptionalFlow(): PFlow<Optional<T>> = PFlow(map { Optional(it) })
