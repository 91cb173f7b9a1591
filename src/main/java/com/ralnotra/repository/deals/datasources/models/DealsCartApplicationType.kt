/*
 * Serializable enum of the two cart application types, InStore and Mop.
 */
package com.ralnotra.repository.deals.datasources.models

import kotlinx.serialization.Serializable

@Serializable
@Suppress("EnumEntryName", "EnumNaming")
enum class DealsCartApplicationType {
  InStore,
  Mop
}
