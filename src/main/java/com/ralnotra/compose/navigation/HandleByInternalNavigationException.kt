/*
 * Marker exception with no data, thrown by toScreenRoute for routes left to internal navigation.
 */
package com.ralnotra.compose.navigation

class HandleByInternalNavigationException : Exception()
