/*
 * Groups order API error code strings into named categories, one list per category.
 */
package app.gmal.mop.mcd.delivery

object ApiResponseErrorCode {
    val noNearbyStore = listOf("ORDR34101")
    val invalidTime = listOf("ORDR34102")
    val genericError = listOf("ORDR34100", "ORDR34103", "ORDR40732")
    val deliveryDisabledError = listOf("ORDR60001")
}
