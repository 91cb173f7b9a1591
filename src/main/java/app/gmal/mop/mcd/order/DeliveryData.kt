/*
 * Holds a required contact phone number and optional delivery instructions, which default to null.
 */
package app.gmal.mop.mcd.order

public data class DeliveryData(
    public val instructions: String? = null,
    public val phoneNumber: String
)
