/*
 * Holds error message strings for a menu selector screen that lacks a valid channel or restaurant.
 */
package com.ralnotra.presentation.c3menuselector.consts

object MenuSelectorConsts {
    object Error {
        const val INVALID_CHANNEL_NAME = "No valid channel found for menu selector screen"
        const val INVALID_RESTAURANT = "No valid restaurant found for menu selector screen"
    }
}
