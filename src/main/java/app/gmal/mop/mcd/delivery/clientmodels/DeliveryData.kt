/*
 * Holds optional order remarks, delivery remarks and phone number, and each is null unless set.
 */
package app.gmal.mop.mcd.delivery.clientmodels

data class DeliveryData(
    val orderRemarks: String? = null,
    val deliveryRemarks: String? = null,
    val phoneNumber: String? = null
)
