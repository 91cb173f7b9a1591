/*
 * Exposes the configured public key as a suspend callable; a missing key gives null, otherwise the
 * value passes through getOrThrow.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.configuration.OrderConfiguration
import com.ralnotra.core.utils.getOrThrow

class PublicKeyLambda(private val configuration: OrderConfiguration) {
  suspend operator fun invoke(): String? = configuration.publicKey()?.getOrThrow()
}
