/*
 * An empty serializable request, since the location plugin reads no parameters.
 */
package com.ralnotra.presentation.smartwebview.plugins.location.models

import kotlinx.serialization.Serializable

@Serializable
internal class LocationPluginRequest() {

}
