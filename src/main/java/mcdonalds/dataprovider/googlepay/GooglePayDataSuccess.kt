/*
 * Google Pay success result whose fields all default to null when the response lacks them.
 */
package mcdonalds.dataprovider.googlepay

data class GooglePayDataSuccess(
    val token: String? = null,
    val accountVerified: Boolean? = null,
    val cardHolderAuthenticated: Boolean? = null,
    val bin: String? = null,
    val lastFour: String? = null,
    val brand: String? = null,
) : GooglePayData()
