package app.gmal.mop.mcd.restaurantcatalog

/**
 * A serializer for a map based on [CustomizationPath] with [ValidationStatus] values
 */
object CustomizationPathMapValidationStatus : CustomizationPathMapSerializer<ValidationStatus>(
    valueSerializer = ValidationStatus.serializer(),
)
