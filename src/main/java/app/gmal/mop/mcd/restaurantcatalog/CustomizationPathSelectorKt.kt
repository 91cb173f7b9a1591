/*
 * Top-level entry point for building selectors, and the default component matcher used by add.
 */
@file:JvmName("CustomizationPathSelectorKt")

package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath.Component

fun buildCustomizationPathSelector(
    builder: CustomizationPathSelectorBuilder.() -> Unit
) = CustomizationPathSelectorBuilder().apply(builder).build()

/**
 * Accepts only a component equal to the given one in product code, index and type.
 */
internal val matcherBuilderWithComponentIdentity: CustomizationPathSelectorBuilder.MatcherBuilder.(Component) -> Unit = { component ->
    productCode { it == component.productCode }
    index { it == component.index }
    type { it == component.type }
}
