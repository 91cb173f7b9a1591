/*
 * Common type for action-result request bodies, exposing each one's ktor TypeInfo.
 */
package app.gmal.mop.adyen.internalmodels

import io.ktor.util.reflect.TypeInfo

interface PaymentActionResultRequest {
    val typeInformation: TypeInfo
}
