/*
 * Exposes the latest used invoice method as an RxJava Observable that first emits the provider's
 * current value and then each later selection, each mapped through
 * MopLatestUsedInvoiceMethod.from.
 */
package mcdonalds.fake.payment

import io.reactivex.Observable
import kotlinx.coroutines.rx2.asObservable
import mcdonalds.dataprovider.payment.MopPaymentProvider
import mcdonalds.dataprovider.payment.model.MopLatestUsedInvoiceMethod
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.ralnotra.presentation.mop.providers.MopPaymentProvider as PaymentProvider

class MopPaymentProviderImpl : MopPaymentProvider, KoinComponent {

    private val paymentProvider: PaymentProvider by inject()

    /**
     * Every access builds a new Observable, and the current value given to just is read when the
     * getter runs, not when a subscriber subscribes.
     */
    override val latestUsedInvoiceMethod: Observable<MopLatestUsedInvoiceMethod?>
        get() = Observable.just(MopLatestUsedInvoiceMethod.from(paymentProvider.getLatestUsedInvoiceMethod()))
            .mergeWith(paymentProvider.selectedInvoiceMethodObservable.asObservable().map { MopLatestUsedInvoiceMethod.from(it) })
}
