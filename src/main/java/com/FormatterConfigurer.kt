/*
 * Copies formatting options from a restaurant catalog configuration into a builder supplied at
 * call time. Kind 0 reads the options-prefixed currency fields, kind 1 reads the plain currency
 * fields, and any other kind configures an energy formatter. Each optional string is applied only
 * when non-null, so the builder keeps its existing value for a missing setting.
 */
package com

import app.gmal.mop.mcd.restaurantcatalog.configuration.RestaurantCatalogConfiguration
import app.gmal.mop.mcd.restaurantcatalog.configuration.requireMainLanguageCountryCode
import app.gmal.mop.text.CurrencyFormatterBuilder
import app.gmal.mop.text.EnergyFormatterBuilder

/** Applies [configuration] to a currency (kind 0 or 1) or energy formatter builder. */
class FormatterConfigurer(
  val configuration: RestaurantCatalogConfiguration,
  val kind: Int
) : (Any?) -> Unit {

  override fun invoke(input: Any?) {
    when (kind) {
      0 -> {
        val builder = input as CurrencyFormatterBuilder
        configuration.optionsCurrencyFormat?.let { format ->
          builder.format = format
        }
        configuration.optionsCurrencyNegativeFormat?.let { negativeFormat ->
          builder.negativeFormat = negativeFormat
        }
      }
      1 -> {
        val builder = input as CurrencyFormatterBuilder
        configuration.currencyFormat?.let { format ->
          builder.format = format
        }
        configuration.currencyNegativeFormat?.let { negativeFormat ->
          builder.negativeFormat = negativeFormat
        }
      }
      else -> {
        val builder = input as EnergyFormatterBuilder
        // Unlike the optional fields, the language-country code is assigned on every call.
        builder.languageCountryCode = configuration.requireMainLanguageCountryCode()
        configuration.energyTemplate?.let { template ->
          builder.template = template
        }
        configuration.energyNumberFormat?.let { format ->
          builder.format = format
        }
        // Separators must be single characters: "," gives ',', while null, empty or
        // multi-character strings set the separator to null, replacing any earlier value.
        builder.groupingSeparator = configuration.energyGroupingSeparator?.singleOrNull()
        builder.decimalSeparator = configuration.energyDecimalSeparator?.singleOrNull()
      }
    }
  }
}
