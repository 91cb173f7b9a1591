/*
 * Google Pay result that carries action data from the Adyen checkout component.
 */
package mcdonalds.dataprovider.googlepay

import com.adyen.checkout.components.core.ActionComponentData

data class GooglePayDataDetails(val details: ActionComponentData) : GooglePayData()
