/*
 * Holds a 3-D Secure response as a single raw JSON string.
 */
package app.gmal.mop.mcd.wallet

data class ThreeDsResponse(val json: String)
