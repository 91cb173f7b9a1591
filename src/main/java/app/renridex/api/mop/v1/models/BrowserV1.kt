/*
 * Browser capabilities; missing fields decode as zero or false.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class BrowserV1(val colorDepth: Int = 0, val javaEnabled: Boolean = false, val javaScriptEnabled: Boolean = false)
