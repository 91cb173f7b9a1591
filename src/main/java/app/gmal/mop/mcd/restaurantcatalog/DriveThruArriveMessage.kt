/*
 * Carries a flag for showing the drive-thru arrive-before message, plus its end time as text.
 */
package app.gmal.mop.mcd.restaurantcatalog

data class DriveThruArriveMessage(
    val showArriveBeforeMessage: Boolean,
    val endTime: String
)
