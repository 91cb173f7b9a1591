package mcdonalds.dataprovider.me.account
import io.reactivex.Completable
import io.reactivex.CompletableSource


internal object ActivityTokenErrorIgnorer : (Throwable) -> CompletableSource {
    /**
     * Every throwable, of any type, maps to the same Completable.complete() value.
     */
    override fun invoke(it: Throwable): CompletableSource = Completable.complete()
}
