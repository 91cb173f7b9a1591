/*
 * Exposes the last used invoice method as an Observable whose items may be null.
 */
package mcdonalds.dataprovider.payment

import io.reactivex.Observable
import mcdonalds.dataprovider.payment.model.MopLatestUsedInvoiceMethod

interface MopPaymentProvider {
    val latestUsedInvoiceMethod: Observable<MopLatestUsedInvoiceMethod?>
}
