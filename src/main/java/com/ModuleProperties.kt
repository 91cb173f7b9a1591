/*
 * Builds a kotlinx Properties format from a given serializers module and constructor marker.
 */
package com

import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.properties.Properties

class ModuleProperties(module: SerializersModule, ctorMarker: Nothing?) : Properties(module, ctorMarker)
