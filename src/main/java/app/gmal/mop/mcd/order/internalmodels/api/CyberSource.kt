/*
 * Serializable model of a response holding one redirect, whose method, type and url fulfil
 * CyberSourceApiResponseObject.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import app.gmal.mop.cybersource.CyberSourceApiResponseObject

import kotlinx.serialization.Serializable

@Serializable
data class CyberSource(val redirect: Redirect) {
    @Serializable
    data class Redirect(
        override val method: String,
        override val type: String,
        override val url: String
    ) : CyberSourceApiResponseObject
}
