/*
 * Maps a market id to a TIN validator; ids other than PT and PL get the default.
 */
@file:JvmName("TinValidatorKt")

package app.gmal.mop.mcd.order

fun createTinValidator(marketId: String): TinValidator {
    return when (marketId) {
        "PT" -> PortugalTinValidator()
        "PL" -> PolandTinValidator()
        else -> DefaultTinValidator()
    }
}
