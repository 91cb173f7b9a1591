/*
 * Defines the closed set of scanner screen events as RevolverEvent subtypes, so a handler can
 * match them exhaustively with when.
 */
package com.ralnotra.presentation.scanner

import com.telnevel.revolver.RevolverEvent

sealed class ScannerEvent : RevolverEvent {
    data class DialogCancelButtonPressed(val restaurantId: String?): ScannerEvent()
    data class DialogConfirmButtonPressed(val isPermissionDialog: Boolean): ScannerEvent()
    data class CameraPermissionHandled(val approved: Boolean): ScannerEvent()
    /**
     * The toString override returns only the object name, giving a fixed label for this event,
     * which carries no data.
     */
    data object ManualEntryButtonPressed : ScannerEvent() {
        override fun toString(): String {
            return "ManualEntryButtonPressed"
        }
    }
    data object ScannerClosed : ScannerEvent() {
        override fun toString(): String {
            return "ScannerClosed"
        }
    }
    data class ViewAppeared(val params: String): ScannerEvent()
    /**
     * Holds every string read in one scan as a list, and the type does not rule out an empty list.
     */
    data class CodeScanned(val scannedStrings: List<String>): ScannerEvent()
}
