package app.gmal.mop.mcd.restaurantcatalog

/**
 * Remote configuration values that affect how Points of Distribution are presented.
 */
public data class PodRemoteConfigurationImpl(
    override val enableFrontCounterEatInOnly: Boolean,
    override val enableFrontCounterEatIn: Boolean,
    override val showTakeoutFeePod: Boolean,
    override val twentyFourHoursClock: Boolean,
) : PodRemoteConfiguration
