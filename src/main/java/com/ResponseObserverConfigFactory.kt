/*
 * Exposes the ResponseObserverConfig constructor as a function value, so each call creates a new
 * config.
 */
package com

import io.ktor.client.plugins.observer.ResponseObserverConfig

public object ResponseObserverConfigFactory {
  public val factory: () -> ResponseObserverConfig = ::ResponseObserverConfig
}
