/*
 * Picks a tax-number validator by market id: "PT" and "PL" get their own, any other id gets the
 * default.
 */
@file:JvmName("TinValidatorKt")

package app.gmal.mop.mcd.order.internalmodels

fun createTinValidator(marketId: String): TinValidator {
    return when (marketId) {
        "PT" -> {
            PortugalTinValidator()
        }
        "PL" -> {
            PolandTinValidator()
        }
        else -> {
            DefaultTinValidator()
        }
    }
}
