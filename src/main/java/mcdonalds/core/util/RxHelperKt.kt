/*
 * Adds a ten-source combineLatest to the RxKotlin Observables helper. The sources go into an array
 * for RxJava's array-based combineLatest, which emits once every source has emitted and then on
 * each new item. The callback receives the latest values as an untyped array, cast back to their
 * types by position.
 */
package mcdonalds.core.util

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.rxkotlin.Observables

inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, T8 : Any, T9 : Any, T10 : Any, R : Any> Observables.combineLatest(
    source1: Observable<T1>,
    source2: Observable<T2>,
    source3: Observable<T3>,
    source4: Observable<T4>,
    source5: Observable<T5>,
    source6: Observable<T6>,
    source7: Observable<T7>,
    source8: Observable<T8>,
    source9: Observable<T9>,
    source10: Observable<T10>,
    crossinline combineFunction: (T1, T2, T3, T4, T5, T6, T7, T8, T9, T10) -> R
): Observable<R> {
    // Array order fixes the positions read below, so args[0] is always source1's latest value.
    val sources = arrayOf<ObservableSource<out Any>>(
        source1,
        source2,
        source3,
        source4,
        source5,
        source6,
        source7,
        source8,
        source9,
        source10
    )
    return Observable.combineLatest(sources) { args ->
        @Suppress("UNCHECKED_CAST")
        combineFunction(
            args[0] as T1,
            args[1] as T2,
            args[2] as T3,
            args[3] as T4,
            args[4] as T5,
            args[5] as T6,
            args[6] as T7,
            args[7] as T8,
            args[8] as T9,
            args[9] as T10
        )
    }
}
