/*
 * Converts an RxJava Observable to LiveData by way of a Flowable. LATEST keeps only the newest
 * pending item.
 */
package mcdonalds.dataprovider.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData as publisherToLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable

fun <T : Any> Observable<T>.toLiveData(strategy: BackpressureStrategy = BackpressureStrategy.LATEST): LiveData<T> {
    return this.toFlowable(strategy).publisherToLiveData()
}
