/*
 * Holds the user-facing texts for the location settings dialog.
 */
package com.galsavik.ui

data class LocationPermissionTranslations(
    val settingsTitle: String,
    val settingsMessage: String,
    val settingsConfirmButtonText: String,
    val settingsDismissButtonText: String,
)
