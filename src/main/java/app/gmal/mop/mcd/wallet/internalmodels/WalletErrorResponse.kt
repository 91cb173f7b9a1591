/*
 * Holds a wallet error body, read from its JSON "status" field.
 */
package app.gmal.mop.mcd.wallet.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class WalletErrorResponse(@SerialName("status") val status: Status)
