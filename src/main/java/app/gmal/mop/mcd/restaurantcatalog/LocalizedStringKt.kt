/*
 * Builds display labels for size codes from localized strings, falling back to the plain number.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.util.LocalizedString

private const val SIZE_CODE_LABEL_LOCALIZED_KEY_PREFIX = "order_pdp_size_code_"

fun LocalizedString.sizeCodeLabel(sizeCode: Int) = let {
    val key = sizeCodeLabelLocalizedKey(sizeCode)
    val translation = string(key)
    // A lookup that returns its own key is treated as having no translation.
    if (translation == key) {
        sizeCode.toString()
    } else {
        translation
    }
}

private fun sizeCodeLabelLocalizedKey(sizeCode: Int): String {
    return buildString {
        append(SIZE_CODE_LABEL_LOCALIZED_KEY_PREFIX)
        // Single digits are zero-padded, so code 5 gives the key suffix 05.
        if (sizeCode < 10) {
            append('0')
        }
        append(sizeCode.toString())
    }
}
