/*
 * Answers each property by reading its key from the injected RemoteConfig inside a getter, so
 * nothing is cached here and each access returns whatever remoteConfig holds at that moment.
 */
package com.ralnotra.presentation.mop.datasource

import com.ralnotra.lib.remoteconfig.RemoteConfig

class MopRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig
) : MopRemoteConfigDataSource {

    override val enableLocationInputButton: Boolean
        get() = remoteConfig.getBoolean(Keys.ORDER_SCANNER_ENABLE_LOCATION_INPUT)

    override val showQrCodeScanner: Boolean
        get() = remoteConfig.getBoolean(Keys.ORDER_SHOW_QRCODE_SCANNER)

    override val abandonCartReminderDisable: Boolean
        get() = remoteConfig.getBoolean(
            Keys.LOCAL_NOTIFICATION_ORDER_ABANDON_CART_REMINDER_DISABLE
        )

    /**
     * Read with getDouble rather than getBoolean; this class sets no unit or range for the value.
     */
    override val abandonCartReminderTime: Double
        get() = remoteConfig.getDouble(
            Keys.LOCAL_NOTIFICATION_ORDER_ABANDON_CART_REMINDER_TIME
        )

    /**
     * These strings are the lookup keys in remote configuration, so changing a value here changes
     * which setting is read.
     */
    object Keys {
        const val ORDER_SCANNER_ENABLE_LOCATION_INPUT = "order_enableLocationInputButton"
        const val ORDER_SHOW_QRCODE_SCANNER = "order_showQrCodeScanner"
        const val LOCAL_NOTIFICATION_ORDER_ABANDON_CART_REMINDER_DISABLE =
            "local_notification_order_abandon_cart_reminder_disable"
        const val LOCAL_NOTIFICATION_ORDER_ABANDON_CART_REMINDER_TIME =
            "local_notification_order_abandon_cart_reminder_time"
    }
}
