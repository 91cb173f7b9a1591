/*
 * Stores a Float preference in Settings, returning defaultValue whenever the key holds no value.
 */
package com

import com.russhwolf.settings.Settings

internal class FloatSettingProperty(
  private val settings: Settings,
  key: String,
  private val defaultValue: Float
) : Preference2<Float>(key, 4) {
  override fun readFloat(key: String): Float = settings.getFloat(key, defaultValue)

  override fun writeFloat(key: String, value: Float) {
    settings.putFloat(key, value)
  }
}
