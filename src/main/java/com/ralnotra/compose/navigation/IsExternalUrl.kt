/*
 * Exception carrying a url, thrown by toScreenRoute for the ExternalUrl route.
 */
package com.ralnotra.compose.navigation

class IsExternalUrl(val url: String) : Exception()
