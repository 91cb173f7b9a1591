/*
 * Header name under which the plugin sends the provider's sensor data.
 */
package com.ralnotra.lib.networking.plugins.akamai

internal const val AKAMAI_SENSOR_DATA_REQUEST_HEADER = "X-acf-sensor-data"
