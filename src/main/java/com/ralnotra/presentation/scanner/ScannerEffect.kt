/*
 * Defines the one-off scanner effects as RevolverEffect subtypes: start scanning, request camera
 * permission, show an error dialog, or wrap a NavigationEvent.
 */
package com.ralnotra.presentation.scanner

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class ScannerEffect : RevolverEffect {
    data object BeginScanningForCodes : ScannerEffect()
    data object RequestCameraPermission : ScannerEffect()
    /**
     * savedRestaurantId defaults to null, so a dialog can be built without a restaurant id.
     */
    data class ShowErrorDialog(
        val savedRestaurantId : String? = null,
        val dialogTitle : String,
        val dialogDescription : String,
        val confirmButtonText : String,
        val cancelButtonText : String,
    ) : ScannerEffect()
    data class Navigation(val navigationEvent: NavigationEvent)  :ScannerEffect()
}
