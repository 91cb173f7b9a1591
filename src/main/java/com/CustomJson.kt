package com

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.modules.SerializersModule

/**
 * Json instance built from a configuration and a serializers module.
 * @param configuration The json configuration parameters
 * @param module The serializers module
 */
class CustomJson(configuration: JsonConfiguration, module: SerializersModule) : Json(
    configuration,
    module
)
