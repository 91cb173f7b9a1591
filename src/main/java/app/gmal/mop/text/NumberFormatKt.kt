@file:JvmName("NumberFormatKt")

package app.gmal.mop.text

import android.os.Build

import app.gmal.mop.util.BuildVersionProvider
import app.gmal.mop.util.defaultAndroidBuildVersionProvider

import java.text.DecimalFormatSymbols

fun buildPattern(format: String?, negativeFormat: String? = null): String? {
    // Null tells callers to keep the locale's default pattern; negativeFormat alone is ignored.
    if (format == null) return null

    // For example, "#,##0.00" and "(#,##0.00)" become "#,##0.00;(#,##0.00)".
    if (negativeFormat != null) {
        return "$format${PATTERN_SEPARATOR}$negativeFormat"
    }

    return format
}

/**
 * Overrides the separators that are not null. On Android 14 and above the grouping separator is
 * also set as the monetary grouping separator.
 */
fun DecimalFormatSymbols.configure(
    groupingSeparator: Char? = null,
    decimalSeparator: Char? = null,
    monetaryDecimalSeparator: Char? = null,
    buildVersionProvider: BuildVersionProvider = defaultAndroidBuildVersionProvider
): DecimalFormatSymbols = apply {
    groupingSeparator?.also {
        // From Android 14 the monetary grouping separator is set as well as the plain one.
        if (buildVersionProvider.isUpsideDownCakeOrAbove(Build.VERSION.SDK_INT)) {
            this.monetaryGroupingSeparator = it
            this.groupingSeparator = it
        } else {
            this.groupingSeparator = it
        }
    }
    decimalSeparator?.also {
        this.decimalSeparator = it
    }
    monetaryDecimalSeparator?.also {
        this.monetaryDecimalSeparator = it
    }
}

private const val PATTERN_SEPARATOR = ';'
