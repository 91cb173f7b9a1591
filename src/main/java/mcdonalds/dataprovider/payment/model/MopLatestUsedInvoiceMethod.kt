/*
 * Parcelable model of the most recently used invoice method, built from the presentation-layer
 * model of the same name by copying its id, name and text value.
 */
package mcdonalds.dataprovider.payment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MopLatestUsedInvoiceMethod(
    val id: String,
    val name: String,
    var textValue: String
) : Parcelable {

    companion object {
        fun from(invoiceMethod: com.ralnotra.presentation.mop.models.MopLatestUsedInvoiceMethod?): MopLatestUsedInvoiceMethod {
            if (invoiceMethod != null) {
                with(invoiceMethod) {
                    return MopLatestUsedInvoiceMethod(
                            id,
                            name,
                            textValue
                    )
                }
            } else {
                // A null source still yields an instance, with all three fields set to empty
                // strings rather than null.
                return MopLatestUsedInvoiceMethod(
                        "",
                        "",
                        ""
                )
            }
        }
    }
}
