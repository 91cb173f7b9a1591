/*
 * Serializable pair of optional Long values, each null when omitted.
 */
package app.renridex.api.menubff.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class MenuQueryParamsV1(
    val menuVersion: Long? = null,
    val groupId: Long? = null,
)
