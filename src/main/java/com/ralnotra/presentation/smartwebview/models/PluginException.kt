/*
 * Exception that carries a PluginError in its error property and has no message.
 */
package com.ralnotra.presentation.smartwebview.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginError

class PluginException(val error: PluginError) : SmartWebViewException()
