/*
 * Exception carrying params, thrown by toScreenRoute for the MopInitialization route.
 */
package com.ralnotra.compose.navigation

class MopInitException(val params: String) : Exception()
