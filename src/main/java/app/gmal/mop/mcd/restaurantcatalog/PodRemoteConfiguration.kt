package app.gmal.mop.mcd.restaurantcatalog

/**
 * Boolean switches for pod display. Implementers must supply every value, since none has a
 * default.
 */
interface PodRemoteConfiguration {
    // Whether times are displayed in 24 hours format
    val twentyFourHoursClock: Boolean

    // Whether the front counter eat in pod is enabled
    val enableFrontCounterEatIn: Boolean

    // Whether only the front counter eat in pod is shown
    val enableFrontCounterEatInOnly: Boolean

    // Whether the takeout fee pod is shown
    val showTakeoutFeePod: Boolean
}
