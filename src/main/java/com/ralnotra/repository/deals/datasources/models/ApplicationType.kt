/*
 * Serializable enum with two constants, InStore and Mop, encoded by their names.
 */
package com.ralnotra.repository.deals.datasources.models

import kotlinx.serialization.Serializable

@Serializable
enum class ApplicationType {
  InStore,
  Mop
}
