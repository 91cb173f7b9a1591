/*
 * A suspend function object that calls fetchLocation on the given plugin and returns its result
 * unchanged.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.presentation.smartwebview.models.PluginException
import com.ralnotra.presentation.smartwebview.plugins.location.LocationPlugin

public class LocationPluginContinuation(private val plugin: LocationPlugin) {
  /**
   * Any PluginException from fetchLocation propagates to the caller.
   */
  @Throws(PluginException::class)
  public suspend operator fun invoke(): Any? = plugin.fetchLocation()
  }
