/*
 * Groups a Mastercard session's merchant, API version, session id and region; only merchantName
 * may be null.
 */
package app.gmal.mop.mcd.wallet.clientmodels

data class MastercardSession(
    val merchant: String,
    val apiVersion: String,
    val sessionId: String,
    val region: Region,
    val merchantName: String?,

) {
    data class Region(
        val regionName: RegionName,
        val url: String,
        val id: String
    )
}
