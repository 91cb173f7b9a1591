/*
 * Reads the sheet state's permission-request flag. When it is set, this launches the
 * multiple-permission request and writes back a copy with the flag false, so later runs do nothing
 * until the flag is set again.
 */
package com

import androidx.compose.runtime.MutableState
import com.galsavik.order.location.SheetState
import com.google.accompanist.permissions.MultiplePermissionsState

public class LocationPermissionEffect(public val sheetState: MutableState<SheetState>, public val permissionsState: MultiplePermissionsState) {
    public suspend fun execute() {
        val value: Boolean = this.sheetState.value.requestLocationPermission
        if (value) {
            this.permissionsState.launchMultiplePermissionRequest()
            // The request has been launched, so the flag is cleared
            sheetState.value = this.sheetState.value.copy(requestLocationPermission = false)
        }
    }
}
