package com.ralnotra.mds.addfield

import java.util.regex.Pattern

/**
 * Accepts an optional leading "+" followed by one or more digits. "+4612" passes, while "46 12"
 * and null or blank input fail.
 */
internal fun CharSequence?.isValidPhoneNumber(): Boolean {
    return !isNullOrBlank() && Pattern.compile("\\+?[0-9]+").matcher(this).matches()
}
