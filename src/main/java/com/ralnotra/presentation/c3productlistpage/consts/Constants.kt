/*
 * Fixed error message strings for failures to read the selected restaurant id, channel name or
 * daypart id.
 */
package com.ralnotra.presentation.c3productlistpage.consts

internal object Constants {

    internal object Error {
        const val GET_SELECTED_RESTAURANT_ID = "Unable to get selected restaurant id"
        const val GET_SELECTED_RESTAURANT_CHANNEL_NAME = "Unable to get selected restaurant channel name"
        const val GET_SELECTED_DAYPART_ID = "Unable to get selected daypart id"
    }
}
