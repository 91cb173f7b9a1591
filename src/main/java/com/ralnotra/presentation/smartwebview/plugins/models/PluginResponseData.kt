/*
 * An interface with no members that marks any payload a JsBridgePluginResponse can hold in data.
 */
package com.ralnotra.presentation.smartwebview.plugins.models

interface PluginResponseData
