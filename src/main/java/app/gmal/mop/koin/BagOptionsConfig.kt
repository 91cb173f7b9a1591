/*
 * Holds one flag per ordering mode that decides whether the bag option is shown. It can be built
 * from the six values directly or read from RemoteConfig.
 */
package app.gmal.mop.koin

import com.ralnotra.lib.remoteconfig.RemoteConfig

data class BagOptionsConfig(
    val showInFCEatIn: Boolean,
    val showInFCTakeOut: Boolean,
    val showInDelivery: Boolean,
    val showInCurbSide: Boolean,
    val showInDriveThru: Boolean,
    val showInTableService: Boolean
) {
    /**
     * Reads each of the six flags from RemoteConfig with a fixed key of the form
     * order_sharedlibSettings_bagOption_ followed by the field name.
     */
    constructor(
        remoteConfig: RemoteConfig
    ) : this(
        showInFCEatIn = remoteConfig.getBoolean("order_sharedlibSettings_bagOption_showInFCEatIn"),
        showInFCTakeOut = remoteConfig.getBoolean("order_sharedlibSettings_bagOption_showInFCTakeOut"),
        showInDelivery = remoteConfig.getBoolean("order_sharedlibSettings_bagOption_showInDelivery"),
        showInCurbSide = remoteConfig.getBoolean("order_sharedlibSettings_bagOption_showInCurbSide"),
        showInDriveThru = remoteConfig.getBoolean("order_sharedlibSettings_bagOption_showInDriveThru"),
        showInTableService = remoteConfig.getBoolean("order_sharedlibSettings_bagOption_showInTableService"),
    )
}
