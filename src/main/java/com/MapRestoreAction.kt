/*
 * Builds a no-argument action whose kind selects the work. Kinds 0 and 2 restore Google Maps via
 * the compose utilities and set state to false. Kind 1 uses the shared restore and clears the
 * dialog flag in a SheetState copy. Any other kind sets state to false and opens the app settings
 * when context is an Activity.
 */
package com

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.galsavik.order.location.SheetState
import com.ralnotra.compose.ui.utils.extensions.restoreGoogleMaps
import shared.utils.extensions.openAppSetting
import shared.utils.extensions.restoreGoogleMaps as restoreSharedGoogleMaps

class MapRestoreAction(
    val context: Context,
    val state: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    /**
     * Uses kind 3, which falls into the else branch.
     */
    constructor(context: Context, state: MutableState<Any?>) : this(context, state, 3)

    override fun invoke() {
        when (kind) {
            0 -> {
                context.restoreGoogleMaps()
                state.value = false
            }
            1 -> {
                context.restoreSharedGoogleMaps()
                // Requires state to hold a SheetState at this point; any other value throws
                // ClassCastException.
                state.value =
                    (state.value as SheetState).copy(mopUnavailableDialogInfo = false)
            }
            2 -> {
                context.restoreGoogleMaps()
                state.value = false
            }
            else -> {
                state.value = false
                (context as? Activity)?.openAppSetting()
            }
        }
    }
}
