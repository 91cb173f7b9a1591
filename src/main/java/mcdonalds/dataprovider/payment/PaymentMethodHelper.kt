/*
 * Replaces "googlepay", matched ignoring case, with GOOGLE_PAY_NAME; other names pass through
 * unchanged.
 */
package mcdonalds.dataprovider.payment

class PaymentMethodHelper {

    fun getName(originalName: String) =
        if (originalName.equals("googlepay", ignoreCase = true)) GOOGLE_PAY_NAME
        else originalName

    companion object {
        const val GOOGLE_PAY_NAME = "Google Pay"
    }
}
