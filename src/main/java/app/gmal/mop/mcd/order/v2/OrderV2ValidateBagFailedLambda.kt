/*
 * Singleton zero-argument function that returns a fixed cart validation failure message.
 */
package app.gmal.mop.mcd.order.v2

import kotlin.jvm.internal.Lambda

object OrderV2ValidateBagFailedLambda : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "Failed to validate cart validation response"
    }
}
