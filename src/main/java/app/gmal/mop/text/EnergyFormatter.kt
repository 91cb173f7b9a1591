package app.gmal.mop.text

import app.gmal.mop.mcd.restaurantcatalog.Energy

/**
 * An [EnergyFormatter] renders the template set by [EnergyFormatterBuilder.template] with the
 * energy passed in the method [format].
 *
 * To create an [EnergyFormatter], use the function [buildEnergyFormatter] or use the
 * [EnergyFormatterBuilder] and call [EnergyFormatterBuilder.build].
 */
class EnergyFormatter internal constructor(
    private val template: StringTemplate,
    private val numberFormatter: NumberFormatter
) {
    /**
     * An unknown placeholder or missing value yields an empty string instead of throwing. Any
     * IllegalArgumentException from the template or number formatter is swallowed the same way.
     */
    fun format(energy: Energy?): String = try {
        template.format { placeholder ->
            when (placeholder.name) {
                "joules", "0" -> energy?.energy?.let { numberFormatter.format(it) }
                "calories", "1" -> energy?.kCal?.let { numberFormatter.format(it) }
                else -> throw IllegalArgumentException(
                    "Unknown placeholder name: ${placeholder.name}. " +
                        "Valid names are joules or 0 and calories or 1"
                )
            } ?: throw IllegalArgumentException("Missing required data when formatting energy")
        }
    } catch (e: IllegalArgumentException) {
        ""
    }

    fun hasRequiredData(energy: Energy?): Boolean {
        // Mirrors format: true only if every placeholder is known and its value is non-null. An
        // unknown name returns false at once, and a template with no placeholders gives true.
        return template.placeholders.all { placeholder ->
            when (placeholder.name) {
                "joules", "0" -> energy?.energy
                "calories", "1" -> energy?.kCal
                else -> return false
            }?.let { true } ?: false
        }
    }
}
