/*
 * Holds optional delivery remarks and phone number, plus a required phoneNumberState that must be
 * given even when the number is null.
 */
package app.gmal.mop.mcd.order.clientmodels

data class DeliveryInformation(
    val orderRemarks: String? = null,
    val deliveryRemarks: String? = null,
    val phoneNumber: String? = null,
    val phoneNumberState: PhoneNumberState
) {
    enum class PhoneNumberState {
        Valid, Invalid, Missing
    }
}
