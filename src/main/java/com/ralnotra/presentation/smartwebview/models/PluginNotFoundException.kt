/*
 * SmartWebViewException subtype whose optional message defaults to null when not given.
 */
package com.ralnotra.presentation.smartwebview.models

class PluginNotFoundException(message: String? = null) : SmartWebViewException(message)
