package app.gmal.mop.mcd.order

import app.gmal.mop.text.PercentageFormatterBuilder

internal class TaxRateFormatterConfigurer(
    private val config: OrderV1.Configuration
) : (PercentageFormatterBuilder) -> Unit {
    override fun invoke(builder: PercentageFormatterBuilder) {
        // Required; the rest of the configuration is optional.
        builder.setLanguageCountryCode(config.requireMainLanguageCountryCode())
        // Format is set only when configured, whereas null separators below are still passed
        // through.
        config.taxRateNumberFormat?.let(builder::setFormat)
        // Separators are configured as strings and turned into single characters
        builder.setGroupingSeparator(config.taxRateGroupingSeparator?.let { it.first() })
        builder.setDecimalSeparator(config.taxRateDecimalSeparator?.let { it.first() })
    }
}
