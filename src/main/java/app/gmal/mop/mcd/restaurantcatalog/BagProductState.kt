/*
 * Records a bagged product's customization state as collections keyed by CustomizationPath for
 * kotlinx.serialization; each path-keyed map goes through the custom serializer named on it.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.Serializable

/**
 * Choices is a Set, so each path appears at most once there.
 */
@Serializable
data class BagProductState(
  @Serializable(with = CustomizationPathMapInt::class)
  val ingredients: Map<CustomizationPath, Int>,
  @Serializable(with = CustomizationPathMapInt::class)
  val extras: Map<CustomizationPath, Int>,
  @Serializable(with = CustomizationPathMapInt::class)
  val comments: Map<CustomizationPath, Int>,
  val choices: Set<CustomizationPath>,
  @Serializable(with = CustomizationPathMapValidationStatus::class)
  val validationStatus: Map<CustomizationPath, ValidationStatus>,
)
