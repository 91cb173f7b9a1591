/*
 * Serializable description of the calling application, with an optional browser section that
 * decodes as null when absent.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationV1(
    val locale: String,
    val name: String,
    val paymentSdkVersion: String,
    val version: String,
    val browser: BrowserV1? = null,
)
