/*
 * Sealed set of bag validation path parameters; OrderId passes the name restaurantId to
 * PathParameter.
 */
package app.renridex.api.mop.v1.models.cartTotalization

import app.mcdonalds.renridex.api.PathParameter

@Suppress("ClassName")
sealed class BagValidationPathParamsV1(override val name: String) : PathParameter(name) {

    object OrderId : BagValidationPathParamsV1("restaurantId")

}
