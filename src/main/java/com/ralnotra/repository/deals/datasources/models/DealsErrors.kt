/*
 * Holds deals error-code strings, visible only within this module.
 */
package com.ralnotra.repository.deals.datasources.models

internal object DealsErrors {
  const val IN_COOL_DOWN_PERIOD = "InCoolDownPeriod"
}
