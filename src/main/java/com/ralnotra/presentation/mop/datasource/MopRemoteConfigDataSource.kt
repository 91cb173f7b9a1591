/*
 * Exposes three on/off flags and one numeric reminder setting as read-only properties.
 */
package com.ralnotra.presentation.mop.datasource

interface MopRemoteConfigDataSource {
    val enableLocationInputButton: Boolean
    val showQrCodeScanner: Boolean
    val abandonCartReminderDisable: Boolean
    val abandonCartReminderTime: Double
}
