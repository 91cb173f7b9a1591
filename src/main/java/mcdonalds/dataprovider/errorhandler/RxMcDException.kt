/*
 * Rx extensions that turn any error into a McDException. An error that already is one passes
 * through unchanged. Any other error is mapped by the caller's function, and the result then has
 * setNewStackTrace and preserveStackTrace called with the original.
 */
package mcdonalds.dataprovider.errorhandler

import io.reactivex.Completable
import io.reactivex.Single

fun <T : Any> Single<T>.mapMcDException(errorMapper: (Throwable) -> McDException): Single<T> =
    onErrorResumeNext { throwable -> Single.error(throwable.mapMcDException(errorMapper)) }

fun Completable.mapMcDException(errorMapper: (Throwable) -> McDException): Completable =
    onErrorResumeNext { throwable -> Completable.error(throwable.mapMcDException(errorMapper)) }

fun Throwable.mapMcDException(errorMapper: (Throwable) -> McDException): McDException {

    val mdr = if (this is McDException) {
        this
    } else {
        val mcDError = errorMapper(this)
        mcDError.setNewStackTrace(this)
        mcDError.preserveStackTrace(this)
        mcDError
    }

    return mdr
}
